/*
 * Suspending step that starts WeChat payment: it passes the activity plus the app id, prepay id,
 * timestamp, nonce string, partner id and signature from the PayOrderRsp to mPayHelper. The scope
 * argument is unused.
 */
package com.ry.user.ui.activity

import com.obreren.common.data.entity.PayOrderRsp
import kotlinx.coroutines.CoroutineScope

/**
 * 金币充值：微信支付
 */
internal class GoldRechargeActivityNativePayClosure1x1(
    private val activity: GoldRechargeActivity,
    private val paySign: PayOrderRsp,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPayHelper.toWechatPay(activity, paySign.appId, paySign.prepayId, paySign.timestamp, paySign.nonceStr, paySign.partnerId, paySign.sign)
    }
}
