/*
 * Sealed BusinessIntent results: a data-free success object, or a non-null WithdrawInfoRsp to
 * show.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.WithdrawInfoRsp

sealed class BindWithdrawAccountIntent : BusinessIntent {

    object AddWithdrawAccountSuccess : BindWithdrawAccountIntent()

    data class ShowWithdrawInfo(val data: WithdrawInfoRsp): BindWithdrawAccountIntent()

}
