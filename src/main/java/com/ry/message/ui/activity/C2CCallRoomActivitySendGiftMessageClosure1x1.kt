/*
 * Receives the result of sending a gift message during a call. Success runs the optional
 * onSendSuccess callback and then plays the gift's SVGA animation. A recharge-reminder error opens
 * a recharge dialog, and any other error shows a failure message with the code.
 */
package com.ry.message.ui.activity

import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.HttpCode
import com.obreren.common.data.RechargeBusinessType
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean

class C2CCallRoomActivitySendGiftMessageClosure1x1 internal constructor(
    private val onSendSuccess: (() -> Unit)?,
    private val activity: C2CCallRoomActivity,
    private val giftMessage: CustomGiftMessageBean.CustomGiftMessage
) : IMCallBack {
    override fun onSuccess() {
        onSendSuccess?.invoke()
        // 回调成功后再播放礼物特效
        activity.mAnimController.startGiftAnim(giftMessage.svga, giftMessage.giftNumber)
    }

    override fun onError(errorCode: Int) {
        // A non-null onSendSuccess selects the VideoAssist recharge type; otherwise the dialog
        // opens with its default type.
        if (errorCode == HttpCode.RECHARGE_REMIND.code) {
            if (onSendSuccess != null)
                activity.showRechargeDialog(RechargeBusinessType.VideoAssist)
            else
                activity.showRechargeDialog()
        } else
            activity.showMessage("礼物赠送失败 - $errorCode")
    }
}
