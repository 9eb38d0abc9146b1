/*
 * Wraps a QuickPopup as a no-argument function that shows that popup whenever it is invoked.
 */
package com.ry.message.ui.dialog

import razerdp.widget.QuickPopup

/**
 * 显示加载弹框回调
 */
internal class GlobalDialogToolsShowCallHangupReasonDialogClosure1x1(private val loadingDialog: QuickPopup) : () -> Unit {
    override fun invoke() {
        loadingDialog.showPopupWindow()
    }
}
