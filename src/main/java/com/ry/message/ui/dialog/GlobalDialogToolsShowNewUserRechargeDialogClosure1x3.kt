/*
 * Runs after a new-user recharge order is created. It closes the recharge popup, then passes the
 * order data and the chosen pay method to GlobalDialogTools.nativePay.
 */
package com.ry.message.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.PayOrderRsp
import razerdp.basepopup.BasePopupWindow

/**
 * 下单成功回调，调起本地支付
 */
internal class GlobalDialogToolsShowNewUserRechargeDialogClosure1x3(private val popupWindow: BasePopupWindow, private val appCompatActivity: AppCompatActivity,private val payMethodType: PayMethodType) : (BaseResponse<PayOrderRsp>) -> Unit {

    override fun invoke(payOrderRspResponse: BaseResponse<PayOrderRsp>) {
        // The popup is dismissed first, and only then is nativePay called with the response's
        // data.
        popupWindow.dismiss()
        GlobalDialogTools.nativePay(appCompatActivity, payOrderRspResponse.data, payMethodType)
    }

}
