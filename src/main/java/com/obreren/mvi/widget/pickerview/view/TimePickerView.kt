/*
 * Six wheels of plain Int lists, one per time unit, each shown or hidden by options.type and kept
 * within start and end. Choosing a year narrows the months. Any assignment to the month wheel
 * recomputes the valid days. Confirm turns the six wheel values into a Date.
 */
package com.obreren.mvi.widget.pickerview.view

import android.view.View
import com.obreren.mvi.databinding.PickerviewTimeBinding
import com.obreren.mvi.widget.pickerview.adapter.ArrayWheelAdapter
import com.obreren.mvi.widget.pickerview.configure.PickerOptions
import com.obreren.mvi.widget.wheelview.listener.OnItemSelectedListener
import com.obreren.mvi.widget.wheelview.view.WheelView
import java.util.Calendar

/**
 * 时间选择器：年 月 日 时 分 秒 滚轮（按配置显示），限定在起止时间内
 */
class TimePickerView(options: PickerOptions) : BasePickerView(options) {
    private val binding = PickerviewTimeBinding.inflate(inflater, contentContainer, true)

    /**
     * Calendar months are 0-based, so 0 and 11 here mean January and December.
     */
    private val start: Calendar = options.startDate ?: Calendar.getInstance().apply { set(1900, 0, 1, 0, 0, 0) }
    private val end: Calendar = options.endDate ?: Calendar.getInstance().apply { set(2100, 11, 31, 23, 59, 59) }

    init {
        initTopbar(binding.root)
        with(binding) {
            listOf(year, month, day, hour, min, second).forEachIndexed { i, wheel ->
                options.applyTo(wheel)
                wheel.label = options.labels[i]
                wheel.visibility = if (options.type[i]) View.VISIBLE else View.GONE
            }
        }
        // This runs before the listeners are attached, so the six setRange calls fire nothing.
        // updateMonths then sets the month wheel, and its new listener calls updateDays to fit the
        // days to the real month length.
        setTime(options.date ?: Calendar.getInstance())
        binding.year.onItemSelectedListener = OnItemSelectedListener { updateMonths() }
        binding.month.onItemSelectedListener = OnItemSelectedListener { updateDays() }
        updateMonths()
    }

    private fun setTime(date: Calendar) {
        // Cloned so clamping leaves the caller's Calendar untouched. For example, a 2200 date
        // moves to end.
        val time = date.clone() as Calendar
        if (time.before(start)) time.timeInMillis = start.timeInMillis
        if (time.after(end)) time.timeInMillis = end.timeInMillis
        with(binding) {
            year.setRange(start[Calendar.YEAR], end[Calendar.YEAR], time[Calendar.YEAR])
            month.setRange(1, 12, time[Calendar.MONTH] + 1)
            day.setRange(1, 31, time[Calendar.DAY_OF_MONTH])
            hour.setRange(0, 23, time[Calendar.HOUR_OF_DAY])
            min.setRange(0, 59, time[Calendar.MINUTE])
            second.setRange(0, 59, time[Calendar.SECOND])
        }
    }

    // 起止年份只能选范围内的月份
    private fun updateMonths() {
        val y = binding.year.value()
        val from = if (y == start[Calendar.YEAR]) start[Calendar.MONTH] + 1 else 1
        val to = if (y == end[Calendar.YEAR]) end[Calendar.MONTH] + 1 else 12
        // The month is read from the old adapter before setRange replaces it. For example, with
        // start 2020-03-15 and year 2020, months become 3..12 and a previous 1 moves to 3.
        binding.month.setRange(from, to, binding.month.value())
    }

    // 按年月取天数，起止月份只能选范围内的日期
    private fun updateDays() {
        val y = binding.year.value()
        val m = binding.month.value()
        // Real month length, such as 29 for February 2024 and 28 for February 2023.
        val days = Calendar.getInstance().apply { set(y, m - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val from = if (y == start[Calendar.YEAR] && m == start[Calendar.MONTH] + 1) start[Calendar.DAY_OF_MONTH] else 1
        val to = if (y == end[Calendar.YEAR] && m == end[Calendar.MONTH] + 1) end[Calendar.DAY_OF_MONTH] else days
        binding.day.setRange(from, to, binding.day.value())
    }

    /**
     * setTime gives every wheel an Int adapter, so the cast holds after construction.
     */
    private fun WheelView.value(): Int = adapter?.getItem(currentItem) as Int

    private fun WheelView.setRange(from: Int, to: Int, value: Int) {
        adapter = ArrayWheelAdapter((from..to).toList())
        // Turns a value into a list index. With from 3 and to 12, value 1 gives index 0 (month 3)
        // and value 7 gives index 4.
        currentItem = value.coerceIn(from, to) - from
    }

    /**
     * Hidden wheels still add their values, such as the hour taken from the initial date when only
     * date wheels show. Milliseconds are zeroed.
     */
    override fun onSubmit(v: View) {
        val date = with(binding) {
            Calendar.getInstance().apply {
                set(year.value(), month.value() - 1, day.value(), hour.value(), min.value(), second.value())
                set(Calendar.MILLISECOND, 0)
            }.time
        }
        options.timeSelectListener?.onTimeSelect(date, v)
    }
}
