/*
 * Sends in-call assist requests for a room and a target user, and reports results to the screen as
 * CallIntent values. videoAssist and giveAssistGift each emit one intent on success.
 * rechargeAssist emits nothing.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.message.api.messageService
import com.ry.message.ui.intent.CallIntent

class CallViewModel: MviViewModel<CallIntent>() {

    fun videoAssist(roomId: String, toUserId: String) {
        val map = mutableMapOf<String, Any>()
        map["roomId"] = roomId
        map["targetUserId"] = toUserId

        httpCoroutine2(messageService.videoAssist(map.toRequestBody()), false) {
            emitCoroutine(_intent, CallIntent.GetVideoCallInfo(it.data))
        }
    }

    fun giveAssistGift(roomId: String, toUserId: String, giftId: Long, giftSvga: String, giftNumber: Int, assistPosition: Int) {
        val map = mutableMapOf<String, Any>()
        map["roomId"] = roomId
        map["targetUserId"] = toUserId
        map["giftId"] = giftId

        httpCoroutine(messageService.giveAssistGift(map.toRequestBody())) {
            // giftSvga, giftNumber and assistPosition are never put in the request. They are only
            // passed back here so the screen can show the gift at that assist position.
            emitCoroutine(_intent, CallIntent.CallAssistSuccess(assistPosition, giftSvga, giftNumber))
        }
    }

    fun rechargeAssist(toUserId: String) {
        val map = mutableMapOf<String, Any>()
        map["targetUserId"] = toUserId

        // The success block is empty, so no intent reaches the screen.
        httpCoroutine(messageService.rechargeAssist(map.toRequestBody())) {

        }
    }
}
