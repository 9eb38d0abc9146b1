/*
 * Uploads local security-check media to cloud storage and separately submits a video URL to the
 * server. mediaDispose wraps local paths into upload entries. upload then fetches storage
 * credentials, builds the storage service and hands the list to the multi-upload tool. One loading
 * dialog is shown before the credential request. It is dismissed when the credential call fails,
 * or when the upload later succeeds or fails. commitVideo is independent of the upload path.
 * onCleared cancels any multi-upload still running.
 */
package com.ry.user.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tencentcos.CosMultiUploadListener
import com.obreren.common.tencentcos.CosType
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tencentcos.UploadMultiTools
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.user.api.UploadVideoPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.SecureLimitIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecureLimitViewModel : MviViewModel<SecureLimitIntent>() {

    /**
     * Emits CommitVideoSuccess only when completion reports success. A failed submit emits nothing
     * from here.
     */
    fun commitVideo(videoUrl: String) {
        val requestParams = UploadVideoPost(videoUrl)
        getUserService().uploadSecureVideo(requestParams.toRequestBody()).httpCoroutine(onComplete = { code, _ ->
            if (code) {
                _intent.emitCoroutine(SecureLimitIntent.CommitVideoSuccess)
            }
        })
    }


    fun mediaDispose(result: List<LocalMediaEntity>?) {
        val mediaList: ArrayList<MediaUploadEntity> = ArrayList()
        result?.forEach {
            val media = MediaUploadEntity(videoPath = it.path)
            mediaList.add(media)
        }

        // A null or empty result builds no entries, so no credential request or dialog is started.
        if (mediaList.isNullOrEmpty()) {
            return
        }
        upload(mediaList)
    }

    fun upload(mediaList: List<MediaUploadEntity>) {
        // The storage service must be created from the fetched credentials before the multi-upload
        // starts. The upload key joins MMKVUser.userId with the SecureLimit type. If the
        // credential call fails, onComplete dismisses the dialog, since the upload was never
        // started.
        getUserService().getCosCredential().httpCoroutine2(
            onStart = {
                //在请求前执行，一般用来做loading
                _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(asString(R.string.uploading)))
            },
            onSuccess = {
                //处理客户端内部的逻辑
                TencentCosTools.getInstance().createCosService(it.data)
                UploadMultiTools.getInstance().updateMultiIMedia(
                    "${MMKVUser.userId}${CosType.SecureLimit.type}",
                    mediaList,
                    object : CosMultiUploadListener {
                        // The same mediaList passed in is handed back in UpLoadSuccess.
                        override fun onSuccess() {
                            _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                            _intent.emitCoroutine(SecureLimitIntent.UpLoadSuccess(mediaList))
                        }

                        // On failure the dialog is closed and a toast is shown, but code and msg
                        // are ignored and no intent is emitted.
                        override fun onFail(code: Int, msg: String) {
                            _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                            toastShort(R.string.upload_fail)
                        }
                    })
            },
            onComplete = { code, _ ->
                if (!code)
                    _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
            })
    }

    private fun compressUpload(lifecycleOwner: LifecycleOwner, mediaList: List<MediaUploadEntity>) {

        // Work runs on the IO dispatcher, and only the dialog emission is switched to Main.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(asString(R.string.compressing)))
            }
            // An image is compressed only when it has a local path, no compressed path, no
            // uploaded URL, and a non-empty uploadId. Other entries pass through unchanged.
            mediaList.forEach { media ->
                if (media.imagePath.isNotEmpty() && media.imageCompressPath.isEmpty() && media.imageUrl.isEmpty() && !media.uploadId.isNullOrEmpty()) {
                    imgCompress(lifecycleOwner, media.imagePath) {
                        media.imageCompressPath = it
                    }
                }
            }
            upload(mediaList)
        }
    }

    /**
     * Cancels any multi-upload in progress when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        UploadMultiTools.getInstance().cancelUpload()
    }
}
