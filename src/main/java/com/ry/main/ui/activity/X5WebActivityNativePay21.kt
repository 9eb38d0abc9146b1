/*
 * Starts a WeChat payment through the activity's shared PayHelper, passing the fields of the
 * signed order response unchanged.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.PayOrderRsp

internal class X5WebActivityNativePay21(private val activity: X5WebActivity, private val paySign: PayOrderRsp) : () -> Unit {
    override fun invoke() {
        activity.mPayHelper.toWechatPay(activity, paySign.appId, paySign.prepayId, paySign.timestamp, paySign.nonceStr, paySign.partnerId, paySign.sign)
    }
}
