package com.pribevan.web

/**
 * Each constant holds the route-mode values one map app expects (AMap reads its t codes).
 */
enum class NaviEnum(val drive: String, val bus: String, val walk: String, val ride: String) {
    GD("0", "1", "2", "3"),
    BD("driving", "transit", "walking", "riding"),
    TX("drive", "bus", "walk", "bike");
}
