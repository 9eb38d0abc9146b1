/*
 * Lists the outcomes a withdrawal flow can report as a closed set of BusinessIntent cases, so a
 * `when` over them can cover every case.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.IntegralBalanceRsp
import com.ry.user.data.WithdrawPackageRsp

sealed class WithdrawIntent: BusinessIntent {

    data class ShowIntegralBalance(val data: IntegralBalanceRsp) : WithdrawIntent()

    data class ShowWithdrawPackage(val data: List<WithdrawPackageRsp>) : WithdrawIntent()

    data class WithdrawSuccess(val message: String) : WithdrawIntent()

    data class GoBindCard(val withdrawType:String): WithdrawIntent()

    /**
     * These are singleton objects because these signals carry no data, so every emission is the
     * same instance.
     */
    object FinishRefresh: WithdrawIntent()

    object GoRealNameAuth:WithdrawIntent()

}
