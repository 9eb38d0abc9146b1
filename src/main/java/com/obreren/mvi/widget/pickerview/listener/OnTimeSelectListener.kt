/*
 * Callback for a confirmed time picker. It gets the chosen Date and the clicked view.
 */
package com.obreren.mvi.widget.pickerview.listener

import android.view.View
import java.util.Date

/**
 * 时间选择器确定回调
 */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
