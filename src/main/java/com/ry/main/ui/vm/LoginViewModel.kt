/*
 * Runs one-key and WeChat login and decides what happens after the server replies. Each login call
 * sends the emulator and sensor check results plus a serialized body to the login service. It then
 * passes the returned UserBasic to loginNext, which either emits a navigation intent or calls
 * loginIM. loginIM logs into IM through an ARouter-provided IMProvider, or skips that step when
 * none is found, and then saves the user and emits LoginSuccess. Every path that ends must close
 * whatever loading UI is open: OneLogin's own loading for one-key, and the dialog shown through
 * _baseIntent.
 */
package com.ry.main.ui.vm

import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.LoginType
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tools.EmuCheckTools.checkDeviceEmulator
import com.obreren.common.tools.EmuCheckTools.checkSystemEmulator
import com.obreren.common.tools.EmuCheckTools.isHasLightSensorManager
import com.obreren.common.tools.EmuCheckTools.isHasProximitySensorManager
import com.obreren.common.tools.EmuCheckTools.isHasSetCounterSensorManager
import com.obreren.common.tools.EmuCheckTools.isIntelOrAmdCpu
import com.obreren.common.tools.toastLong
import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.base.BaseIntent
import com.geetest.onelogin.OneLoginHelper
import com.ry.main.R
import com.ry.main.api.LoginByOneKeyPost
import com.ry.main.api.LoginByWechatPost
import com.ry.main.api.getLoginService
import com.ry.main.ui.intent.LoginIntent
import com.ry.umeng.UMengHelper

class LoginViewModel : MviViewModel<LoginIntent>(){

    fun loginByOneKey(processId: String, token: String, authcode: String) {
        // No onStart is passed, so no app loading dialog opens here; the one-key flow's own
        // loading is what stopLoading ends on failure.
        httpCoroutine(getLoginService().loginByOneKey(
            isIntelOrAmdCpu = isIntelOrAmdCpu(),
            hasSystemEmulator = checkSystemEmulator(),
            hasDeviceEmulator = checkDeviceEmulator(),
            hasLightSensor = isHasLightSensorManager(BaseApplication.instance),
            hasProximitySensor = isHasProximitySensorManager(BaseApplication.instance),
            hasSetCounterSensor = isHasSetCounterSensorManager(BaseApplication.instance),
            rspSMS = LoginByOneKeyPost(processId, token, authcode).toRequestBody()
        ), onComplete = { isSuccess, msg ->
            if (!isSuccess) {
                OneLoginHelper.with().stopLoading()
                // No user is known yet, so the user id is null and the reason is "httpError-" plus
                // the message.
                UMengHelper.analyticLoginFailed(BaseApplication.instance, MMKVDevice.androidId, LoginType.OneKey.type, "httpError-$msg", null)
            }
        }) {
            loginNext(LoginType.OneKey, it.data)
        }
    }

    fun loginByWechat(token: String) {
        // WeChat shows the app loading dialog in onStart, so this failure branch and every later
        // end point must dismiss it.
        httpCoroutine2(getLoginService().loginByWechat(
            isIntelOrAmdCpu = isIntelOrAmdCpu(),
            hasSystemEmulator = checkSystemEmulator(),
            hasDeviceEmulator = checkDeviceEmulator(),
            hasLightSensor = isHasLightSensorManager(BaseApplication.instance),
            hasProximitySensor = isHasProximitySensorManager(BaseApplication.instance),
            hasSetCounterSensor = isHasSetCounterSensorManager(BaseApplication.instance),
            rspSMS = LoginByWechatPost(token).toRequestBody()
        ), onStart = {
            emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        }, onComplete = { isSuccess, msg ->
            if (!isSuccess) {
                UMengHelper.analyticLoginFailed(BaseApplication.instance, MMKVDevice.androidId, LoginType.Wechat.type, "httpError-$msg", null)
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }
        }) {
            loginNext(LoginType.Wechat, it.data)
        }
    }

