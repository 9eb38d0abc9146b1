/*
 * Exchanges gold for the user: exchangeGold sends the count to the user service and, on success,
 * saves the returned points balance to MMKVUser.integral before it emits ShowExchangeSuccess.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.toRequestBody
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.ExchangeIntent

/**
 * 名称：金币兑换页面
 */

class ExchangeViewModel : MviViewModel<ExchangeIntent>() {

    fun exchangeGold(goldsNum: Int) {
        val map = HashMap<String, Any>()
        // The count is sent as given, with no range check here.
        map["exchangeGoldsNum"] = goldsNum

        httpCoroutine(
            flow = getUserService().exchangeGold(map.toRequestBody()),
            onSuccess = {
                MMKVUser.integral = it.data.pointsBalance
                emitCoroutine(_intent, ExchangeIntent.ShowExchangeSuccess)
            }
        )
    }

}
