/*
 * Drives phone sign-in: it requests SMS codes and logs users in by SMS code, password or WeChat
 * token, then routes the returned user to the next step. Each login request carries the same six
 * emulator and sensor checks as leading arguments. A successful login response goes to loginNext,
 * which records the login type and sends the user to profile completion, to real-avatar
 * verification, or on to loginIM. loginIM signs in to IM through an optional provider, and only
 * its success saves the user and emits LoginSuccess. The loading dialog shown in onStart is
 * dismissed on the failure and routing paths shown here.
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
import com.obreren.common.tools.EmuCheckTools
import com.obreren.common.tools.MD5Tools
import com.obreren.common.tools.toastLong
import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.base.BaseIntent
import com.ry.main.R
import com.ry.main.api.GetSMSPost
import com.ry.main.api.LoginByPasswordPost
import com.ry.main.api.LoginBySMSPost
import com.ry.main.api.LoginByWechatPost
import com.ry.main.api.getLoginService
import com.ry.main.ui.intent.MobileLoginIntent
import com.ry.umeng.UMengHelper

/**
 * 注册登录页面
 */
class MobileLoginViewModel : MviViewModel<MobileLoginIntent>() {

    /**
     * Logs "getSMS" before the request, then "getSMSSuccess" or "getSMSFailed" afterwards; the UI
     * receives GetSMSResult either way.
     */
    fun getSMSCode(mobile: String) {
        UMengHelper.analyticLoginEvent(
            BaseApplication.instance,
            MMKVDevice.androidId,
            LoginType.SMSCode.type,
            "getSMS",
            null
        )

        httpCoroutine(
            getLoginService().getSMSCode(
                GetSMSPost(
                    mobile
                ).toRequestBody()
            ),
            onComplete = { handled, _ ->
                if (!handled) {
                    // Failure is reported only when onComplete's first argument is false; this
                    // request shows no loading dialog, so there is none to dismiss.
                    UMengHelper.analyticLoginEvent(
                        BaseApplication.instance,
                        MMKVDevice.androidId,
                        LoginType.SMSCode.type,
                        "getSMSFailed",
                        null
                    )
                    // A failed request yields GetSMSResult(false, null), so the UI gets no code to
                    // use.
                    emitCoroutine(_intent, MobileLoginIntent.GetSMSResult(false, null))
                }
            }
        ) {
            UMengHelper.analyticLoginEvent(
                BaseApplication.instance,
                MMKVDevice.androidId,
                LoginType.SMSCode.type,
                "getSMSSuccess",
                null
            )
            // On success the code from the response body is passed to the UI along with true.
            emitCoroutine(_intent, MobileLoginIntent.GetSMSResult(true, it.data.code))
        }
    }

