/*
 * Formats epoch milliseconds as year-month-day hour:minute in the default time zone and locale,
 * using a new formatter on each call.
 */
package com.pribevan.xsb_news_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsCommonUtils {

    /**
     * 毫秒时间转为 yyyy-MM-dd HH:mm
     */
    public static String displayTimeByMS(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}
