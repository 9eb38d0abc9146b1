/*
 * Shows a popup with a text field for the reason a call was hung up, raising the keyboard once
 * shown. The close icon just dismisses it. The confirm button checks the input length and passes
 * only long enough input, with the popup, to the caller.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.google.android.material.textfield.TextInputEditText
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

/**
 * 录入挂断通话原因弹窗
 *
 */
class InputCallHangupReasonPopup(
    context: Context,
    onSubmit: (basePopupWindow: BasePopupWindow, input: String) -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_input_call_hangup_reason)
        val editText = findViewById<TextInputEditText>(R.id.editText)
        val btnConfirm = findViewById<AppCompatButton>(R.id.btnConfirm)

        // The popup follows the soft keyboard, and the edit text gets focus and the keyboard
        // shortly after the popup appears.
        setKeyboardAdaptive(true)
        setShowKeyboardDelay(100)
        setAutoShowKeyboard(editText, true)
        setKeyboardAdaptionMode(655360)
        findViewById<View>(R.id.ivClose).setOnShakeProofClickListener {
            dismiss()
        }
        btnConfirm.setOnShakeProofClickListener {
            val input = editText.text.toString()
            // Length counts every character, spaces included, with no trimming: nine characters
            // show the toast and stop here, ten go through.
            if (input.length < 10) {
                toastShort(R.string.tips_hangup_reason_too_short)
                return@setOnShakeProofClickListener
            }
            // The popup stays open here; the caller receives it and decides when to dismiss.
            onSubmit.invoke(this, input)
        }
    }
}
