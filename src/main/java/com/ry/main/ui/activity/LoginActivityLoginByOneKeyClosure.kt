/*
 * Handles the one-click login callbacks and drives LoginActivity from them. When the auth page
 * appears, the loading dialog closes and an "enter" analytics event is logged. Back and switch
 * clicks either dismiss the page or open mobile-number login. onResult sends the process id, token
 * and authcode to loginByOneKey when status is 200. For other results with isShowLoading set, it
 * shows a message, opens mobile login and closes the auth page.
 */
package com.ry.main.ui.activity

import android.app.Activity
import android.app.Dialog
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.LoginType
import com.obreren.common.data.MMKVDevice
import com.obreren.mvi.application.BaseApplication
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.ry.umeng.UMengHelper
import org.json.JSONObject

class LoginActivityLoginByOneKeyClosure(private val isShowLoading: Boolean, private val loginActivity: LoginActivity) : AbstractOneLoginListener() {
    /**
     * 授权页面已展示时触发
     */
    override fun onAuthActivityCreate(activity: Activity?) {
        super.onAuthActivityCreate(activity)

        // The loading dialog is closed only when this request showed one.
        if (isShowLoading) {
            loginActivity.dismissLoadingDialog()
        }

        UMengHelper.analyticLoginEvent(loginActivity, MMKVDevice.androidId, LoginType.OneKey.type, "enter")
    }

    /**
     * 点击返回按钮时触发
     */
    override fun onBackButtonClick() {
        super.onBackButtonClick()
        OneLoginHelper.with().dismissAuthActivity()
    }

    /**
     * 点击切换按钮时触发
     */
    override fun onSwitchButtonClick() {
        super.onSwitchButtonClick()
        // With privacy accepted, the switch button opens mobile login for this activity. Otherwise
        // it only closes the auth page.
        if (OneLoginHelper.with().isPrivacyChecked) {
            RouterTools.Main.startMobileLoginActivity(loginActivity)
        } else {
            OneLoginHelper.with().dismissAuthActivity()
        }
    }

    /**
     * 点击隐私栏中的《不同意按钮》时触发
     */
    override fun onAuthDialogDisagreeClick(dialog: Dialog?) {
        super.onAuthDialogDisagreeClick(dialog)
        dialog?.dismiss()
    }

    override fun onResult(resultJson: JSONObject) {
        if (isShowLoading) {
            loginActivity.dismissLoadingDialog()
        }

        // optInt yields 0 when status is absent, so a missing status takes the failure branch.
        val status = resultJson.optInt("status") // 是否成功请求到号码
        val errorCode = resultJson.optString("errorCode")
        if (status == 200) {
            OneLoginHelper.with().dismissAuthActivity()

            UMengHelper.analyticLoginEvent(BaseApplication.instance, MMKVDevice.androidId, LoginType.OneKey.type, "clickLogin")

            // getString throws JSONException if any of these three keys is missing, before
            // loginByOneKey is reached.
            val processId = resultJson.getString("process_id")
            val token = resultJson.getString("token")
            val authcode = resultJson.getString("authcode")

            loginActivity.viewModel.loginByOneKey(processId, token, authcode)
        } else {
            // Each of the first three codes gets its own message before the same fallback. Codes
            // not listed fall through to the generic message below.
            when(errorCode) {
                "-20200" -> {
                    // When isShowLoading is false these codes still return, with no message and no
                    // navigation.
                    if (isShowLoading) {
                        loginActivity.showMessage("当前网络不可用，请开启数据流量与 WIFI 网络后重试")

                        RouterTools.Main.startMobileLoginActivity(null)
                        OneLoginHelper.with().dismissAuthActivity()
                    }
                    return
                }
                "-20201" -> {
                    if (isShowLoading) {
                        loginActivity.showMessage("建议在支持SIM卡的且数据网络访问正常的移动设备上重试")

                        RouterTools.Main.startMobileLoginActivity(null)
                        OneLoginHelper.with().dismissAuthActivity()
                    }
                    return
                }
                "-20202" -> {
                    if (isShowLoading) {
                        loginActivity.showMessage("建议打开数据流量后重试")

                        RouterTools.Main.startMobileLoginActivity(null)
                        OneLoginHelper.with().dismissAuthActivity()
                    }
                    return
                }
                "-20301", "-20302", "-20303" -> {
                    return
                }
            }

            // Reached only for error codes not listed above. Without isShowLoading the failure
            // passes without any visible reaction.
            if (isShowLoading) {
                loginActivity.showMessage("取号失败，请用其它方式登录")

                RouterTools.Main.startMobileLoginActivity(null)
                OneLoginHelper.with().dismissAuthActivity()
            }
        }
    }
}
