/*
 * Starts payments and reports each outcome to a single PayCallback by posting every call to a
 * main-thread Handler, so a payment may be started from a worker thread. WeChat payment builds a
 * PayReq from server-signed fields and gets its result back through the WxBus pay listener. Both
 * Alipay entry points report failure at once. onDestroy clears the callback, the WxBus pay
 * listener and any pending posts; it is meant to be called when the owner goes away.
 */
package com.ry.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ry.pay.wechat.WechatUtil
import com.ry.pay.wechat.WxBus
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 调起支付（微信、支付宝），结果经 [PayCallback] 在主线程回调
 */
class PayHelper {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var payCallback: PayCallback? = null

    fun setPayCallback(callback: PayCallback?) {
        payCallback = callback
    }

    /**
     * 微信支付（可在工作线程调用），订单由服务端签名；appId 为空时用已注册的 appId
     */
    fun toWechatPay(
        activity: Context?,
        appId: String,
        prepayId: String,
        timestamp: String,
        nonceStr: String,
        partnerId: String,
        sign: String,
    ) {
        if (activity == null) return
        val wechat = WechatUtil.getInstance()
        // Reuses the registered API when appId is empty or equals the registered one; otherwise it
        // creates and registers a new API, which replaces the shared one and its appId.
        val api = wechat.getWXAPI()?.takeIf { appId.isEmpty() || appId == wechat.appId }
            ?: wechat.createApi(activity, appId)
        if (!api.isWXAppInstalled) {
            payFail(WechatUtil.WECHAT_NOT_INSTALLED)
            return
        }
        // The listener is registered before sendReq so a returned result finds it; 0 means
        // success, -2 means the user cancelled, and any other code is reported as failure.
        WxBus.getInstance().setPayResultListener { errCode ->
            when (errCode) {
                0 -> post { payCallback?.paySuccess() }
                -2 -> post { payCallback?.payCancel() }
                else -> payFail("微信支付失败")
            }
        }
        val req = PayReq().apply {
            // Uses the appId of the API in use, which equals the passed appId whenever createApi
            // ran above.
            this.appId = wechat.appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = "Sign=WXPay"
            this.nonceStr = nonceStr
            this.timeStamp = timestamp
            this.sign = sign
        }
        // A false result means the request was not handed to WeChat, so no pay result will follow.
        if (!api.sendReq(req)) {
            payFail("微信支付调起失败")
        }
    }

    /**
     * 支付宝 app 支付：应用里没有支付宝 SDK，按支付失败回调
     */
    fun toALiPay(context: Activity?, orderStr: String) {
        payFail(ALIPAY_UNAVAILABLE)
    }

    /**
     * 支付宝 h5 支付：同上，按支付失败回调
     */
    fun toAliWapPay(activity: Activity?, wapUrl: String) {
        payFail(ALIPAY_UNAVAILABLE)
    }

    fun onDestroy() {
        payCallback = null
        WxBus.getInstance().setPayResultListener(null)
        // Removing pending posts means that outcomes queued before destroy are never delivered.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun payFail(msg: String) = post { payCallback?.payFail(msg) }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    companion object {
        const val ALIPAY_UNAVAILABLE = "暂不支持支付宝支付"
    }
}
