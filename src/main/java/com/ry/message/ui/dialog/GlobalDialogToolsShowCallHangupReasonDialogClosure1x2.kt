/*
 * A no-argument function object that dismisses the QuickPopup passed to its constructor each time
 * it is called.
 */
package com.ry.message.ui.dialog

import razerdp.widget.QuickPopup

/**
 * 隐藏加载弹框回调
 */
internal class GlobalDialogToolsShowCallHangupReasonDialogClosure1x2(private val loadingDialog: QuickPopup) : () -> Unit {
    override fun invoke() {
        loadingDialog.dismiss()
    }
}
