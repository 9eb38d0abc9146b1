/*
 * Places a new-user recharge order once a package and a payment method are picked in a popup. A
 * centred loading popup with a transparent background, which outside touches cannot close, is
 * built first and handed to the start and completion callback objects. The calling popup, the
 * activity and the payment method go to the success callback object.
 */
package com.ry.message.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obreren.common.R
import com.obreren.common.data.PayMethodType
import com.obreren.common.http.httpCoroutine
import com.obreren.common.http.toRequestBody
import com.ry.message.api.MessageApiManager
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

internal class GlobalDialogToolsShowNewUserRechargeDialogClosure(
    private val activity: Activity,
    private val appCompatActivity: AppCompatActivity
) : Function3<BasePopupWindow, Long, PayMethodType, Unit> {

    override fun invoke(popupWindow: BasePopupWindow, packageId: Long, payMethodType: PayMethodType) {
        // For package 12 and a method whose no is 2, the request body holds packageId=12 and
        // paymentMethod=2.
        val params = hashMapOf<String, Any>("packageId" to packageId, "paymentMethod" to payMethodType.no)
        val dialog = QuickPopupBuilder.with(activity)
            .contentView(R.layout.dialog_loading)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .outSideDismiss(false)
                    .outSideTouchable(false)
                    .backgroundColor(Color.TRANSPARENT)
            )
            .build()

        // Running in the activity's lifecycleScope lets the request be cancelled when that
        // activity is destroyed.
        MessageApiManager.instance.apiService.newUserPayOrder(params.toRequestBody()).httpCoroutine(
            coroutineScope = appCompatActivity.lifecycleScope,
            onStart = GlobalDialogToolsShowNewUserRechargeDialogClosure1x1(dialog),
            onCompletion = GlobalDialogToolsShowNewUserRechargeDialogClosure1x2(dialog),
            onSuccess = GlobalDialogToolsShowNewUserRechargeDialogClosure1x3(popupWindow, appCompatActivity, payMethodType),
        )
    }
}
