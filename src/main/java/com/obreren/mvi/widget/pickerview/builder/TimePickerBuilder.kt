/*
 * Fills one PickerOptions that carries the listener and hands it to a new TimePickerView. The view
 * reads the range, date, labels and wheel styling in its constructor, so those setters only take
 * effect before build.
 */
package com.obreren.mvi.widget.pickerview.builder

import android.content.Context
import com.obreren.mvi.widget.pickerview.configure.PickerOptions
import com.obreren.mvi.widget.pickerview.listener.OnTimeSelectListener
import com.obreren.mvi.widget.pickerview.view.TimePickerView
import java.util.Calendar

/**
 * 时间选择器构建器
 */
class TimePickerBuilder(context: Context, listener: OnTimeSelectListener) {
    private val options = PickerOptions(context).apply { timeSelectListener = listener }

    fun setSubmitColor(color: Int) = apply { options.textColorConfirm = color }

    fun setCancelColor(color: Int) = apply { options.textColorCancel = color }

    /** 点击选择器外部是否关闭 */
    fun setOutSideCancelable(cancelable: Boolean) = apply { options.outSideCancelable = cancelable }

    /** 取消、确定按钮文字大小，单位 sp */
    fun setSubCalSize(size: Int) = apply { options.textSizeSubmitCancel = size }

    /** 可选的起止时间 */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        // A null bound falls back in TimePickerView to 1900-01-01 00:00:00 or 2100-12-31 23:59:59.
        options.startDate = startDate
        options.endDate = endDate
    }

    /** 年 月 日 时 分 秒 的单位文字 */
    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) = apply {
        // Stored in year, month, day, hour, minute, second order, which matches the wheels' index
        // order.
        options.labels = arrayOf(year, month, day, hours, mins, seconds)
    }

    /** 默认选中的时间 */
    fun setDate(date: Calendar?) = apply { options.date = date }

    fun setItemVisibleCount(count: Int) = apply { options.itemsVisibleCount = count }

    fun build(): TimePickerView = TimePickerView(options)
}
