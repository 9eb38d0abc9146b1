/*
 * Bottom-anchored popup built from dialog_auth_remind that closes only through its confirm or quit
 * button.
 */
package com.ry.user.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.changeEvn
import com.obreren.mvi.tools.RxClickTools
import com.ry.user.R
import razerdp.basepopup.BasePopupWindow

class AuthRemindPopup(context: Context, warming: String, onConfirmClick: () -> Unit) :
    BasePopupWindow(context) {
    /**
     * Views resolve lazily on first access, so none may be touched before setContentView in init
     * has run.
     */
    private val tvContent: AppCompatTextView by lazy { findViewById(R.id.tv_content) }
    private val btnConfirm: AppCompatTextView by lazy { findViewById(R.id.tv_sure) }
    private val btnQuit: AppCompatTextView by lazy { findViewById(R.id.tv_quit) }

    init {
        setContentView(R.layout.dialog_auth_remind)
        setPopupGravity(Gravity.BOTTOM)
        // With back press and outside taps both disabled, the two buttons are the only way to
        // close it.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        // The caller's callback runs before dismiss.
        RxClickTools.setOnShakeProofClickListener(btnConfirm) {
            onConfirmClick()
            dismiss()
        }
        RxClickTools.setOnShakeProofClickListener(btnQuit) {
            dismiss()
            changeEvn()
        }
    }
}
