/*
 * Sealed, so a when over these intents must cover both subclasses or use else.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.PayOrderRsp
import com.ry.user.data.DirectionalRechargePackageRsp

sealed class DirectionalRechargeIntent : BusinessIntent {

    data class ToPayOrder(
        val payMethodType: Int,
        val payOrder: PayOrderRsp
    ) : DirectionalRechargeIntent()

    data class ShowRechargePackage(
        val data: DirectionalRechargePackageRsp
    ) : DirectionalRechargeIntent()

}
