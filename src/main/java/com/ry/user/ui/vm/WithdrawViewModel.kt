/*
 * Drives the withdraw screen through three independent requests, for the points balance, the
 * withdraw packages and a withdraw application, and answers each one with intents for the view.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.toRequestBody
import com.ry.user.api.WithdrawApplyPost
import com.ry.user.api.userService
import com.ry.user.ui.intent.WithdrawIntent

class WithdrawViewModel : MviViewModel<WithdrawIntent>() {
    fun integralBalance() {
        userService.integralBalance().httpCoroutine {
            // The balance is stored in MMKVUser before the intent is sent.
            MMKVUser.integral = it.data.balance
            emitCoroutine(_intent, WithdrawIntent.ShowIntegralBalance(it.data))
        }
    }

    /**
     * Finish-refresh is sent whether or not the request succeeded, because onComplete ignores both
     * of its arguments.
     */
    fun withdrawPackage() {
        userService.withdrawPackage().httpCoroutine2(
            onComplete = { _, _ ->
                emitCoroutine(_intent, WithdrawIntent.FinishRefresh)
            }
        ) {
            emitCoroutine(_intent, WithdrawIntent.ShowWithdrawPackage(it.data))
        }
    }

    fun withdrawApply(packageId: Long, withdrawType: String) {
        userService.withdrawApply(WithdrawApplyPost(packageId, withdrawType).toRequestBody()).httpCoroutine(
            // Server codes that require real-name auth or a bound card first
            onFail = {
                when (it.code) {
                    HttpCode.UNAUTH_REAL_NAME.code -> emitCoroutine(_intent, WithdrawIntent.GoRealNameAuth)
                    // Failure codes other than these two produce no intent here; a missing card
                    // sends the withdraw type along with the intent.
                    HttpCode.UNBOUND_CARD.code -> emitCoroutine(_intent, WithdrawIntent.GoBindCard(withdrawType))
                }
            }
        ) {
            emitCoroutine(_intent, WithdrawIntent.WithdrawSuccess(it.message))
        }
    }
}
