/*
 * When the remark-editing popup closes, resets the window's soft input mode to ADJUST_NOTHING, so
 * the keyboard no longer resizes or pans the layout.
 */
package com.ry.message.ui.activity

import android.view.WindowManager
import razerdp.basepopup.BasePopupWindow

class C2CChatActivityMEditRemarkPopupClosure2x2 internal constructor(
    private val activity: C2CChatActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
