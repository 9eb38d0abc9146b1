/*
 * Process-wide holder of one registered WeChat IWXAPI and its appId, shared by payment and login.
 * createApi must run before wechatServerLogin, which returns silently while no API exists. Login
 * results come back through WxBus, and destroy clears that listener and detaches the API.
 */
package com.ry.pay.wechat

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 SDK 入口：注册 appId，微信登录
 */
class WechatUtil private constructor() {

    private var wxApi: IWXAPI? = null
    private var appContext: Context? = null

    /** 注册时用的 appId */
    var appId: String = ""
        private set

    fun getWXAPI(): IWXAPI? = wxApi

    fun createApi(context: Context, appId: String): IWXAPI {
        // Uses the application context so the singleton does not keep an Activity; true asks the
        // SDK to check the app signature.
        val api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        api.registerApp(appId)
        wxApi = api
        appContext = context.applicationContext
        this.appId = appId
        return api
    }

    /**
     * 微信登录：拉起微信授权，授权码和 state 由 WXEntryActivity 经 [WxBus] 回调。
     * 没有安装微信时提示用户，不回调。
     */
    fun wechatServerLogin(state: String, result: (code: String?, state: String?) -> Unit) {
        val api = wxApi ?: return
        if (!api.isWXAppInstalled) {
            appContext?.let { Toast.makeText(it, WECHAT_NOT_INSTALLED, Toast.LENGTH_SHORT).show() }
            return
        }
        // The listener is set before the request so the authorization code can reach the caller.
        WxBus.getInstance().setServerLoginListener(result)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The state string is handed back with the code, so the caller can match the answer to
            // this request.
            this.state = state
        })
    }

    fun destroy() {
        WxBus.getInstance().setServerLoginListener(null)
        wxApi?.detach()
        wxApi = null
    }

    companion object {
        const val WECHAT_NOT_INSTALLED = "未安装微信"

        private val instance = WechatUtil()

        @JvmStatic
        fun getInstance(): WechatUtil = instance
    }
}
