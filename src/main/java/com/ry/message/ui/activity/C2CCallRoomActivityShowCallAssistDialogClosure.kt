/*
 * Handles the choice of a call-assist gift in the current call, and does nothing when no call room
 * is active. A free gift goes to the view model as an assist action. A paid gift is packed into a
 * gift message and sent, and handleCallAssistSuccess runs for the same position only from the
 * send's success callback.
 */
package com.ry.message.ui.activity

import com.ry.live.CallEngine
import com.ry.live.base.VideoAssistConfig
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean

internal class C2CCallRoomActivityShowCallAssistDialogClosure(
    private val callAssistGift: VideoAssistConfig,
    private val activity: C2CCallRoomActivity,
    private val callAssistPosition: Int
) : () -> Unit {
    override fun invoke() {
        val roomInfo = CallEngine.instance.callRoomInfo
        roomInfo?.apply {
            if (callAssistGift.free) {
                // 助力
                activity.viewModel.giveAssistGift(
                    roomInfo.roomId,
                    roomInfo.other.userId,
                    callAssistGift.giftId,
                    callAssistGift.svga,
                    callAssistGift.giftNum,
                    callAssistPosition
                )
            } else {
                // Copies the assist config field by field into the message that the chat gift path
                // sends.
                val giftMsg = CustomGiftMessageBean.CustomGiftMessage().apply {
                    giftId = callAssistGift.giftId
                    title = callAssistGift.giftName
                    giftNumber = callAssistGift.giftNum
                    picUrl = callAssistGift.picUrl
                    svga = callAssistGift.svga
                    remark = callAssistGift.remark
                }
                // 这里要处理发送的消息回调逻辑
                activity.sendGiftMessage(
                    giftMsg
                ) {
                    activity.handleCallAssistSuccess(callAssistPosition)
                }
            }
        }
    }

}
