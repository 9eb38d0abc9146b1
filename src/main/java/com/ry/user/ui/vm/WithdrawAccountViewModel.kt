/*
 * Requests every withdrawal account the user has and hands the returned list to the view in one
 * intent.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.user.api.userService
import com.ry.user.ui.intent.WithdrawAccountIntent

class WithdrawAccountViewModel : MviViewModel<WithdrawAccountIntent>() {

    fun allWithdrawalAccount() {
        userService.allWithdrawalAccount().httpCoroutine {
            emitCoroutine(_intent, WithdrawAccountIntent.ShowAllWithdrawAccount(it.data))
        }
    }
}
