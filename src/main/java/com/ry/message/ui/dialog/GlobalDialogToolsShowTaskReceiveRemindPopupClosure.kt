/*
 * Listener for the task receive reminder popup: when it closes, the shared GlobalDialogManager is
 * asked to dismiss the TaskReceiveRemind type.
 */
package com.ry.message.ui.dialog

import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import razerdp.basepopup.BasePopupWindow

class GlobalDialogToolsShowTaskReceiveRemindPopupClosure internal constructor() : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        GlobalDialogManager.instance.dismissDialog(GlobalDialogType.TaskReceiveRemind)
    }
}
