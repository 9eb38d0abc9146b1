/*
 * Shows a fixed rule text from resources with a single confirm button that only closes the popup.
 */
package com.obreren.common.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

import com.obreren.common.R
import com.obreren.mvi.tools.RxClickTools

import razerdp.basepopup.BasePopupWindow

/**
 * 服务开通规则说明
 */
class MaintainedRulePopup(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.popup_maintained_rule)
        findViewById<TextView>(R.id.tvMessage).setText(R.string.maintained_rule_desc)
        // setOnShakeProofClickListener is a member extension of RxClickTools, so the with block
        // brings it into scope.
        with(RxClickTools) {
            findViewById<AppCompatButton>(R.id.btnConfirm).setOnShakeProofClickListener {
                dismiss()
            }
        }
    }
}
