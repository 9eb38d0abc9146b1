/*
 * Models what a recharge dialog reacts to as subtypes of one sealed BusinessIntent type: refresh
 * finished, a gold package list, a native payment request, an empty state or an error message.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.PayOrderRsp
import com.ry.user.data.GoldPackageRsp

/**
 * Sealed, so a when over these subtypes can be exhaustive without an else branch; payload-free
 * cases are singleton objects, the rest data classes compared by value.
 */
sealed class RechargeDialogIntent: BusinessIntent {

    /**
     * 完成下拉刷新动画
     */
    object FinishRefresh: RechargeDialogIntent()

    /**
     * 金币套餐列表
     */
    data class GoldsPackage(val goldsPackage: List<GoldPackageRsp>): RechargeDialogIntent()

    /**
     * 调取客户端原生支付
     */
    data class NativePay(val paymentMethod: Int, val paySign: PayOrderRsp): RechargeDialogIntent()

    /**
     * 显示空态界面
     */
    object ShowEmpty: RechargeDialogIntent()

    /**
     * 显示错误
     */
    data class ShowError(val msg: String): RechargeDialogIntent()
}
