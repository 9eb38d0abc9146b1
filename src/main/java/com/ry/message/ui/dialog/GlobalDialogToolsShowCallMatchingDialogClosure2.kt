/*
 * Dismiss listener for the call-matching popup. It clears the CallMatching entry in the global
 * dialog manager.
 */
package com.ry.message.ui.dialog

import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import razerdp.basepopup.BasePopupWindow

/**
 * 通话匹配弹框消失监听
 */
class GlobalDialogToolsShowCallMatchingDialogClosure2 : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        GlobalDialogManager.getInstance().dismissDialog(GlobalDialogType.CallMatching)
    }


}
