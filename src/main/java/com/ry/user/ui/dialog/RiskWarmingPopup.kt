/*
 * Shows a warning text in a popup pinned to the bottom of the screen, with a confirm button and a
 * contact-service button that is shown only for some types. Each button runs the callback the
 * caller passed in and then closes the popup.
 */
package com.ry.user.ui.dialog

import android.content.Context
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.user.R

import razerdp.basepopup.BasePopupWindow

class RiskWarmingPopup(
    context: Context,
    warming: String,
    type: Int,
    onConfirmClick: () -> Unit,
    onSecureLimitClick: () -> Unit,
) : BasePopupWindow(context) {
    /**
     * Looked up on first use, so nothing may read these views before setContentView runs in init.
     */
    private val tvContent: AppCompatTextView by lazy {
        findViewById(R.id.tv_content)
    }
    private val btnConfirm: AppCompatTextView by lazy {
        findViewById(R.id.tv_sure)
    }
    private val contactService: AppCompatTextView by lazy {
        findViewById(R.id.tv_service)
    }


    init {
        setContentView(R.layout.dialog_risk_warming)
        setPopupGravity(Gravity.BOTTOM)
        // Back presses and outside taps do not close the popup, so only the two buttons close it.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        tvContent.text = warming
        // Type 1 hides the service button; any other value shows it.
        if (type == 1) {
            contactService.remove()
        } else {
            contactService.show()
        }
        // The callback runs before dismiss, so it fires even if the popup is already closing.
        btnConfirm.setOnShakeProofClickListener {
            onConfirmClick()
            dismiss()
        }
        contactService.setOnShakeProofClickListener {
            onSecureLimitClick()
            dismiss()
        }
    }
}
