/*
 * Handles one loaded bitmap of a multi-image selection; targets can share one mediaTypes list,
 * each adding its mediaType with a PNG data URI filled in. When Utils.B matches for mediaTypes and
 * uris, one code-1 JsResponse listing every collected item goes to jsProxy under methodKey.
 */
package com.pribevan.web.weblistener

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

internal class MultiImageTarget(
    private val scaleWidth: Int,
    private val mediaType: Zjrb_cp_select_mediaType,
    private val mediaTypes: ArrayList<Zjrb_cp_select_mediaType>,
    private val uris: ArrayList<*>,
    private val jsProxy: JsProxy<*>,
    private val methodKey: String
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var bitmap = resource
        // Downscale images wider than the requested width before encoding
        if (bitmap.width > scaleWidth)
            // The 1f forces float division: scaleWidth 720 on a 1440-wide bitmap gives 0.5f, not
            // integer 0.
            bitmap = Utils.l0(bitmap, scaleWidth * 1f / bitmap.width)
        mediaType.base64 = "data:image/png;base64," + Utils.a(bitmap)
        mediaTypes.add(mediaType)
        // Reply only once every selected uri has been loaded
        if (Utils.B(mediaTypes) == Utils.B(uris)) {
            val jsResponse = JsResponse(1)
            // Entries keep the order in which loads completed, not the order of uris.
            jsResponse.put("list", mediaTypes.map {hashMapOf(
                "address" to it.address,
                "base64" to it.base64,
                "duration" to it.duration,
                "mediaType" to it.mediaType)}
            )
            jsProxy.onResult(methodKey, jsResponse.toJsonString())
        }
    }
}
