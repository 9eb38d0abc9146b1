/*
 * Compound view made of an input field and a counter label; attributes set the limit, count mode,
 * hint, colour and sizes, a length filter caps the input, and a text watcher refreshes the counter
 * after every edit.
 */
package com.ry.blind.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.ry.blind.R
import com.ry.blind.databinding.AnfqNumEdittextBinding

/**
 * 带字数统计的输入框：ce_countMode 为 Percentage 时显示 "已输入/上限"，为 Remaining 时显示剩余字数
 */
class CountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AnfqNumEdittextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Defaults used when the attribute is absent: 100 characters and percentage mode.
     */
    private var maxLength = 100
    private var countMode = PERCENTAGE

    val etContent: EditText?
        get() = binding.etContent

    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.CountEditText)
        maxLength = array.getInt(R.styleable.CountEditText_ce_maxLength, maxLength)
        countMode = array.getInt(R.styleable.CountEditText_ce_countMode, PERCENTAGE)
        array.getString(R.styleable.CountEditText_ce_hint)?.let { binding.etContent.hint = it }
        binding.etContent.setTextColor(array.getColor(R.styleable.CountEditText_ce_edit_text_color, Color.BLACK))
        // Sizes apply only when the attribute is present, and are set in pixels because
        // getDimension has already converted the value.
        if (array.hasValue(R.styleable.CountEditText_ce_edit_text_size)) {
            binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CountEditText_ce_edit_text_size, 0f))
        }
        if (array.hasValue(R.styleable.CountEditText_ce_count_text_size)) {
            binding.tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CountEditText_ce_count_text_size, 0f))
        }
        // Recycled after the last attribute read; the array must not be used past this point.
        array.recycle()

        // The filter makes maxLength a hard cap, so the counted length stays between 0 and
        // maxLength.
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showCount()
            }
        })
        // Sets the counter before any typing, e.g. 0/100 in percentage mode or 100 in remaining
        // mode with the defaults.
        showCount()
    }

    private fun showCount() {
        val length = binding.etContent.text.length
        // With maxLength 100 and 37 characters, percentage shows 37/100 and remaining shows 63;
        // any mode value other than 1 behaves as percentage.
        binding.tvNum.text = if (countMode == REMAINING) "${maxLength - length}" else "$length/$maxLength"
    }

    companion object {
        private const val PERCENTAGE = 0
        private const val REMAINING = 1
    }
}
