/*
 * Shows a centered confirmation popup that can be closed only through its two buttons, since
 * outside taps and the back key are disabled; confirming runs the given callback first and then
 * dismisses the popup.
 */
package com.ry.blind.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ry.blind.R
import razerdp.basepopup.BasePopupWindow

class SureDeletePopup(context: Context, title: String?, ok: () -> Unit = {}) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_sure_delete)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setBackPressEnable(false)
        // A null title keeps whatever text the layout already gives tvTitle.
        title?.let { findViewById<AppCompatTextView>(R.id.tvTitle).text = it }

        findViewById<AppCompatButton>(R.id.btn_commit).setOnClickListener {
            ok()
            dismiss()
        }
        findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

}
