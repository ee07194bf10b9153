/*
 * Sends results back to the page by calling a script function inside the WebView.
 */
package com.pribevan.web.weblistener

import android.os.Handler
import android.os.Looper
import android.webkit.WebView

/**
 * 网页调用的回传通道：结果在主线程交给 WebView 里的页面
 */
class JsProxy<T : WebView>(val webView: T) {
    /**
     * 等待回复的选图请求，回复后清空
     */
    var mSelectImage: Any? = null

    fun onResult(methodKey: String, json: String) {
        // WebView must be driven on the main thread, so the call is posted there. For example,
        // onResult("cb", "{}") runs cb({}).
        Handler(Looper.getMainLooper()).post { webView.evaluateJavascript("$methodKey($json)", null) }
    }
}
