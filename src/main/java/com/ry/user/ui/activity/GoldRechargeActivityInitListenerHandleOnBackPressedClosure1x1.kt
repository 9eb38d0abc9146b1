/*
 * Places a payment order for the chosen gold package: packageType 1 goes to the weekly-card order
 * call, and any other type goes to the ordinary order call.
 */
package com.ry.user.ui.activity

import com.obreren.common.data.PayMethodType
import com.ry.user.data.GoldPackageRsp

/**
 * 金币充值：下单支付
 */
internal class GoldRechargeActivityInitListenerHandleOnBackPressedClosure1x1(
    private val item: GoldPackageRsp,
    private val activity: GoldRechargeActivity,
) : () -> Unit {
    override fun invoke() {
        // Both branches pass the item id and the ALiPay method number when the AliPay button is
        // selected, otherwise the WechatPay number.
        if (item.packageType == 1) {
            activity.viewModel.createWeeklyCardPayOrder(item.id, if (activity.binding.btnALiPay.isSelected) PayMethodType.ALiPay.no else PayMethodType.WechatPay.no)
        } else {
            activity.viewModel.createPayOrder(item.id, if (activity.binding.btnALiPay.isSelected) PayMethodType.ALiPay.no else PayMethodType.WechatPay.no)
        }
    }
}
