/*
 * Models what the gold recharge screen reacts to as subtypes of one sealed BusinessIntent type:
 * refresh finished, balance, package list, native payment, a risk warning and a video upload
 * status. Unlike the dialog's set, it has no empty or error cases and adds the balance, risk and
 * upload results.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.GoldBalanceRsp
import com.obreren.common.data.entity.PayOrderRsp
import com.ry.user.data.GoldPackageRsp
import com.ry.user.data.SecureLimitRsp

/**
 * RiskWarming keeps the whole BaseResponse wrapper instead of only its PayOrderRsp, so its
 * receiver can read response-level fields too. NativePay pairs an Int payment method with the
 * order data.
 */
sealed class RechargeGoldIntent: BusinessIntent {

    /**
     * 完成下拉刷新动画
     */
    object FinishRefresh: RechargeGoldIntent()

    /**
     * 金币余额
     */
    data class GoldBalance(val goldBalance: GoldBalanceRsp): RechargeGoldIntent()

    /**
     * 金币套餐列表
     */
    data class GoldsPackage(val goldsPackage: List<GoldPackageRsp>): RechargeGoldIntent()

    /**
     * 调取客户端原生支付
     */
    data class NativePay(val paymentMethod: Int, val paySign: PayOrderRsp): RechargeGoldIntent()

    /**
     * 风控警报
     */
    data class RiskWarming(val response: BaseResponse<PayOrderRsp>): RechargeGoldIntent()

    /**
     * 上传视频档案
     */
    data class UploadVideoStatus(val secureLimitRsp: SecureLimitRsp): RechargeGoldIntent()
}
