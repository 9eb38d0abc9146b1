/*
 * Fills one PickerOptions that starts from resource defaults and carries the listener. Each setter
 * returns the builder for chaining, and build passes that same object to a new OptionsPickerView.
 */
package com.obreren.mvi.widget.pickerview.builder

import android.content.Context
import com.obreren.mvi.widget.pickerview.configure.PickerOptions
import com.obreren.mvi.widget.pickerview.listener.OnOptionsSelectListener
import com.obreren.mvi.widget.pickerview.view.OptionsPickerView

/**
 * 条件选择器（一至三级联动）构建器
 */
class OptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener) {
    private val options = PickerOptions(context).apply { optionsSelectListener = listener }

    fun setSubmitText(text: String) = apply { options.textContentConfirm = text }

    fun setCancelText(text: String) = apply { options.textContentCancel = text }

    fun setSubmitColor(color: Int) = apply { options.textColorConfirm = color }

    fun setCancelColor(color: Int) = apply { options.textColorCancel = color }

    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }

    /** 滚轮文字大小，单位 sp */
    fun setContentTextSize(size: Int) = apply { options.textSizeContent = size }

    fun setItemVisibleCount(count: Int) = apply { options.itemsVisibleCount = count }

    /**
     * The caller chooses T here, and it fixes the item type that setPicker accepts.
     */
    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)
}
