/*
 * Loads delivery addresses and claims a gift through the user service, turning each successful
 * response into an ActiveGiftIntent emitted on `_intent`. Both address calls send the same
 * `AddressListPost(1, 30)` request. getAddress keeps only the first entry, while getAddressList
 * passes the whole list on.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.AddressListPost
import com.ry.user.api.GetGiftPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.ActiveGiftIntent

class ActiveGiftViewModel : MviViewModel<ActiveGiftIntent>() {

    /**
     * 获取收货地址信息
     */
    fun getAddress() {
        httpCoroutine(getUserService().getAddressList(AddressListPost(1, 30).toRequestBody()),
            onSuccess = {
                //暂时取第一个
                val rsp = if (it.data.isNotEmpty()) it.data[0] else null
                emitCoroutine(_intent, ActiveGiftIntent.AddressData(rsp))
            })
    }

    /**
     * 获取礼品
     */
    fun getManGift(id:Long, infoId:Long) {
        // Only the gift claim sets `showErrorMsg = true`, so its failures are surfaced to the
        // user.
        httpCoroutine(getUserService().getGift(GetGiftPost(id, infoId).toRequestBody()), onSuccess = {
            emitCoroutine(_intent, ActiveGiftIntent.GetGiftSuccess)
        }, showErrorMsg = true)
    }

    /**
     * 获取地址列表
     */
    fun getAddressList() {
        httpCoroutine(getUserService().getAddressList(AddressListPost(1, 30).toRequestBody()), onSuccess = {
            emitCoroutine(_intent, ActiveGiftIntent.AddressList(it.data))
        })
    }
}
