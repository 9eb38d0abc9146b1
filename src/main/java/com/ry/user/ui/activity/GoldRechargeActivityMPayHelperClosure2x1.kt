/*
 * Payment callback for recharge: on success it clears isRechargeRemind and reloads the gold
 * packages through the view model. Cancel and failure do nothing, and the failure message is
 * dropped.
 */
package com.ry.user.ui.activity

import com.ry.pay.PayCallback

/**
 * 金币充值：支付回调
 */
class GoldRechargeActivityMPayHelperClosure2x1 internal constructor(
    private val activity: GoldRechargeActivity,
) : PayCallback {
    override fun paySuccess() {
        activity.isRechargeRemind = false
        activity.viewModel.goldPackage()
    }
    override fun payCancel() {}
    override fun payFail(msg: String) {}
}
