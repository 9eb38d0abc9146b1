/*
 * Shows a popup for entering quick-reply text, with the keyboard raised automatically. The confirm
 * button hands non-blank text to onClickAdd. The popup neither closes nor clears itself after an
 * add, so the caller uses clearEditText and dismisses it when it chooses.
 */
package com.ry.message.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.google.android.material.textfield.TextInputEditText
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

class AddQuickReplyTextPopup(context: Context, onClickAdd: (String) -> Unit) : BasePopupWindow(context) {

    /**
     * These lazy lookups only work after setContentView in init has installed the layout.
     */
    private val editText: TextInputEditText by lazy { findViewById(R.id.editText) }
    private val btnConfirm: AppCompatButton by lazy { findViewById(R.id.btnConfirm) }

    init {
        setContentView(R.layout.dialog_add_quick_reply_text)
        setOverlayNavigationBar(false)
        setKeyboardAdaptive(true)
        setShowKeyboardDelay(100)
        // Touching editText here forces its lazy lookup, so this must stay after setContentView.
        setAutoShowKeyboard(editText, true)
        // Combined keyboard adaption flags
        setKeyboardAdaptionMode(655360)

        btnConfirm.setOnShakeProofClickListener {
            val text = editText.text.toString()
            // Whitespace-only input is dropped, while other text is passed untrimmed, so " hi "
            // arrives with its spaces.
            if (text.isNotBlank()) {
                onClickAdd(text)
            }
        }
    }

    override fun onBeforeDismiss(): Boolean {
        return super.onBeforeDismiss()
    }

    fun clearEditText() {
        editText.setText("")
    }
}
