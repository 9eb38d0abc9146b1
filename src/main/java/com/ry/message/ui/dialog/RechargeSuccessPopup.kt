/*
 * Shows a centered popup with a recharge-success message's content text and a confirm button that
 * dismisses it.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import com.ry.message.tuikit.business.bean.RechargeSuccessMessageBean
import razerdp.basepopup.BasePopupWindow

class RechargeSuccessPopup(
    context: Context,
    data: RechargeSuccessMessageBean.RechargeSuccessMessage,
) : BasePopupWindow(context) {
    private val tvMessage: AppCompatTextView by lazy { findViewById(R.id.tvMessage) }
    private val btnConfirm: AppCompatButton by lazy { findViewById(R.id.btnConfirm) }

    init {
        // Outside-tap and back-press dismissal are not set here, so they keep the base popup
        // window's behaviour.
        setContentView(R.layout.dialog_recharge_success)
        setPopupGravity(Gravity.CENTER)
        tvMessage.text = data.content
        btnConfirm.setOnShakeProofClickListener { dismiss() }
    }
}
