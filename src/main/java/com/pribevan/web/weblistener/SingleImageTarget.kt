/*
 * Handles the bitmap of a single-image selection: after the same width check and data-URI step as
 * the multi case, it replies at once without waiting for other loads, then clears
 * jsProxy.mSelectImage.
 */
package com.pribevan.web.weblistener

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

internal class SingleImageTarget(
    private val scaleWidth: Int,
    private val mediaType: Zjrb_cp_select_mediaType,
    private val mediaTypes: ArrayList<Zjrb_cp_select_mediaType>,
    private val jsProxy: JsProxy<*>,
    private val methodKey: String,
    private val image: String
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var bitmap = resource
        // Downscale images wider than the requested width before encoding
        if (bitmap.width > scaleWidth)
            bitmap = Utils.l0(bitmap, scaleWidth * 1f / bitmap.width)
        mediaType.base64 = "data:image/png;base64," + Utils.a(bitmap)
        mediaTypes.add(mediaType)
        // imageList carries only the image string this target was built with, while base64List
        // sends the mediaType beans themselves rather than four-key maps.
        jsProxy.onResult(methodKey, JsResponse(1).put("imageList", arrayOf(image)).put("base64List", mediaTypes).toJsonString())
        jsProxy.mSelectImage = null
    }
}
