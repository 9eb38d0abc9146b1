/*
 * Formats a date with the given SimpleDateFormat pattern in the default locale, using a new
 * formatter per call.
 */
package com.obreren.mvi.tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTools {

    /**
     * 日期按格式转为字符串
     */
    fun convertString(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
