/*
 * Handles the result of sending a gift. On success it starts the activity's gift animation with
 * the message's svga and gift count. On a recharge-remind error code it shows the activity's
 * recharge prompt, and it ignores any other error.
 */
package com.ry.message.ui.activity

import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.HttpCode
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean

class VideoShowActivityShowGiftPanelOnClickSendGiftClosure1x1 internal constructor(private val activity: VideoShowActivity,private val giftMessage:CustomGiftMessageBean.CustomGiftMessage):IMCallBack {
    override fun onSuccess() {
        activity.mAnimController.startGiftAnim(giftMessage.svga, giftMessage.giftNumber)
    }

    override fun onError(errorCode: Int) {
        if (errorCode == HttpCode.RECHARGE_REMIND.code) {
            activity.showRechargeRemind()
        }
    }
}
