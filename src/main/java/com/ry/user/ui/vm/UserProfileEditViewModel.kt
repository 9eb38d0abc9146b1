/*
 * Drives a profile edit screen: it loads the user's profile and its completeness, uploads an
 * avatar or voice intro, saves profile fields and reports the location. Server replies become
 * UserProfileEditIntent values on _intent, and loading-dialog events go to _baseIntent. Each media
 * upload shows the dialog, fetches a COS credential, builds a COS service from it, uploads the
 * file, dismisses the dialog, then sends the returned URL to the server.
 */
package com.ry.user.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.TencentCosPathWrap
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.user.api.UserIdPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.UserProfileEditIntent
import java.net.URLEncoder
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileEditViewModel : MviViewModel<UserProfileEditIntent>() {

    /**
     * Read from MMKVUser once, on first use, and reused by getSelfProfile; the upload paths read
     * MMKVUser.userId directly each time.
     */
    private val userId: Long by lazy { MMKVUser.userId }

    /**获取用户自己的档案*/
    fun getSelfProfile() {
        httpCoroutine(getUserService().getUserProfile(UserIdPost(userId).toRequestBody())) {
            emitCoroutine(_intent, UserProfileEditIntent.ShowUserInfo(it.data))
        }
    }

    /**档案完整度*/
    fun profileProgress() {
        httpCoroutine(getUserService().profileProgress()) {
            emitCoroutine(_intent, UserProfileEditIntent.ShowProfileProgress(it.data))
        }
    }

    /**上传头像*/
    fun uploadAvatar(lifecycleOwner: LifecycleOwner, imgPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The dialog event is emitted on the main dispatcher, although the launch itself runs
            // on IO.
            withContext(Dispatchers.Main) { emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog()) }
            imgCompress(lifecycleOwner, imgPath) {
                // Here it is the compressed image's path, used both to build the COS key and as
                // the file to upload.
                val cosPath = TencentCosPathWrap.wrapAvatar(MMKVUser.userId.toString(), it)
                uploadMediaToCos(it, cosPath) {
                    // In this callback it is the uploaded file's COS URL, and the dialog has
                    // already been dismissed before updateProfile runs.
                    val map = hashMapOf<String, Any>(Pair("avatar", it))
                    updateProfile(map)
                }
            }
        }
    }

    /**更新用户档案*/
    fun updateProfile(map: HashMap<String, Any>) {
        httpCoroutine(getUserService().updateProfile(map.toRequestBody())) {
            // The sent map is emitted together with the reply data, for example {avatar=url} after
            // an avatar upload.
            emitCoroutine(_intent, UserProfileEditIntent.UpdateProfile(map, it.data))
        }
    }

    /**上传语音介绍
     * @param audioPath 上传的本地路径
     * @param duration 时长
     * */
    fun updateAudioIntro(audioPath: String, duration: Long) {
        emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
        val cosPath = TencentCosPathWrap.wrapAudioIntro(MMKVUser.userId.toString(), audioPath)
        uploadMediaToCos(audioPath, cosPath) { cosUrl ->
            val map = hashMapOf<String, Any>(Pair("voiceUrl", cosUrl), Pair("voiceDuration", duration))
            // onComplete ignores its arguments and dismisses the dialog after the save request,
            // and onSuccess emits the COS URL and duration rather than the server's reply.
            httpCoroutine2(getUserService().updateAudioIntro(map.toRequestBody()), onComplete = { _, _ ->
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }, onSuccess = { emitCoroutine(_intent, UserProfileEditIntent.UpdateAudioIntro(cosUrl, duration)) })
        }
    }

    /**上传腾讯云COS*/
    private fun uploadMediaToCos(path: String, cosPath: String, onSuccess: (cosUrl: String) -> Unit = {}) {
        // A new credential is fetched for every upload; if that request reports failure, only the
        // dialog is dismissed here.
        httpCoroutine2(getUserService().getCosCredential(), onComplete = { isSuccess, _ ->
            if (!isSuccess) {
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }
        }, onSuccess = {
            TencentCosTools.getInstance().createCosService(it.data)
            TencentCosTools.getInstance().upload(path, cosPath, null, object : CosSingleUploadListener {
                override fun onInitMultipleUploadSuccess(uploadId: String) {}
                override fun onSuccess(cosUrl: String) {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    onSuccess.invoke(cosUrl)
                }

                override fun onProgress(totalSize: Long, currentSize: Long) {}
                // A failed upload dismisses the dialog and shows a toast with the error code, and
                // the caller's onSuccess is not invoked.
                override fun onFail(code: Int, msg: String) {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    toastShort("${asString(R.string.error_upload)} - $code")
                }
            })
        })
    }

    /**上传所在地区，省市名先做URL编码*/
    fun uploadLocation(province: String, city: String) {
        // Province and city are URL-encoded as UTF-8, so a space becomes +, and no result handler
        // is passed.
        httpCoroutine(getUserService().uploadLocation(URLEncoder.encode(province, "UTF-8"), URLEncoder.encode(city, "UTF-8")), false, false)
    }
}
