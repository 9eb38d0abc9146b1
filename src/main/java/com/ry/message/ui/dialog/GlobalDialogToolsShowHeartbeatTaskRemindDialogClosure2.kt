/*
 * Dismiss listener for the heartbeat task reminder popup. It clears the HeartbeatMatchTaskRemind
 * entry in the global dialog manager.
 */
package com.ry.message.ui.dialog

import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import razerdp.basepopup.BasePopupWindow

/**
 * 心动任务提醒弹框消失监听
 */
class GlobalDialogToolsShowHeartbeatTaskRemindDialogClosure2 : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        GlobalDialogManager.getInstance().dismissDialog(GlobalDialogType.HeartbeatMatchTaskRemind)
    }


}
