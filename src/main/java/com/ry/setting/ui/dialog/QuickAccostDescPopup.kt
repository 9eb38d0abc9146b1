/*
 * Shows a centred popup that only explains something and closes when its confirm button is tapped.
 * The shake-proof click listener extension comes from RxClickTools, which is brought into scope
 * with with.
 */
package com.ry.setting.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.obreren.mvi.tools.RxClickTools
import com.ry.setting.R
import razerdp.basepopup.BasePopupWindow

class QuickAccostDescPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_quick_accost_desc)
        setPopupGravity(Gravity.CENTER)
        with(RxClickTools) {
            findViewById<AppCompatButton>(R.id.btnConfirm).setOnShakeProofClickListener {
                dismiss()
            }
        }
    }
}
