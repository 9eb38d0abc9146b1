/*
 * Up to three linked wheels. setPicker fills the first wheel. A selection on the first or second
 * wheel replaces the next wheel's list with the nested list at the selected positions. Confirm
 * reports three positions, with 0 for levels that have no data.
 */
package com.obreren.mvi.widget.pickerview.view

import android.view.View
import com.obreren.mvi.databinding.PickerviewOptionsBinding
import com.obreren.mvi.widget.pickerview.adapter.ArrayWheelAdapter
import com.obreren.mvi.widget.pickerview.configure.PickerOptions
import com.obreren.mvi.widget.wheelview.listener.OnItemSelectedListener
import com.obreren.mvi.widget.wheelview.view.WheelView

/**
 * 条件选择器：一至三级联动的滚轮
 */
class OptionsPickerView<T>(options: PickerOptions) : BasePickerView(options) {
    private val binding = PickerviewOptionsBinding.inflate(inflater, contentContainer, true)

    private var items1: List<T> = emptyList()
    private var items2: List<List<T>>? = null
    private var items3: List<List<List<T>>>? = null

    init {
        initTopbar(binding.root)
        listOf(binding.options1, binding.options2, binding.options3).forEach { options.applyTo(it) }
        // setPicker's currentItem assignment starts a chain. Wheel 1's selection relinks wheel 2,
        // and wheel 2's currentItem assignment relinks wheel 3.
        binding.options1.onItemSelectedListener = OnItemSelectedListener { linkOptions2() }
        binding.options2.onItemSelectedListener = OnItemSelectedListener { linkOptions3() }
    }

    /** 设置数据；第二、三级按上一级的选中位置联动 */
    @JvmOverloads
    fun setPicker(
        options1Items: List<T>,
        options2Items: List<List<T>>? = null,
        options3Items: List<List<List<T>>>? = null,
    ) {
        items1 = options1Items
        items2 = options2Items
        items3 = options3Items
        // Passing null for a level hides its wheel.
        binding.options2.visibility = if (options2Items == null) View.GONE else View.VISIBLE
        binding.options3.visibility = if (options3Items == null) View.GONE else View.VISIBLE
        binding.options1.adapter = ArrayWheelAdapter(options1Items)
        // Assigning currentItem fires wheel 1's listener, which fills wheel 2 and, through it,
        // wheel 3. With an empty first list nothing fires, and the lower wheels keep their old
        // data.
        binding.options1.currentItem = 0
    }

    private fun linkOptions2() {
        // Wheel 2 stays unchanged when there is no second level or no sublist at this index.
        val list = items2?.getOrNull(binding.options1.currentItem) ?: return
        binding.options2.showKeeping(list)
    }

    private fun linkOptions3() {
        val list = items3?.getOrNull(binding.options1.currentItem)
            ?.getOrNull(binding.options2.currentItem) ?: return
        binding.options3.showKeeping(list)
    }

    // 换数据后尽量保持原来的选中位置
    private fun WheelView.showKeeping(list: List<T>) {
        val selected = currentItem
        adapter = ArrayWheelAdapter(list)
        // For example, selection 5 with a new 3-item list becomes 2. An empty list gives 0, and no
        // selection callback fires because the wheel has no items.
        currentItem = selected.coerceAtMost(list.size - 1).coerceAtLeast(0)
    }

    override fun onSubmit(v: View) {
        val o1 = binding.options1.currentItem
        val o2 = if (items2 == null) 0 else binding.options2.currentItem
        val o3 = if (items3 == null) 0 else binding.options3.currentItem
        options.optionsSelectListener?.onOptionsSelect(o1, o2, o3, v)
    }
}
