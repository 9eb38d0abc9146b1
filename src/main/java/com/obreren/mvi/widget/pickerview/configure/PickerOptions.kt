/*
 * Mutable settings shared by a builder and the picker it creates. Text, colors and sizes start
 * from resources and fixed defaults and builders overwrite them. Pickers read them when
 * constructed and style each wheel through applyTo.
 */
package com.obreren.mvi.widget.pickerview.configure

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.obreren.mvi.R
import com.obreren.mvi.widget.pickerview.listener.OnOptionsSelectListener
import com.obreren.mvi.widget.pickerview.listener.OnTimeSelectListener
import com.obreren.mvi.widget.wheelview.view.WheelView
import java.util.Calendar

/**
 * 选择器配置，由 Builder 填写，由选择器读取
 */
class PickerOptions(val context: Context) {
    /**
     * Pickers call these listeners with ?., so if the one that picker calls is null, confirm only
     * closes the dialog.
     */
    var optionsSelectListener: OnOptionsSelectListener? = null
    var timeSelectListener: OnTimeSelectListener? = null

    // 顶部栏
    var textContentConfirm: String = context.getString(R.string.pickerview_submit)
    var textContentCancel: String = context.getString(R.string.pickerview_cancel)
    var textContentTitle: String = ""
    var textColorConfirm: Int = ContextCompat.getColor(context, R.color.pickerview_timebtn_nor)
    var textColorCancel: Int = ContextCompat.getColor(context, R.color.pickerview_timebtn_nor)
    /**
     * Sizes here are in sp, and sp() or setTextSize(COMPLEX_UNIT_SP, …) converts them to pixels.
     */
    var textSizeSubmitCancel: Int = 17 // sp

    // 滚轮
    var textSizeContent: Int = 18 // sp
    var textColorCenter: Int = ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_center)
    /**
     * WheelView raises values below 3 to 3.
     */
    var itemsVisibleCount: Int = 9

    /**
     * Read only when the dialog is first shown.
     */
    var outSideCancelable: Boolean = true

    // 时间选择器：年 月 日 时 分 秒 是否显示
    var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
    /**
     * Indexes 0 to 5 of labels and type map to year, month, day, hour, minute and second. By
     * default only the year, month and day wheels are shown.
     */
    var labels: Array<String> = arrayOf(
        R.string.pickerview_year, R.string.pickerview_month, R.string.pickerview_day,
        R.string.pickerview_hours, R.string.pickerview_minutes, R.string.pickerview_seconds,
    ).map { context.getString(it) }.toTypedArray()
    /**
     * A null date means now, and null bounds mean TimePickerView's defaults.
     */
    var date: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null

    fun applyTo(wheel: WheelView) {
        wheel.textSize = sp(textSizeContent)
        wheel.textColorCenter = textColorCenter
        wheel.itemsVisibleCount = itemsVisibleCount
        // Cyclic scrolling is turned off on every wheel styled here.
        wheel.isCyclic = false
    }

    /**
     * Multiplies by the display's sp scale, so 18 sp at scale 3 gives 54 px.
     */
    fun sp(size: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), context.resources.displayMetrics)
}
