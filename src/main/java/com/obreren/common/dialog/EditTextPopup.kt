/*
 * Bottom popup with one length-limited EditText. A live counter and the confirm button's enabled
 * state follow each edit, and confirm hands the trimmed text to the listener after closing.
 */
package com.obreren.common.dialog

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.obreren.common.R
import com.obreren.mvi.tools.RxClickTools
import razerdp.basepopup.BasePopupWindow

/**
 * 底部单行文字编辑弹窗（昵称、签名、备注）
 */
class EditTextPopup(
    context: Context,
    maxLength: Int,
    title: String,
    text: String,
    onConfirmClickListener: OnConfirmClickListener,
    isAllowEmpty: Boolean = true
) : BasePopupWindow(context) {

    fun interface OnConfirmClickListener {
        fun onConfirmClick(text: String)
    }

    init {
        setContentView(R.layout.dialog_edit_text)
        setPopupGravity(Gravity.BOTTOM)
        setKeyboardAdaptive(true)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val editText = findViewById<AppCompatEditText>(R.id.editText)
        val tvCount = findViewById<TextView>(R.id.tvText)
        val btnCancel = findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = findViewById<TextView>(R.id.btnConfirm)
        setAutoShowKeyboard(editText, true)

        tvTitle.text = title
        editText.hint = title
        // The length filter also applies to setText, so prefilled text longer than maxLength is
        // cut.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Registered before setText below, so the initial text already sets the counter and the
        // button state. The count is of the untrimmed text, so "  ab" shows 4.
        editText.doAfterTextChanged {
            val length = it?.length ?: 0
            tvCount.text = "$length/$maxLength"
            btnConfirm.isEnabled = isAllowEmpty || !it.isNullOrBlank()
        }
        editText.setText(text)
        editText.setSelection(editText.length())

        with(RxClickTools) {
            btnCancel.setOnShakeProofClickListener {
                dismiss()
            }
            btnConfirm.setOnShakeProofClickListener {
                val content = editText.text?.toString()?.trim() ?: ""
                // Checks again after trimming: with isAllowEmpty false, whitespace-only text is
                // ignored and the popup stays open.
                if (!isAllowEmpty && content.isEmpty()) return@setOnShakeProofClickListener
                dismiss()
                onConfirmClickListener.onConfirmClick(content)
            }
        }
    }
}
