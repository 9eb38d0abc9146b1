/*
 * Popup dismiss listener: when the popup closes, it resets the activity window's soft-input mode
 * to SOFT_INPUT_ADJUST_NOTHING.
 */
package com.ry.user.ui.activity

import android.view.WindowManager
import razerdp.basepopup.BasePopupWindow

class UserDetailActivityMEditRemarkPopupClosure2x2(private val activity: UserDetailActivity) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
