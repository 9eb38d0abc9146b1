/*
 * Dismiss listener for the hang-up reason popup. It tells the global dialog manager that the
 * CallHangupReason dialog has closed.
 */
package com.ry.message.ui.dialog

import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import razerdp.basepopup.BasePopupWindow

/**
 * 消失回调
 */
class GlobalDialogToolsShowCallHangupReasonDialogClosure2 : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        GlobalDialogManager.getInstance().dismissDialog(GlobalDialogType.CallHangupReason)
    }
}
