/*
 * Loads the recharge packages offered for a target user and creates an order for a chosen package.
 * Each reply goes to the view as a DirectionalRechargeIntent.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.DirectionalRechargeIntent

class DirectionalRechargeViewModel : MviViewModel<DirectionalRechargeIntent>() {

    // 指定充值套餐
    fun getRechargePackage(
        type: Int,
        targetUserId: Long,
        intimacyPackageLevel: Int,
    ) {
        val map = hashMapOf<String, Any>("type" to type, "targetUserId" to targetUserId)
        // The intimacy level is sent only when type is 3. For example, type 1 sends just type and
        // targetUserId, and the level argument is ignored.
        if (type == 3)
            map["intimacyPackageLevel"] = intimacyPackageLevel

        httpCoroutine(
            getUserService().directionalRechargePackage(map.toRequestBody())
        ) {
            _intent.emitCoroutine(DirectionalRechargeIntent.ShowRechargePackage(it.data))
        }
    }

    // 创建指定充值订单
    fun createOrder(specificPackageId: Long, targetUserId: Long, paymentMethod: Int) {
        val map = hashMapOf<String, Any>(
            "specificPackageId" to specificPackageId,
            "targetUserId" to targetUserId,
            "paymentMethod" to paymentMethod
        )
        httpCoroutine(getUserService().directionalRechargeOrder(map.toRequestBody())) {
            // The payment method passed in is emitted together with the order data from the reply.
            _intent.emitCoroutine(DirectionalRechargeIntent.ToPayOrder(paymentMethod, it.data))
        }
    }

}
