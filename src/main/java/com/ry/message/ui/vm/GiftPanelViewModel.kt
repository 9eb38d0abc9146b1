/*
 * Loads the gift panel's data from the message service and publishes each result to observers as a
 * GiftPanelIntent through the shared _intent stream. The normal gift list, the backpack contents
 * and the backpack red-dot state are fetched separately. Sending a backpack gift is chained to a
 * reload of the backpack.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.message.api.getMessageService
import com.ry.message.ui.intent.GiftPanelIntent

class GiftPanelViewModel :
    MviViewModel<GiftPanelIntent>() {

    /**
     * 获取背包礼物
     */
    fun getKnapsackList() {
        httpCoroutine2(
            getMessageService().getBackpackList()
        , onSuccess = {
            emitCoroutine(_intent, GiftPanelIntent.ShowKnapsackData(it.data.gifts, it.data.props))
        })
    }

    /**
     * 发送背包礼物
     */
    fun sendKnapsackGift(knapsackGiftId: Long, toUserId: String, nums: Int) {
        // The request body carries the backpack item id under the key backpackId, plus the
        // receiver and the count.
        val requestMap = HashMap<String, Any>()
        requestMap["backpackId"] = knapsackGiftId
        requestMap["toUserId"] = toUserId
        requestMap["nums"] = nums
        // On success the backpack is fetched again, so observers get a fresh ShowKnapsackData
        // reflecting the items just sent.
        httpCoroutine(
            getMessageService().sendBackpackGift(requestMap.toRequestBody()),
            onSuccess = { getKnapsackList() },
        )
    }

    fun getKnapsackRedDot() {
        // Unlike the other calls here, this one passes false as the second argument.
        httpCoroutine2(
            getMessageService().knapsackRedDot()
        , false, onSuccess = {
            emitCoroutine(_intent, GiftPanelIntent.ShowKnapsackRedDot(it.data.gift, it.data.prop))
        })
    }

    /**
     * 获取一般礼物列表
     */
    fun getGiftList() {
        httpCoroutine2(getMessageService().getGiftList(),
            onSuccess = {
                emitCoroutine(_intent, GiftPanelIntent.ShowGiftData(it.data.toMutableList()))
            })
    }
}
