/*
 * Collects two groups of local images for a blind application, compresses them, uploads them to
 * Tencent COS and submits the resulting URLs. mediaDispose keeps the shared medias list and tells
 * the view which side grew. compressUpload runs compression on the IO dispatcher, then upload
 * fetches a COS credential and starts a multi-file upload, which calls submitApplyBlind on
 * success. A loading dialog is shown through _baseIntent and dismissed on credential or upload
 * failure, and a pending upload is cancelled when the view model is cleared.
 */
package com.ry.blind.ui.vm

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
import com.obreren.mvi.base.BaseIntent
import com.ry.blind.api.SubmitApplyBlindPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.ApplyBlindIntent
import com.ry.user.api.userService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyBlindViewModel : MviViewModel<ApplyBlindIntent>() {

    /**
     * Media picked so far; type-1 picks are inserted at the front and all others are appended.
     */
    val medias = mutableListOf<MediaUploadEntity>()

    fun mediaDispose(type: Int, result: List<LocalMediaEntity>?) {
        val mediaList = mutableListOf<MediaUploadEntity>()
        result?.forEach { img ->
            mediaList.add(
                MediaUploadEntity(
                    imagePath = img.path
                )
            )
        }
        // A null or empty pick changes nothing and emits no intent.
        if (mediaList.isEmpty()) {
            return
        }
        emitCoroutine(
            _intent, if (type == 1) {
                medias.addAll(0, mediaList)
                ApplyBlindIntent.AddForeMediaList(mediaList)
            } else {
                medias.addAll(mediaList)
                ApplyBlindIntent.AddBackMediaList(mediaList)
            }
        )
    }

    fun compressUpload(lifecycleOwner: LifecycleOwner, mediaList: List<MediaUploadEntity>) {
        // The work runs on IO, but the compressing dialog is emitted from the Main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                emitCoroutine(
                    _baseIntent,
                    BaseIntent.ShowLoadingDialog(com.obreren.commonres.R.string.compressing.asString())
                )
            }
            mediaList.forEach { media ->
                if (media.imagePath.isNotEmpty() && media.imageCompressPath.isEmpty() && media.imageUrl.isEmpty()) {
                    // Compression also requires a non-empty uploadId; items without one are passed
                    // to upload unchanged.
                    if (!media.uploadId.isNullOrEmpty()) {
                        lifecycleOwner.imgCompress(media.imagePath) {
                            media.imageCompressPath = it
                        }
                    }
                }
            }
            upload(mediaList)
        }
    }

    private fun upload(mediaList: List<MediaUploadEntity>) {
        httpCoroutine2(userService.getCosCredential(), showErrorMsg = false, onStart = {
            emitCoroutine(
                _baseIntent,
                BaseIntent.ShowLoadingDialog(
                    com.obreren.commonres.R.string.uploading.asString()
                )
            )
        }, onComplete = {isSuccess,_ ->
            if (!isSuccess){
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }
        }) {
            TencentCosTools.getInstance().createCosService(it.data)
            // The upload key prefix is the user id followed by the Album COS type.
            UploadMultiTools.getInstance().updateMultiIMedia("${MMKVUser.userId}${CosType.Album.type}",
                mediaList,
                object : CosMultiUploadListener {
                    override fun onSuccess() {
                        // Submission follows only the listener's success callback, and the loading
                        // dialog is not dismissed here.
                        submitApplyBlind(mediaList)
                    }

                    override fun onFail(code: Int, msg: String) {
                        emitCoroutine(
                            _baseIntent,
                            BaseIntent.DismissLoadingDialog
                        )
                        com.obreren.commonres.R.string.upload_fail.toastShort()
                    }
                })
        }
    }

    fun submitApplyBlind(mediaList: List<MediaUploadEntity>) {
        val urlList = mutableListOf<String>()
        mediaList.forEach {
            urlList.add(it.imageUrl)
        }
        // Needs at least two items: the first two URLs in list order fill the two fields, and
        // urlList[1] throws with fewer. Only success emits an intent from this call.
        httpCoroutine(blindService.commitBlind(SubmitApplyBlindPost(urlList[0],urlList[1]).toRequestBody()), onComplete = {isSuccess, _ ->
            if (isSuccess){
                emitCoroutine(_intent,ApplyBlindIntent.SubmitApplyBlindSuccess)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels an in-progress batch upload when the view model goes away.
        UploadMultiTools.getInstance().cancelUpload()
    }
}
