/*
 * Parses the page's order JSON into a PayOrderRsp with Gson, then starts native payment with the
 * chosen method and JS callback name.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.PayOrderRsp
import com.google.gson.Gson

internal class X5WebActivityWebJavaScripInterfaceNativePay1(private val params: String, private val activity: X5WebActivity, private val paymentMethod: Int, private val callJSMethodName: String) : () -> Unit {
    override fun invoke() {
        try {
            val paySign: PayOrderRsp = Gson().fromJson(
                params,
                PayOrderRsp::class.java
            )
            activity.nativePay(paymentMethod, paySign, callJSMethodName)
        } catch (e: Exception) {
        }
    }
}
