/*
 * Writes a web page's answer as JSON: code comes first, then the put values in insertion order,
 * and a put key named code overrides the code value.
 */
package com.pribevan.web.bean

import com.alibaba.fastjson.JSON

/**
 * 回传给网页的结果：code 和所有 put 的值
 */
class JsResponse(private val code: Int) {
    private val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): JsResponse {
        values[key] = value
        return this
    }

    fun toJsonString(): String = JSON.toJSONString(linkedMapOf<String, Any?>("code" to code) + values)
}
