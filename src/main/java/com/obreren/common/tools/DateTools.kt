/*
 * Checks whether a millisecond timestamp falls on today's calendar date in the device's default
 * time zone, comparing year, month and day of month.
 */
package com.obreren.common.tools

import java.util.Calendar

object DateTools {
    fun isSameDate(timeInMillis: Long): Boolean {
        // Zero is treated as an unset time and never counts as today.
        if (timeInMillis == 0L) return false
        val calendar: Calendar = Calendar.getInstance()
        val calDateA: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        calDateA.setTimeInMillis(timeInMillis)
        return calendar.get(Calendar.YEAR) == calDateA.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == calDateA.get(Calendar.MONTH) &&
                calendar.get(Calendar.DAY_OF_MONTH) == calDateA.get(Calendar.DAY_OF_MONTH)
    }
}
