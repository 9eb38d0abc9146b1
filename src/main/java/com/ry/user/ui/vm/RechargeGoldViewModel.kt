/*
 * Drives the gold recharge page by fetching the gold balance and video upload status, loading the
 * package list, and creating pay orders for a gold package or a weekly card. Each request is
 * tagged with the recharge page as source and the default business type. Each result is emitted as
 * a RechargeGoldIntent on _intent. Both order paths emit the same NativePay intent with the
 * payment method, so the view handles payment the same way for cards and gold packages.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.http.toRequestBody
import com.ry.user.api.GoldPackagePost
import com.ry.user.api.PayOrderPost
import com.ry.user.api.WeeklyCardPayOrderPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.RechargeGoldIntent

class RechargeGoldViewModel : MviViewModel<RechargeGoldIntent>() {

    fun goldBalance() {
        getUserService().goldBalance().httpCoroutine {
            emitCoroutine(_intent, RechargeGoldIntent.GoldBalance(it.data))
        }
    }

    fun uploadVideoStatus() {
        getUserService().getVideoStatus().httpCoroutine {
            emitCoroutine(_intent, RechargeGoldIntent.UploadVideoStatus(it.data))
        }
    }

    /**
     * FinishRefresh is emitted on completion whether or not the request succeeded.
     */
    fun goldPackage() {
        getUserService().rechargePackage(
            GoldPackagePost(
                    0,
                    RechargeFromPage.RechargePage.value,
                    RechargeBusinessType.Default.value
                ).toRequestBody()
        ).httpCoroutine2(
            onComplete = { _, _ ->
                emitCoroutine(_intent, RechargeGoldIntent.FinishRefresh)
            }) {
            // When weekly cards exist, they are copied into a new list and the gold packages are
            // appended after them. For example, 2 cards and 5 packages give a 7-item list with the
            // cards at indexes 0 and 1, and the response's own list is left unchanged.
            if (it.data.cardPackages.isEmpty()) {
                //没有周卡，只显示普通充值
                emitCoroutine(_intent, RechargeGoldIntent.GoldsPackage(it.data.goldsPackages))
            } else {
                //先显示周卡，再显示充值
                val list = ArrayList(it.data.cardPackages)
                list.addAll(it.data.goldsPackages)
                emitCoroutine(_intent, RechargeGoldIntent.GoldsPackage(list))
            }
        }
    }

    /**
     * A failure here is emitted as RiskWarming with the failure value. The weekly card order
     * passes no onFail handler.
     */
    fun createPayOrder(goldsPackageId: Long, paymentMethod: Int) {
        getUserService().createPayOrder(
            PayOrderPost(
                    goldsPackageId,
                    paymentMethod,
                    RechargeFromPage.RechargePage.value,
                    RechargeBusinessType.Default.value
                ).toRequestBody()
        ).httpCoroutine(
            onFail = {
                emitCoroutine(_intent, RechargeGoldIntent.RiskWarming(it))
            }
        ) {
            emitCoroutine(_intent, RechargeGoldIntent.NativePay(paymentMethod, it.data))
        }
    }

    fun createWeeklyCardPayOrder(cardPackageId:Long, paymentMethod: Int){
        getUserService().createWeeklyCardPayOrder(
            WeeklyCardPayOrderPost(
                    cardPackageId,
                    paymentMethod,
                    RechargeFromPage.RechargePage.value,
                    RechargeBusinessType.Default.value
                ).toRequestBody()
        ).httpCoroutine {
            emitCoroutine(_intent, RechargeGoldIntent.NativePay(paymentMethod, it.data))
        }
    }
}
