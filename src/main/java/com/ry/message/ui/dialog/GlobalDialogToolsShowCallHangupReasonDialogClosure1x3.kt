/*
 * A function taking a BaseResponse<Boolean> that dismisses the popup window it was built with; the
 * response, including its Boolean value, is never read.
 */
package com.ry.message.ui.dialog

import com.obreren.common.data.entity.BaseResponse
import razerdp.basepopup.BasePopupWindow

/**
 * 提交成功回调
 */
internal class GlobalDialogToolsShowCallHangupReasonDialogClosure1x3(private val basePopupWindow: BasePopupWindow) : (BaseResponse<Boolean>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<Boolean>) {
        basePopupWindow.dismiss()
    }
}
