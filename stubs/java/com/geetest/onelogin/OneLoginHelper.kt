// Stand-in for GeeTest OneLogin (not served by Maven Central): only what the app calls.
package com.geetest.onelogin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import org.json.JSONObject

/**
 * One-key login (the carrier reads this device's phone number). There is no SIM card nor carrier
 * service here, so a token request never opens the auth page: the listener's onResult gets a
 * failure (status 500, errorCode "-20201": no SIM card with mobile data) on the main looper,
 * unless the listener was removed before.
 */
class OneLoginHelper private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var appId: String? = null
    private var logEnable = false
    private var preGetTokenTimeout = 0
    private var requestTokenTimeout = 0
    private var listener: AbstractOneLoginListener? = null

    /** Whether the privacy box of the auth page is ticked; there is no auth page here. */
    val isPrivacyChecked: Boolean
        get() = false

    fun setLogEnable(enable: Boolean): OneLoginHelper {
        logEnable = enable
        return this
    }

    fun init(context: Context, appId: String): OneLoginHelper {
        this.context = context.applicationContext ?: context
        this.appId = appId
        return this
    }

    fun setRequestTimeout(preGetTokenTimeout: Int, requestTokenTimeout: Int): OneLoginHelper {
        this.preGetTokenTimeout = preGetTokenTimeout
        this.requestTokenTimeout = requestTokenTimeout
        return this
    }

    fun register(appId: String): OneLoginHelper {
        this.appId = appId
        return this
    }

    fun requestToken(activity: Activity, themeConfig: OneLoginThemeConfig?, listener: AbstractOneLoginListener) {
        this.listener = listener
        val result = JSONObject()
            .put("status", 500)
            .put("errorCode", "-20201")
            .put("msg", "one-key login unavailable: no SIM card with mobile data")
            .put("app_id", appId ?: "")
        mainHandler.post {
            if (this.listener === listener) {
                listener.onResult(result)
            }
        }
    }

    /** Closes the auth page; none is open here. */
    fun dismissAuthActivity() {
    }

    /** Hides the auth page's loading state; none is shown here. */
    fun stopLoading() {
    }

    fun removeOneLoginListener() {
        listener = null
    }

    companion object {
        private val instance = OneLoginHelper()

        @JvmStatic
        fun with(): OneLoginHelper = instance
    }
}
