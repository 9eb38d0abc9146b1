/*
 * Loads, adds and deletes the user's quick accost entries (text, voice and image) through the
 * settings service. Screen updates go out as QuickAccostListIntent values, and loading-dialog
 * changes go out as BaseIntent values. Image entries are compressed first, then image and voice
 * files both pass through uploadMediaToCos, which gets a COS credential, uploads the file and
 * passes the resulting URL to addQuickAccost. Within this class, only the image path shows the
 * loading dialog; it is dismissed when the add request completes or when the credential request or
 * the upload fails. The type codes sent are 1 for text, 2 for voice and 3 for image.
 */
package com.ry.setting.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.AuthState
import com.obreren.common.data.MMKVUser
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
import com.ry.setting.api.getSettingService
import com.ry.setting.data.QuickAccostListRsp
import com.ry.setting.ui.intent.QuickAccostListIntent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickAccostListViewModel : MviViewModel<QuickAccostListIntent>() {

    fun queryQuickAccost(type: Int) {
        val param = HashMap<String, Any>()
        param["type"] = type
        // FinishRefresh is emitted on every completion, success or failure, before any error; a
        // null or empty data list gives ShowEmpty instead of adding an empty list.
        httpCoroutine2(
            getSettingService().queryQuickAccost(param.toRequestBody()), onComplete = {result, errMsg ->
                emitCoroutine(_intent, QuickAccostListIntent.FinishRefresh)
                if (!result) {
                    emitCoroutine(_intent, QuickAccostListIntent.ShowError(errMsg))
                }
            }, onSuccess = {
                if (it.data.isNullOrEmpty()) {
                    emitCoroutine(_intent, QuickAccostListIntent.ShowEmpty)
                } else {
                    emitCoroutine(_intent, QuickAccostListIntent.AddQuickAccostList(true, it.data.toMutableList()))
                }
            })
    }

    fun addTextQuickAccost(text: String) {
        val param = HashMap<String, Any>()
        param["type"] = 1
        param["text"] = text
        addQuickAccost(param)
    }

    fun addImageQuickAccost(
        lifecycleOwner: LifecycleOwner,
        localMediaEntity: LocalMediaEntity,
    ) {
        // The dialog emit is switched to the main dispatcher, and compression and upload are then
        // started from this IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog())
            }
            imgCompress(lifecycleOwner, localMediaEntity.path) {
                uploadMediaToCos(it, false) {
                    val param = HashMap<String, Any>()
                    // Width, height and size are read from the original media entity, not the
                    // compressed file, so they describe the picture as it was picked.
                    param["type"] = 3
                    param["image"] = it
                    param["width"] = localMediaEntity.width
                    param["height"] = localMediaEntity.height
                    param["size"] = localMediaEntity.size
                    addQuickAccost(param = param)
                }
            }
        }
    }

    fun addAudioQuickAccost(audioPath: String, duration: Long) {
        val file = File(audioPath)
        // A missing file is reported as ShowError and nothing is uploaded; the size sent is the
        // file length read when the upload succeeds.
        if (file.exists()) {
            uploadMediaToCos(audioPath, true) {
                val param = HashMap<String, Any>()
                param["type"] = 2
                param["voice"] = it
                param["voiceDuration"] = duration
                param["size"] = file.length()
                addQuickAccost(param = param)
            }
        } else {
            emitCoroutine(_intent, QuickAccostListIntent.ShowError("文件丢失"))
        }
    }

    private fun addQuickAccost(param: HashMap<String, Any>) {
        httpCoroutine2(
            getSettingService().addQuickAccost(param.toRequestBody()), onComplete = {_, _ ->
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }, onSuccess = {
                if (it.data.status == AuthState.Failed.state) {
                    // On the Failed auth state, no entry is added; the type code is read back from
                    // param, and the Int cast holds because each caller stores an Int literal.
                    emitCoroutine(_intent, QuickAccostListIntent.ShowAuthFailedRemind(param["type"] as Int, it.message))
                } else {
                    emitCoroutine(_intent, QuickAccostListIntent.AddQuickAccost(it.data))
                }
            }
        )
    }

    /**
     * The row is removed only after the server confirms, with position passed through unchanged; a
     * failed request emits nothing here.
     */
    fun deleteQuickAccost(data: QuickAccostListRsp, position: Int) {
        val param = HashMap<String, Any>()
        param["id"] = data.id
        httpCoroutine2(
            getSettingService().deleteQuickAccost(param.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, QuickAccostListIntent.DeleteQuickAccost(data, position))
            }
        )
    }

    private fun uploadMediaToCos(
        localPath: String,
        isAudio: Boolean,
        success: (String) -> Unit = {},
    ) {
        // A fresh credential is fetched for each upload and the COS service is rebuilt from it
        // before uploading. If the credential request fails, the dialog is dismissed here; on
        // success it stays open until addQuickAccost completes. The remote path combines the
        // current user id with the local path, using separate helpers for audio and image.
        httpCoroutine2(getSettingService().getCosCredential(), onComplete = {result, _ ->
            if (!result) {
                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            }
        }, onSuccess = {
            TencentCosTools.getInstance().createCosService(it.data)
            val cosPath = if (isAudio) {
                TencentCosPathWrap.wrapQuickAccostAudio(MMKVUser.userId.toString(), localPath)
            } else {
                TencentCosPathWrap.wrapQuickAccostImage(MMKVUser.userId.toString(), localPath)
            }
            TencentCosTools.getInstance()
                .upload(localPath, cosPath, null, object : CosSingleUploadListener {

                    override fun onInitMultipleUploadSuccess(multipleUploadId: String) {}

                    override fun onProgress(total: Long, progress: Long) {
                    }

                    override fun onSuccess(cosUrl: String) {
                        success.invoke(cosUrl)
                    }

                    // On failure the success callback is never called, so no entry is added; the
                    // dialog is dismissed and a toast shows the request code.
                    override fun onFail(requestCode: Int, msg: String) {
                        emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                        toastShort(asString(R.string.error_upload) + " - $requestCode")
                    }
                })
        })
    }
}
