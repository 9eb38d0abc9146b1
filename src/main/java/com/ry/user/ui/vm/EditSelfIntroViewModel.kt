/*
 * Saves a self-introduction text together with an image. Picking an image stores its local path.
 * On submit, if the image already has an uploaded URL, the profile is saved at once. Otherwise the
 * image is compressed, a COS credential is fetched, the image is uploaded, and then the profile is
 * saved. imgPath, imgUrl and uploadId form shared state. Picking or deleting an image clears the
 * URL and the upload id, so the next image is uploaded from scratch. A successful save posts the
 * new SelfIntroduction on SharedFlowBus and emits SubmitSuccess.
 */
package com.ry.user.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.TencentCosPathWrap
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.user.api.userService
import com.ry.user.data.SelfIntroduction
import com.ry.user.ui.intent.EditSelfIntroIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditSelfIntroViewModel: MviViewModel<EditSelfIntroIntent>() {

    /**
     * Set by the upload listener and passed into the next upload call for the same image; cleared
     * whenever the image changes.
     */
    private var uploadId: String? = null
    private val userId: Long by lazy {
        MMKVUser.userId
    }

    /**
     * An empty imgUrl means no upload has succeeded yet for the current imgPath.
     */
    var imgPath = ""
    var imgUrl = ""

    fun mediaDispose(path: String) {
        imgPath = path
        imgUrl = ""
        uploadId = null
        viewModelScope.launch(Dispatchers.Main) {
            emitCoroutine(_intent, EditSelfIntroIntent.ShowImage(imgPath))
        }
    }

    fun deleteImage() {
        imgPath = ""
        imgUrl = ""
        uploadId = null
    }

    fun submit(lifecycleOwner: LifecycleOwner, content: String) {
        // A non-empty URL means the image was already uploaded. A resubmit after a failed profile
        // save therefore skips compression and upload.
        if (imgUrl.isNotEmpty()) {
            updateProfile(content)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // The loading dialog is emitted on Main before compression starts from the IO
                // coroutine.
                withContext(Dispatchers.Main) {
                    emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
                }
                lifecycleOwner.imgCompress(imgPath) {
                    // The callback's value is passed on as the path to upload in place of imgPath.
                    getCosCredential(content, it, uploadId)
                }
            }
        }
    }

    private fun getCosCredential(content: String, imgPath: String, uploadId: String?) {
        httpCoroutine(
            userService.getCosCredential(),
            showLoading = false,
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            },
            onComplete = { success, _ ->
                // On success the dialog stays up until the upload has finished
                if (!success) {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                }
            },
            onSuccess = {
                TencentCosTools.getInstance().createCosService(it.data)
                val cosDir = TencentCosPathWrap.wrapUserCosDir(
                    userId.toString(),
                    imgPath,
                    "self_intro"
                )
                TencentCosTools.getInstance().upload(
                    imgPath,
                    cosDir,
                    uploadId,
                    object : CosSingleUploadListener {
                        override fun onProgress(totalSize: Long, currentSize: Long) {}
                        override fun onInitMultipleUploadSuccess(uploadId: String) {
                            // Stored on the view model rather than the listener, so that it
                            // survives into a later submit.
                            this@EditSelfIntroViewModel.uploadId = uploadId
                        }

                        override fun onSuccess(cosUrl: String) {
                            // imgUrl must be set before updateProfile, which reads it into the
                            // request.
                            imgUrl = cosUrl
                            emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                            updateProfile(content)
                        }

                        // imgUrl stays empty on failure, so the next submit runs compression and
                        // upload again.
                        override fun onFail(code: Int, msg: String) {
                            emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                            toastShort("${asString(R.string.error_upload)} - $code")
                        }
                    })
            }
        )
    }

    private fun updateProfile(content: String) {
        // This one object is used for both the request and the bus event, so both carry the same
        // text and URL.
        val selfIntroduction = SelfIntroduction(content, imgUrl)

        val request: MutableMap<String, Any> = HashMap()
        request["selfIntroduction"] = selfIntroduction
        httpCoroutine(
            userService.updateProfile(request.toRequestBody()),
            onSuccess = {
                SharedFlowBus.post(
                    FlowBusTag.SelfIntroChange(),
                    FlowBusTag.SelfIntroChange(selfIntroduction)
                )
                emitCoroutine(_intent, EditSelfIntroIntent.SubmitSuccess)
            }
        )
    }


}
