/*
 * Drives the first-recharge dialog in two steps. getFirstRechargePackage fetches the offer and
 * emits it as ShowFirstRechargePackage. createOrder then places an order for the chosen package
 * and emits ToPay with the order data and the same pay method, so the caller can start payment
 * with it.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.PayMethodType
import com.obreren.common.http.toRequestBody
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.FirstRechargeDialogIntent

class FirstRechargeDialogViewModel : MviViewModel<FirstRechargeDialogIntent>() {

    fun getFirstRechargePackage() {
        httpCoroutine(
            flow = getUserService().firstRechargePackage(),
            onSuccess = {
                emitCoroutine(
                    _intent,
                    FirstRechargeDialogIntent.ShowFirstRechargePackage(it.data)
                )
            }
        )
    }

    fun createOrder(packageId: Long,payMethodType: PayMethodType) {
        val map = HashMap<String, Any>()
        map["packageId"] = packageId
        // The server receives the enum's no value, not the enum itself.
        map["paymentMethod"] = payMethodType.no

        httpCoroutine(
            flow = getUserService().newUserPayOrder(map.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, FirstRechargeDialogIntent.ToPay(it.data,payMethodType))
            }
        )
    }
}
