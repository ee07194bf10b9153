/*
 * Plain fields for one chosen media file; duration defaults to 0.
 */
package com.pribevan.web.bean

/**
 * 选择的媒体文件，回传给网页
 */
class Zjrb_cp_select_mediaType {
    var address: String? = null
    var base64: String? = null
    var duration: Long = 0
    var mediaType: String? = null
}
