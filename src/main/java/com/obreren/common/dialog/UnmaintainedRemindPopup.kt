/*
 * Popup built from a fixed layout whose three buttons are wired once in init: one opens
 * MaintainedRulePopup on top of this one, one only closes, and one starts the main activity
 * through RouterTools and then closes.
 */
package com.obreren.common.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

import com.obreren.common.R
import com.obreren.common.arouter.RouterTools
import com.obreren.mvi.tools.RxClickTools

import razerdp.basepopup.BasePopupWindow

class UnmaintainedRemindPopup(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.popup_unmaintained_remind)
        // with brings RxClickTools into scope so its setOnShakeProofClickListener extension can be
        // called on each button.
        with(RxClickTools) {
            findViewById<AppCompatButton>(R.id.ivRemindRule).setOnShakeProofClickListener {
                MaintainedRulePopup(context).showPopupWindow()
            }
            findViewById<AppCompatButton>(R.id.btnCancel).setOnShakeProofClickListener {
                dismiss()
            }
            findViewById<AppCompatButton>(R.id.btnConfirm).setOnShakeProofClickListener {
                RouterTools.Main.startMainActivity(context, "", "2", "1")
                dismiss()
            }
        }
    }
}
