/*
 * Shows a teenage-mode prompt that cannot be closed by tapping outside or pressing back. The user
 * must either open the teenage-mode settings screen or confirm, and both choices close the popup.
 */
package com.ry.main.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.arouter.RouterTools
import com.ry.main.R
import razerdp.basepopup.BasePopupWindow

class TeenageModePopup(context: Context) : BasePopupWindow(context) {

    private val tvEnterTeenageMode: AppCompatTextView by lazy { findViewById(R.id.tvEnterTeenageMode) }

    private val btnConfirm: AppCompatButton by lazy { findViewById(R.id.btnConfirm) }

    init {
        setContentView(R.layout.dialog_teenage_mode)
        // Together with the next line, this forces the user to leave through one of the two
        // buttons.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        tvEnterTeenageMode.setOnClickListener {
            RouterTools.Setting.startTeenageModeActivity(context)
            dismiss()
        }
        btnConfirm.setOnClickListener {
            dismiss()
        }
    }
}
