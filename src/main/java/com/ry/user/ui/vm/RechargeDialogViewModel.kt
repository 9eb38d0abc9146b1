/*
 * Loads gold packages for a recharge dialog and creates a pay order for the chosen one. Each
 * server response becomes a RechargeDialogIntent emitted on the inherited _intent stream.
 * createPayOrder sends the payment method along with the order data for native payment.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.GoldPackagePost
import com.ry.user.api.PayOrderPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.RechargeDialogIntent

class RechargeDialogViewModel : MviViewModel<RechargeDialogIntent>() {

    fun goldPackage(fromPage: Int, businessType: Int){
        val body = GoldPackagePost(1,fromPage,businessType).toRequestBody()
        // The completion callback emits FinishRefresh whatever the outcome, and then ShowError
        // only when success is false.
        getUserService().goldPackage(body).httpCoroutine2(onComplete = { success, msg ->
            emitCoroutine(_intent, RechargeDialogIntent.FinishRefresh)
            if (!success) {
                emitCoroutine(_intent, RechargeDialogIntent.ShowError(msg))
            }
        }) {
            // An empty package list shows the empty state instead of an empty GoldsPackage list.
            if(it.data.isEmpty()){
                emitCoroutine(_intent, RechargeDialogIntent.ShowEmpty)
            }else{
                emitCoroutine(_intent, RechargeDialogIntent.GoldsPackage(it.data))
            }
        }
    }

    fun createPayOrder(goldsPackageId: Long, paymentMethod: Int, fromPage: Int, businessType: Int) {
        getUserService().createPayOrder(PayOrderPost(goldsPackageId, paymentMethod, fromPage, businessType).toRequestBody())
            .httpCoroutine {
                emitCoroutine(_intent, RechargeDialogIntent.NativePay(paymentMethod,it.data))
            }
    }
}
