/*
 * Opens the exchange screen from the withdraw activity and ignores the Boolean result it receives.
 */
package com.ry.user.ui.activity

import com.obreren.common.arouter.RouterTools

class WithdrawActivityInitListenerClosure2x1(private val activity: WithdrawActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        RouterTools.User.startExchangeActivity(activity)
    }
}
