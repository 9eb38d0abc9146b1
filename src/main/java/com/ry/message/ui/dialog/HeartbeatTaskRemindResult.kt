/*
 * Success callback for the heartbeat reminder request that closes the reminder popup. The Boolean
 * in the response is never read.
 */
package com.ry.message.ui.dialog

import com.obreren.common.data.entity.BaseResponse
import razerdp.basepopup.BasePopupWindow

/**
 * 成功回调
 */
internal class HeartbeatTaskRemindResult(private val basePopupWindow: BasePopupWindow) : (BaseResponse<Boolean>) -> Unit {

    override fun invoke(baseResponse: BaseResponse<Boolean>) {
        basePopupWindow.dismiss()
    }

}
