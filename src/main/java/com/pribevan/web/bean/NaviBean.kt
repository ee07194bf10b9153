/*
 * One end of a route; isEmpty is true only when name, latitude and lontitude are all null or
 * empty.
 */
package com.pribevan.web.bean

/**
 * 导航的起点或终点
 */
class NaviBean {
    var name: String? = null
    var latitude: String? = null
    var lontitude: String? = null

    /**
     * 既没有名称也没有坐标
     */
    fun isEmpty(): Boolean = name.isNullOrEmpty() && latitude.isNullOrEmpty() && lontitude.isNullOrEmpty()
}
