/*
 * Sealed BusinessIntent hierarchy with a single case that delivers a whole list of withdrawal
 * accounts at once.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.WithdrawalAccountRsp

sealed class WithdrawAccountIntent : BusinessIntent {
    data class ShowAllWithdrawAccount(val data: List<WithdrawalAccountRsp>) : WithdrawAccountIntent()
}
