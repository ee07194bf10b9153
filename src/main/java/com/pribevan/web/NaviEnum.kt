package com.pribevan.web

/**
 * Each constant holds the route-mode words one map app expects.
 */
enum class NaviEnum(val drive: String, val bus: String, val walk: String, val ride: String) {
    GD("car", "bus", "walk", "ride"),
    BD("driving", "transit", "walking", "riding"),
    TX("drive", "bus", "walk", "bike");
}
