/*
 * Drives the upload flow of the image-verification screen. A local image is compressed, a COS
 * credential is fetched, and the file is uploaded to a per-user COS path. The result is then
 * emitted as an intent. Avatar and real-face uploads share one pipeline and differ only by a
 * Boolean. The Boolean picks the COS path and the final step: an avatar URL goes on to
 * updateAvatar, while a real-face URL is emitted with the width and height. submitAuth takes such
 * a URL with its dimensions and maps the server's Boolean reply to Success or Review. A loading
 * dialog opens before compression and is closed by whichever step ends the chain.
 */
package com.ry.user.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.AuthState
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.TencentCosPathWrap
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.user.api.SubmitRealAvatarPost
import com.ry.user.api.userService
import com.ry.user.ui.intent.AuthRealAvatarIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * 形象认证 View Model
 * 前端逻辑为压缩图片->上传图片到cos->成功后更新头像或回调实人照地址；失败时提示错误
 */
class AuthRealAvatarViewModel :
    MviViewModel<AuthRealAvatarIntent>() {
    /**
     * 上传头像
     */
    fun uploadAvatar(
        lifecycleOwner: LifecycleOwner,
        media: LocalMediaEntity,
        token: String,
        userId: String,
    ) = compressUpload(true, lifecycleOwner, media, token, userId)

    /**
     * 上传实人照
     */
    fun uploadRealFace(
        lifecycleOwner: LifecycleOwner,
        media: LocalMediaEntity,
        token: String,
        userId: String,
    ) = compressUpload(false, lifecycleOwner, media, token, userId)

    /**
     * The uploadAvatar flag is carried unchanged through compression, the credential request and
     * the COS callback, so one path serves both upload kinds.
     */
    private fun compressUpload(
        uploadAvatar: Boolean,
        lifecycleOwner: LifecycleOwner,
        media: LocalMediaEntity,
        token: String,
        userId: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Work starts on the IO dispatcher, so the show-dialog intent is switched to Main
            // before compression begins.
            withContext(Dispatchers.Main) { _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog()) }
            // Compression is tied to the given lifecycle owner, and its callback receives the path
            // that becomes the upload source.
            imgCompress(
                lifecycleOwner, media.path
            ) {
                // Width and height come from the original media entity rather than the compressed
                // file, and only the real-face result carries them.
                uploadSingleMedia(uploadAvatar, it, media.width, media.height, token, userId)
            }
        }
    }

    /**
     * 上传单张图片
     */
    private fun uploadSingleMedia(
        isUploadAvatar: Boolean,
        imgPath: String,
        width: Int,
        height: Int,
        token: String,
        userId: String,
    ) = httpCoroutine(userService.getCosCredential(), onStart = {
        _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog())
    }, onComplete = { success, _ ->
        if (!success) _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
    }, onSuccess = {
        TencentCosTools.getInstance().createCosService(it.data)
        //头像与实人照路径不同
        val cosFilePath = if (isUploadAvatar)
            TencentCosPathWrap.wrapAvatar(userId, imgPath)
        else
            TencentCosPathWrap.wrapUserCosDir(
                userId, imgPath, "avtar_auth"
            )
        TencentCosTools.getInstance().upload(imgPath,
            cosFilePath,
            null,
            object : CosSingleUploadListener {
                // The multipart-init and progress callbacks are left empty, and only the final
                // outcome drives this screen.
                override fun onInitMultipleUploadSuccess(uploadId: String) {}

                override fun onProgress(totalSize: Long, currentSize: Long) {}

                override fun onSuccess(cosUrl: String) {
                    // The dialog is closed here because the credential request's onComplete closes
                    // it only when that request fails.
                    _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                    //头像上传成功后更新头像，实人照则回调上传结果
                    if (isUploadAvatar) updateAvatar(token, cosUrl)
                    else _intent.emitCoroutine(
                        AuthRealAvatarIntent.UploadRealFaceSuccess(cosUrl, width, height)
                    )
                }

                override fun onFail(code: Int, msg: String) {
                    // On failure the dialog closes and no intent is emitted, so the screen gets
                    // only the toast.
                    _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                    // The toast joins the localized upload-error text and the COS code, so code
                    // 403 shows as the text followed by " - 403".
                    toastShort("${asString(R.string.error_upload)} - $code")
                }
            })
    })

    /**
     * 更新头像
     */
    private fun updateAvatar(token: String, avatarUrl: String) = httpCoroutine(
        userService.updateAvatar(
            token, HashMap<String, String>().apply { this["avatar"] = avatarUrl }.toRequestBody()
        ), onSuccess = {
            _intent.emitCoroutine(AuthRealAvatarIntent.UploadAvatarSuccess(avatarUrl))
        })

    /**
     * 提交形象认证资料
     */
    fun submitAuth(
        token: String,
        cosUrl: String,
        width: Int,
        height: Int,
    ) = httpCoroutine(
        userService.submitRealAvatar(
            token, SubmitRealAvatarPost(cosUrl, width, height).toRequestBody()
        ), onSuccess = {
            _intent.emitCoroutine(
                AuthRealAvatarIntent.ShowAuthState(
                    if (it.data!!) AuthState.Success
                    else AuthState.Review
                )
            )
        })
}
