/*
 * Loads the user's real-name withdrawal info, and adds or changes a withdrawal account, reporting
 * each success to the view through an intent. Both account calls send the current accountType with
 * the account string, so the view sets accountType before calling them.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.userService
import com.ry.user.data.WithdrawType
import com.ry.user.ui.intent.BindWithdrawAccountIntent
import java.util.HashMap

class BindWithdrawAccountViewModel : MviViewModel<BindWithdrawAccountIntent>() {

    /**
     * 提现渠道，默认支付宝
     */
    var accountType = WithdrawType.ALiPay.type

    /**
     * 获取提现实名信息
     */
    fun withdrawInfo() {
        userService.withdrawRealNameInfoConfirm().httpCoroutine(
            onSuccess = {
                _intent.emitCoroutine(BindWithdrawAccountIntent.ShowWithdrawInfo(it.data))
            },
        )
    }

    /**
     * 添加提现方式
     */
    fun addWithdrawAccount(account: String) {
        val params = HashMap<String, String>()
        // accountType is read at call time, so changing it later doesn't affect a request already
        // built.
        params["paymentType"] = accountType
        params["account"] = account
        userService.addWithdrawAccount(params.toRequestBody()).httpCoroutine(
            onSuccess = {
                _intent.emitCoroutine(BindWithdrawAccountIntent.AddWithdrawAccountSuccess)
            },
        )
    }

    /**
     * 修改提现方式
     */
    fun changeWithdrawAccount(account: String) {
        val params = HashMap<String, String>()
        params["paymentType"] = accountType
        params["account"] = account
        // A successful change emits the same AddWithdrawAccountSuccess intent as adding, so the
        // view handles both alike.
        userService.changeWithdrawAccount(params.toRequestBody()).httpCoroutine(
            onSuccess = {
                _intent.emitCoroutine(BindWithdrawAccountIntent.AddWithdrawAccountSuccess)
            },
        )
    }
}