    /**
     * Routes by registration and avatar-auth state. Unregistered users go to ToCompleteInfo. A
     * registered woman with needRealAvatarAuth is routed by realAvatarAuthState: Success goes to
     * IM, Review emits ToRealAvatarAuthInReview, and any other state emits ToRealAvatarAuth.
     * Everyone else goes to IM. For example, registered, Woman, needRealAvatarAuth true and state
     * Review opens the in-review screen and never logs into IM.
     */
    private fun loginNext(loginType: LoginType, userInfo: UserBasic) {
        // Logged before branching, so the HTTP success event is recorded for unregistered users
        // too.
        UMengHelper.analyticLoginEvent(BaseApplication.instance, MMKVDevice.androidId, loginType.type, "loginHttpSuccess", userInfo.userId.toString())
        if (userInfo.isRegistered) {
            if (userInfo.needRealAvatarAuth && userInfo.gender == Gender.Woman.type) {
                when (userInfo.realAvatarAuthState) {
                    AuthState.Success.state -> {
                        loginIM(loginType, userInfo)
                    }
                    AuthState.Review.state -> {
                        if (loginType == LoginType.OneKey) {
                            OneLoginHelper.with().stopLoading()
                        }
                        // The dialog is dismissed before the navigation intent, so it does not
                        // stay open over the next screen.
                        emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                        emitCoroutine(_intent, LoginIntent.ToRealAvatarAuthInReview)
                    }
                    else -> {
                        if (loginType == LoginType.OneKey) {
                            OneLoginHelper.with().stopLoading()
                        }
                        emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                        emitCoroutine(_intent, LoginIntent.ToRealAvatarAuth(userInfo))
                    }
                }
            } else {
                loginIM(loginType, userInfo)
            }
        } else {
            // This passes false, while the IM success path passes true, which keeps the two
            // success outcomes apart in analytics.
            UMengHelper.analyticLoginSuccess(BaseApplication.instance, MMKVDevice.androidId, loginType.type, userInfo.userId.toString(), false)
            if (loginType == LoginType.OneKey) {
                OneLoginHelper.with().stopLoading()
            }
            emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            // The upload and auth flags are forwarded so the completion screen knows which avatar
            // steps apply.
            emitCoroutine(_intent, LoginIntent.ToCompleteInfo(userInfo.userId.toString(), userInfo.needUploadRealAvatar, userInfo.needRealAvatarAuth))
        }
    }

    private fun loginIM(loginType: LoginType, userInfo: UserBasic) {
        // This shows the dialog again, which covers one-key logins where no dialog was open yet.
        emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        // The type is saved before the IM result arrives, so it is stored even when IM login then
        // fails.
        MMKVDevice.recentLoginType = loginType.type
        val callBack = object : IMCallBack {

            // The loading UI is closed and the user is handed to MMKVUser.loginSuccess before
            // LoginSuccess is emitted, so whoever reacts to that intent runs after the user has
            // been stored.
            override fun onSuccess() {
                UMengHelper.analyticLoginSuccess(BaseApplication.instance, MMKVDevice.androidId, loginType.type, userInfo.userId.toString(), true)
                if (loginType == LoginType.OneKey) {
                    OneLoginHelper.with().stopLoading()
                }
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                MMKVUser.loginSuccess(userInfo)
                emitCoroutine(_intent, LoginIntent.LoginSuccess)
            }

            // The user is neither saved nor navigated anywhere, so the screen stays on login. With
            // errorCode 500, for example, the toast reads the login_error text followed by " -
            // 500".
            override fun onError(errorCode: Int) {
                UMengHelper.analyticLoginFailed(BaseApplication.instance, MMKVDevice.androidId, loginType.type, "IMLoginError-${errorCode}", userInfo.userId.toString())
                if (loginType == LoginType.OneKey) {
                    OneLoginHelper.with().stopLoading()
                }
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                toastLong(R.string.login_error.asString() + " - $errorCode")
            }
        }
        // 没有 IM 服务时（消息模块不在）跳过 IM 登录
        val imProvider = ARouter.getInstance().build("/message/provider/im").navigation() as? IMProvider
        // The same callback serves both branches, so skipping IM still runs the full success path.
        if (imProvider == null) callBack.onSuccess() else imProvider.loginIM(userInfo.userId.toString(), userInfo.imSign, callBack)
    }
}