    fun loginBySMS(mobile: String, code: String) {
        // The six EmuCheckTools values are positional arguments to the service call, so their
        // order must match the parameter order of loginBySMS in the login service.
        httpCoroutine2(
            getLoginService().loginBySMS(
                EmuCheckTools.checkSystemEmulator(),
                EmuCheckTools.checkDeviceEmulator(),
                EmuCheckTools.isIntelOrAmdCpu(),
                EmuCheckTools.isHasLightSensorManager(BaseApplication.instance),
                EmuCheckTools.isHasProximitySensorManager(BaseApplication.instance),
                EmuCheckTools.isHasSetCounterSensorManager(BaseApplication.instance),
                LoginBySMSPost(
                    mobile,
                    code
                ).toRequestBody()
            ),
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            },
            onComplete = { handled, msg ->
                if (!handled) {
                    // The reason string joins the message onto a fixed prefix, so a msg of
                    // "timeout" is logged as "httpError-timeout".
                    UMengHelper.analyticLoginFailed(
                        BaseApplication.instance,
                        MMKVDevice.androidId,
                        LoginType.SMSCode.type,
                        "httpError-$msg",
                        null
                    )
                    // The dialog is dismissed here only on failure; on success it stays up until
                    // loginNext routes the user.
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                }
            }
        ) {
            loginNext(LoginType.SMSCode, it.data)
        }
    }

    fun loginByPassword(mobile: String, password: String) {
        // Uses the same emulator-check argument list as loginBySMS, in the same order.
        httpCoroutine2(
            getLoginService().loginByPassword(
                EmuCheckTools.checkSystemEmulator(),
                EmuCheckTools.checkDeviceEmulator(),
                EmuCheckTools.isIntelOrAmdCpu(),
                EmuCheckTools.isHasLightSensorManager(BaseApplication.instance),
                EmuCheckTools.isHasProximitySensorManager(BaseApplication.instance),
                EmuCheckTools.isHasSetCounterSensorManager(BaseApplication.instance),
                LoginByPasswordPost(
                    mobile,
                    MD5Tools.getMD5String(password)
                ).toRequestBody()
            ),
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            },
            onComplete = { handled, msg ->
                if (!handled) {
                    UMengHelper.analyticLoginFailed(
                        BaseApplication.instance,
                        MMKVDevice.androidId,
                        LoginType.Password.type,
                        "httpError-$msg",
                        null
                    )
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                }
            }
        ) {
            loginNext(LoginType.Password, it.data)
        }
    }

    fun loginByWechat(token: String) {
        // A WeChat token replaces mobile and code; the emulator checks and failure handling are
        // the same as for the other two login methods.
        httpCoroutine2(
            getLoginService().loginByWechat(
                EmuCheckTools.checkSystemEmulator(),
                EmuCheckTools.checkDeviceEmulator(),
                EmuCheckTools.isIntelOrAmdCpu(),
                EmuCheckTools.isHasLightSensorManager(BaseApplication.instance),
                EmuCheckTools.isHasProximitySensorManager(BaseApplication.instance),
                EmuCheckTools.isHasSetCounterSensorManager(BaseApplication.instance),
                LoginByWechatPost(
                    token
                ).toRequestBody()
            ),
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            },
            onComplete = { handled, msg ->
                if (!handled) {
                    UMengHelper.analyticLoginFailed(
                        BaseApplication.instance,
                        MMKVDevice.androidId,
                        LoginType.Wechat.type,
                        "httpError-$msg",
                        null
                    )
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                }
            }
        ) {
            loginNext(LoginType.Wechat, it.data)
        }
    }

    /**
     * Receives the user from any of the three login calls and picks the next screen; it must run
     * with the loading dialog still showing, since every branch either dismisses it or hands over
     * to loginIM.
     */
    private fun loginNext(loginType: LoginType, userInfo: UserBasic) {
        // The login type is stored before any branch, so it is recorded even for users sent to
        // profile completion or to avatar verification.
        MMKVDevice.recentLoginType = loginType.type
        UMengHelper.analyticLoginEvent(
            BaseApplication.instance,
            MMKVDevice.androidId,
            loginType.type,
            "loginHttpSuccess",
            userInfo.userId.toString()
        )

        // Registered users continue toward IM login; unregistered ones go to profile completion
        // without IM.
        if (userInfo.isRegistered) {
            // Verification blocks login only when both conditions hold; any other registered user
            // goes straight to loginIM.
            if (userInfo.needRealAvatarAuth && userInfo.gender == Gender.Woman.type) {
                // Success proceeds to IM login, Review shows the in-review screen, and any other
                // state sends the user to the verification screen with their data.
                when (userInfo.realAvatarAuthState) {
                    AuthState.Success.state -> {
                        loginIM(loginType, userInfo)
                    }
                    AuthState.Review.state -> {
                        // 审核中
                        emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                        emitCoroutine(_intent, MobileLoginIntent.ToRealAvatarAuthInReview)
                    }
                    else -> {
                        emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                        emitCoroutine(_intent, MobileLoginIntent.ToRealAvatarAuth(userInfo))
                    }
                }
            } else
                loginIM(loginType, userInfo)
        } else {
            // The last argument is false here and true after a successful IM login, which
            // separates new registrations from completed logins.
            UMengHelper.analyticLoginSuccess(
                BaseApplication.instance,
                MMKVDevice.androidId,
                loginType.type,
                userInfo.userId.toString(),
                false
            )
            emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            // Passes the user id as text plus the two avatar flags, so the completion screen knows
            // whether an avatar upload and verification are still required.
            emitCoroutine(
                _intent, MobileLoginIntent.ToCompleteInfo(
                    userInfo.userId.toString(),
                    userInfo.needUploadRealAvatar,
                    userInfo.needRealAvatarAuth
                )
            )
        }
    }

    /**
     * Finishes login for a registered user: the user is saved only after IM sign-in succeeds, and
     * on failure the user stays on this screen with a toast.
     */
    private fun loginIM(loginType: LoginType, userInfo: UserBasic) {
        // Shows the dialog again so it covers the IM sign-in; the dialog from the HTTP call may
        // still be up.
        emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        val callBack = object : IMCallBack {
            override fun onSuccess() {
                UMengHelper.analyticLoginSuccess(
                    BaseApplication.instance,
                    MMKVDevice.androidId,
                    loginType.type,
                    userInfo.userId.toString(),
                    true
                )
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                // The user is stored locally only here, after IM success, so an IM error leaves no
                // logged-in state behind.
                MMKVUser.loginSuccess(userInfo)
                emitCoroutine(
                    _intent, MobileLoginIntent.LoginSuccess
                )
            }

            override fun onError(errorCode: Int) {
                UMengHelper.analyticLoginFailed(
                    BaseApplication.instance,
                    MMKVDevice.androidId,
                    loginType.type,
                    "IMLoginError-$errorCode",
                    userInfo.userId.toString()
                )
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                // The toast joins the login_error string and the code; code 6014 appears as
                // "<login_error text> - 6014".
                toastLong(asString(R.string.login_error) + " - " + errorCode)
            }
        }
        // 没有 IM 服务时（消息模块不在）跳过 IM 登录
        val imProvider = ARouter.getInstance().build("/message/provider/im").navigation() as? IMProvider
        // The provider gets the user id as text and the imSign from the login response, and it
        // reports back through callBack.
        if (imProvider == null) callBack.onSuccess() else imProvider.loginIM(userInfo.userId.toString(), userInfo.imSign, callBack)
    }
}
