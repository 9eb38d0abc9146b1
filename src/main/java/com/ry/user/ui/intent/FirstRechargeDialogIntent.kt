/*
 * Sealed intents for the first-recharge dialog: a package to show, or a pay order to pay.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.PayOrderRsp
import com.ry.user.data.FirstRechargePackageRsp

sealed class FirstRechargeDialogIntent : BusinessIntent {

    data class ShowFirstRechargePackage(
        val data: FirstRechargePackageRsp
    ) : FirstRechargeDialogIntent()

    data class ToPay(
        val data: PayOrderRsp,
        val payMethodType: PayMethodType
    ) : FirstRechargeDialogIntent()
}
