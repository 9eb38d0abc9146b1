/*
 * A popup for typing a quick phrase: the add button passes the typed text to the caller's
 * callback, and clearEditText lets the caller empty the field afterwards.
 */
package com.ry.setting.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.mvi.tools.RxClickTools
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ry.setting.R
import razerdp.basepopup.BasePopupWindow

/**
 * 快捷语添加
 */
class TextQuickAccostAddPopup(context: Context, onConfirmClick: (text: String) -> Unit) :
    BasePopupWindow(context) {

    /**
     * These lazy lookups resolve on first access, so none may be read before setContentView runs
     * in init.
     */
    private val tvTitle: AppCompatTextView by lazy { findViewById(R.id.tvTitle) }
    private val textInputLayout: TextInputLayout by lazy { findViewById(R.id.textInputLayout) }
    private val editText: TextInputEditText by lazy { findViewById(R.id.editText) }
    private val btnAdd: AppCompatButton by lazy { findViewById(R.id.btnAdd) }

    init {
        setContentView(R.layout.dialog_text_quick_accost_add)
        setOverlayNavigationBar(false)
        setKeyboardAdaptive(true)
        // Reading editText here is only valid because the content view was set just above.
        setAutoShowKeyboard(editText, true)
        // Keyboard adaption flags (0xA0000)
        setKeyboardAdaptionMode(655360)

        with(RxClickTools) {
            // The text is passed as typed, possibly empty, and this listener neither dismisses the
            // popup nor clears the field.
            btnAdd.setOnShakeProofClickListener {
                val text = editText.text.toString()
                onConfirmClick(text)
            }
        }
    }

    fun clearEditText() {
        editText.setText("")
    }
}
