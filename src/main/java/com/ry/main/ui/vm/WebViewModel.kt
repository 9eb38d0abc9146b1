/*
 * Compresses and uploads photos or videos chosen from a web page, and reports back through intents
 * that carry the JavaScript method name to call. compressUpload shows loading and compresses one
 * item on the IO dispatcher. It then passes the compressed path to uploadSingleMedia, which
 * requests a credential from loginService and hands success to
 * WebViewModelUploadSingleMediaClosure3. multiCompressUpload runs
 * WebViewModelMultiCompressUploadClosure on IO, and multiUpload requests a credential from
 * mainService and hands success to WebViewModelMultiUploadClosure3. Loading dialogs go out on
 * _baseIntent and page results on _intent.
 */
package com.ry.main.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.asString
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.videoCompress
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.main.api.loginService
import com.ry.main.api.mainService
import com.ry.main.ui.intent.WebIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewModel : MviViewModel<WebIntent>() {

    /**
     * 获取token
     */
    val token by lazy(WebViewModelTokenClosure2)

    /**
     * 获取用户id
     */
    val userId by lazy(WebViewModelUserIdClosure2)

    /**
     * 字符串形式的用户id
     */
    val userIdStr by lazy {
        // Built from the lazily loaded userId on first read, then reused.
        userId.toString()
    }

    /**
     * 压缩上传，图片或视频
     */
    fun compressUpload(
        lifecycleOwner: LifecycleOwner,
        media: LocalMediaEntity,
        useType: String,
        callJSMethodName: String
    ) {
        // Runs on IO so compression stays off the main thread; the loading intent is emitted after
        // switching to Main.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // 显示loading
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            }
            // Only Photo and Video are handled; for any other type the coroutine ends once the
            // loading intent is out.
            if (media.mediaType == MediaType.Photo) {
                // The compressed file path is uploaded with the original item's width and height.
                imgCompress(
                    lifecycleOwner,
                    media.path,
                ) { imgPath ->
                    uploadSingleMedia(
                        imgPath,
                        media.width,
                        media.height,
                        useType,
                        callJSMethodName
                    )
                }
            } else if (media.mediaType == MediaType.Video) {
                // Video hands over its compressed path the same way; the progress and message
                // callbacks are left empty.
                videoCompress(
                    lifecycleOwner,
                    media.path,
                    { imgPath ->
                        uploadSingleMedia(
                            imgPath,
                            media.width,
                            media.height,
                            useType,
                            callJSMethodName
                        )
                    },
                    { _, _ ->
                        // 压缩进度
                    },
                    {
                        // 压缩消息
                    }
                )
            }
        }
    }

    /**
     * 上传单个媒体
     */
    private fun uploadSingleMedia(
        imgPath: String,
        width: Int,
        height: Int,
        useType: String,
        callJSMethodName: String
    ) {
        // A credential is fetched before the upload. onStart shows loading again, and onComplete
        // dismisses it only when the request reports failure, leaving the success case to the
        // closure.
        loginService.getCosCredential().httpCoroutine2(
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            }, onComplete = { uploadResult, _ ->
                if (!uploadResult) {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                }
            }, onSuccess = WebViewModelUploadSingleMediaClosure3(
                useType, this, imgPath, width, height, callJSMethodName
            )
        )
    }

    /**
     * 多压缩上传
     */
    fun multiCompressUpload(
        lifecycleOwner: LifecycleOwner,
        mediaList: MutableList<LocalMediaEntity>,
        useType: String,
        callJSMethodName: String
    ) {
        // 压缩图片要在工作线程中进行
        viewModelScope.launch(
            Dispatchers.IO,
            block = WebViewModelMultiCompressUploadClosure(
                mediaList,
                this@WebViewModel,
                useType,
                callJSMethodName,
                lifecycleOwner,
            )
        )
    }

    /**
     * 多文件上传
     */
    fun multiUpload(
        mediaList: List<MediaUploadEntity>,
        useType: String,
        callJSMethodName: String
    ) {
        mainService.getCosCredential().httpCoroutine2(
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog(R.string.uploading.asString()))
            }, onComplete = { uploadResult, _ ->
                if (!uploadResult) {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                    // Even on failure the page receives MultiUploadSuccess with mediaList as
                    // passed in, so the JavaScript callback still runs.
                    emitCoroutine(_intent, WebIntent.MultiUploadSuccess(mediaList, callJSMethodName))
                }
            }, onSuccess = WebViewModelMultiUploadClosure3(
                useType, mediaList, this, callJSMethodName
            )
        )
    }

    /**
     * 分享信息
     */
    fun shareInfo() {
        // On success the response data is sent to the page layer as ShowShareBoard.
        mainService.shareInfo().httpCoroutine {
            emitCoroutine(_intent, WebIntent.ShowShareBoard(it.data))
        }
    }

}
