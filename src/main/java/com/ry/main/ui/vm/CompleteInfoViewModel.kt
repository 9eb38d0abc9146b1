/*
 * Drives the profile-completion step: it fetches a random nickname, compresses and uploads an
 * avatar to Tencent COS, submits the profile, then either routes to real-avatar authentication or
 * logs into IM. The avatar path runs uploadAvatar, then the imgCompress callback, then
 * getCosCredential, then the upload listener. The submit path runs completeInfo, then loginNext,
 * then loginIM. Results reach the UI only through emitCoroutine on _intent and _baseIntent, and
 * each terminal branch dismisses the loading dialog it opened.
 */
package com.ry.main.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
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
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastLong
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R
import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.base.BaseIntent
import com.ry.main.api.CompleteInfoPost
import com.ry.main.api.getLoginService
import com.ry.main.ui.intent.CompleteInfoIntent
import com.ry.umeng.UMengHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompleteInfoViewModel : MviViewModel<CompleteInfoIntent>() {

    /**
     * 随机昵称
     */
    fun randomNickname() {
        // The nickname comes straight from the response data. This call shows no loading dialog
        // and has no failure handling of its own.
        httpCoroutine2(getLoginService().randomNickname()) {
            emitCoroutine(_intent, CompleteInfoIntent.ShowRandomNickname(it.data))
        }
    }

    /**
     * 上传头像
     *  先压缩头像,再获取腾讯云凭证后上传
     */
    fun uploadAvatar(lifecycleOwner: LifecycleOwner, userId: String, imgPath: String, uploadId: String?) {
        // Logged before compression starts, so the attempt is recorded even when later steps fail.
        UMengHelper.analyticRegisterCompleteInfo(
            BaseApplication.instance,
            userId,
            "uploadAvatar"
        )
        // Work starts on IO, and only the dialog emission is switched to Main.
        viewModelScope.launch(Dispatchers.IO) {
            // 主线程显示加载框
            withContext(Dispatchers.Main) {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            }
            // 压缩头像
            imgCompress(lifecycleOwner, imgPath){
                // Receives the compressed file path as it, which replaces the original imgPath for
                // the upload.
                getCosCredential(userId, it, uploadId)
            }
        }
    }

    private fun getCosCredential(userId: String, imgPath: String, uploadId: String?) {
        // Credentials are fetched for every upload. A failed request dismisses the dialog here,
        // while a successful one leaves it open until a listener callback dismisses it.
        httpCoroutine(getLoginService().getCosCredential(), onStart = {
            emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        }, onComplete = { isSuccess, _ ->
            if (!isSuccess) {
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }
        }) {
            // The COS service must be built from the fresh credential before uploadUserAvatar is
            // called on the same instance.
            TencentCosTools.getInstance().createCosService(it.data)
            TencentCosTools.getInstance().uploadUserAvatar(userId, imgPath, uploadId, object : CosSingleUploadListener {
                override fun onSuccess(cosUrl: String) {
                    UMengHelper.analyticRegisterCompleteInfo(
                        BaseApplication.instance,
                        userId,
                        "uploadAvatarSuccess"
                    )
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    // The dialog is dismissed first, and then the UI receives the remote URL of
                    // the uploaded avatar.
                    emitCoroutine(_intent, CompleteInfoIntent.UploadSuccess(cosUrl))
                }

                override fun onFail(code: Int, msg: String) {
                    UMengHelper.analyticRegisterCompleteInfo(
                        BaseApplication.instance,
                        userId,
                        "uploadAvatarFailed"
                    )
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    // Appends the numeric code to the message, for example "<error_upload text> -
                    // 403".
                    toastShort(asString(R.string.error_upload) + " - $code")
                }

                // Progress and multipart-init events are ignored, so the UI shows only the loading
                // dialog.
                override fun onInitMultipleUploadSuccess(uploadId: String) {}

                override fun onProgress(totalSize: Long, currentSize: Long) {}
            })
        }
    }


    /**
     * 完善信息
     */
    fun completeInfo(
        userId: String,
        avatar: String,
        nickname: String,
        gender: Int,
        birthday: String,
        inviteCode: String
    ) {
        // CompleteInfoPost takes gender before nickname, so the positional order differs from this
        // method's parameters. A blank invite code such as "  " is sent as null.
        val completeInfoPost = CompleteInfoPost(userId, avatar, gender, nickname, birthday, inviteCode.ifBlank { null })
        httpCoroutine2(getLoginService().completeInfo(completeInfoPost.toRequestBody()), onStart = {
            emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        }, onComplete = { isSuccess, errorMsg ->
            if (!isSuccess) {
                // Only the failure branch dismisses the dialog. On success it stays open because
                // loginNext and loginIM end the flow.
                UMengHelper.analyticRegisterFailed(BaseApplication.instance, userId, "httpError-$errorMsg")
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            } else {
                UMengHelper.analyticRegisterSuccess(BaseApplication.instance, userId)
            }
        }) {
            // Set as soon as the server accepts the profile, before any auth or IM routing.
            MMKVUser.isFirstLogin = true
            // The login type is recovered from the value stored on the device, and loginIM writes
            // that same value back.
            loginNext(LoginType.getLoginType(MMKVDevice.recentLoginType), it.data)
        }
    }

    private fun loginNext(loginType: LoginType, userInfo: UserBasic) {
        // Only users of the Woman gender type who are flagged needRealAvatarAuth are gated.
        // Everyone else goes straight to IM login.
        if (userInfo.gender == Gender.Woman.type && userInfo.needRealAvatarAuth) {
            when (userInfo.realAvatarAuthState) {
                // A completed auth lets login continue as normal.
                AuthState.Success.state -> {
                    loginIM(loginType, userInfo)
                }
                // An auth under review stops login and sends the UI to the waiting screen.
                AuthState.Review.state -> {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    emitCoroutine(_intent, CompleteInfoIntent.ToRealAvatarAuthInReview)
                }
                else -> {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    emitCoroutine(_intent, CompleteInfoIntent.ToRealAvatarAuth(userInfo))
                }
            }
        } else {
            loginIM(loginType, userInfo)
        }
    }

    /**
     * 登陆IM
     */
    private fun loginIM(loginType: LoginType, userInfo: UserBasic) {
        // Shown again because loginIM is reached both with the dialog already open and after other
        // branches.
        emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        MMKVDevice.recentLoginType = loginType.type
        val callBack = object : IMCallBack {
            override fun onSuccess() {
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                UMengHelper.analyticRegisterSuccess(BaseApplication.instance, userInfo.userId.toString())
                // The user is persisted as logged in only after IM succeeds, or after IM is
                // skipped.
                MMKVUser.loginSuccess(userInfo)
                emitCoroutine(_intent, CompleteInfoIntent.LoginSuccess)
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
                // Login fails with a toast such as "<login_error text> - 6017", and no intent is
                // emitted.
                toastLong(asString(com.ry.main.R.string.login_error) + " - $errorCode")
            }
        }
        // 没有 IM 服务时（消息模块不在）跳过 IM 登录
        val imProvider = ARouter.getInstance().build("/message/provider/im").navigation() as? IMProvider
        // When the route does not resolve to an IMProvider, onSuccess runs synchronously, so login
        // completes without IM.
        if (imProvider == null) callBack.onSuccess() else imProvider.loginIM(userInfo.userId.toString(), userInfo.imSign, callBack)
    }

}
