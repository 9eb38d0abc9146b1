/*
 * Singleton relay holding at most one login listener and one pay listener; each setter replaces
 * the previous listener, and a post with no listener set is dropped. Posts are not moved to
 * another thread, so listeners run on the posting thread.
 */
package com.ry.pay.wechat

/**
 * 把微信的回调（登录授权码、支付结果）从 WXEntryActivity / WXPayEntryActivity 转给发起方
 */
class WxBus private constructor() {

    private var serverLoginListener: ((code: String?, state: String?) -> Unit)? = null
    private var payResultListener: ((errCode: Int) -> Unit)? = null

    fun setServerLoginListener(listener: ((code: String?, state: String?) -> Unit)?) {
        serverLoginListener = listener
    }

    fun setPayResultListener(listener: ((errCode: Int) -> Unit)?) {
        payResultListener = listener
    }

    fun postServerLoginResult(code: String?, state: String?) {
        serverLoginListener?.invoke(code, state)
    }

    fun postPayResult(errCode: Int) {
        payResultListener?.invoke(errCode)
    }

    companion object {
        private val instance = WxBus()

        @JvmStatic
        fun getInstance(): WxBus = instance
    }
}
