/*
 * Drives a join-group application form: picked media are compressed, uploaded to Tencent COS with
 * freshly fetched credentials and reported back through intents, and the form is then posted to
 * the blind service. mediaDispose is the entry for media and hands off to compressUpload, which
 * calls upload. The loading dialog is shown in compressUpload, switched to the uploading text in
 * upload's onStart, and dismissed by the upload listener or by a failed credential request.
 * Uploaded ID card URLs are kept in idCardFont and idCardBack, and onCleared cancels any upload
 * still running.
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
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.blind.api.JoinApplyGroupPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.JoinApplyIntent
import com.ry.user.api.userService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JoinApplyViewModel : MviViewModel<JoinApplyIntent>() {

    /**
     * Form state held for the screen; joinApplyGroup does not read these fields, because its
     * parameters with the same names shadow them.
     */
    var hy: Int = 0

    var job: String = ""

    var salary: String = ""

    var joinTarget: String = ""

    var sex: Int = 1

    /**
     * Set from the first uploaded item once a type 1 upload succeeds, and empty until then.
     */
    var idCardFont: String = ""

    /**
     * Set the same way by a type 2 upload.
     */
    var idCardBack: String = ""

    fun joinApplyGroup(
        name: String = "",
        age: Int = 0,
        job: String = "",
        wechatCode: String = "",
        joinTarget: String = "",
        salary: String = "",
        hy: Int = 0,
        groupId: Int = 0,
        idcardFront: String = "",
        idcardBack: String = "",
        educationCertificate: String = "",
        incomeCertificate: String = "",
    ) {
        // Every argument defaults to empty or zero, so only what the caller passes is filled in.
        // onFail adds BalanceNotEnough only for code 120004, and success forwards the server
        // message in JoinApplySuccess.
        httpCoroutine(
            blindService.applyJoinGroup(
                JoinApplyGroupPost(
                    name,
                    age,
                    job,
                    wechatCode,
                    joinTarget,
                    salary,
                    hy,
                    groupId,
                    idcardFront,
                    idcardBack,
                    educationCertificate,
                    incomeCertificate
                ).toRequestBody()
            ),
            showErrorMsg = true,
            onFail = {
                // 120004: balance is not enough to apply
                if (it.code == 120004) {
                    emitCoroutine(_intent, JoinApplyIntent.BalanceNotEnough)
                }
            },
            onComplete = { s, msg ->
                if (s) {
                    emitCoroutine(
                        _intent,
                        JoinApplyIntent.JoinApplySuccess(msg)
                    )
                }
            })
    }

    /**
     * A null or empty result returns before any loading dialog is shown. type passes through
     * unchanged and later selects which intent reports the upload.
     */
    fun mediaDispose(lifecycleOwner: LifecycleOwner, type: Int, result: List<LocalMediaEntity>?) {
        val mediaList = ArrayList<MediaUploadEntity>()
        result?.forEach {
            mediaList.add(
                MediaUploadEntity(
                    imagePath = it.path
                )
            )
        }
        if (mediaList.isEmpty()) return
        compressUpload(lifecycleOwner, type, mediaList)
    }


    private fun compressUpload(
        lifecycleOwner: LifecycleOwner,
        type: Int,
        mediaList: List<MediaUploadEntity>,
    ) {
        // Runs on the IO dispatcher but hops to Main just to emit the compressing dialog, then
        // compresses and uploads from IO.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                emitCoroutine(
                    _baseIntent,
                    BaseIntent.ShowLoadingDialog(R.string.compressing.asString())
                )
            }
            mediaList.forEach {
                // Only items that have a source path, no compressed copy yet, no uploaded URL and
                // a non-empty uploadId are compressed; the others go to upload unchanged. The
                // callback writes its result into the same entity that is later handed to upload.
                if (it.imagePath.isNotEmpty() && it.imageCompressPath.isEmpty() && it.imageUrl.isEmpty() && !it.uploadId.isNullOrEmpty()
                ) {
                    lifecycleOwner.imgCompress(it.imagePath) { res -> it.imageCompressPath = res }
                }
            }
            upload(type, mediaList)
        }
    }

    private fun upload(type: Int, mediaList: List<MediaUploadEntity>) {
        // Fetches COS credentials first. A failed request dismisses the dialog here, because the
        // upload listener is never reached in that case.
        httpCoroutine2(userService.getCosCredential(),
            onStart = {
                emitCoroutine(
                    _baseIntent,
                    BaseIntent.ShowLoadingDialog(R.string.uploading.asString())
                )
            },
            onComplete = { isSuccess, _ ->
                if (!isSuccess) {
                    emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                }

            },
            onSuccess = {
                TencentCosTools.getInstance().createCosService(it.data)
                UploadMultiTools.getInstance().updateMultiIMedia("""${MMKVUser.userId}${CosType.Album.type}""",
                    mediaList,
                    object : CosMultiUploadListener {
                        override fun onSuccess() {
                            emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                            // 1: id card front, 2: id card back, 3: income, 4: school certificate
                            when (type) {
                                1 -> {
                                    emitCoroutine(
                                        _intent, JoinApplyIntent.AddIdCardFontMediaList(mediaList)
                                    )
                                    idCardFont = mediaList[0].imageUrl
                                }

                                2 -> {
                                    emitCoroutine(
                                        _intent, JoinApplyIntent.AddIdCardBackMediaList(mediaList)
                                    )
                                    idCardBack = mediaList[0].imageUrl
                                }

                                3 -> {
                                    emitCoroutine(
                                        _intent, JoinApplyIntent.AddIncomeMediaList(mediaList)
                                    )
                                }

                                4 -> {
                                    emitCoroutine(
                                        _intent, JoinApplyIntent.AddSchoolCertificateMediaList(mediaList)
                                    )
                                }
                            }
                        }

                        // No intent is emitted here, so idCardFont and idCardBack keep their
                        // previous values.
                        override fun onFail(code: Int, msg: String) {
                            emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                            R.string.upload_fail.toastShort()
                        }

                    })

            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a multi-upload that may still be in progress when the ViewModel is destroyed.
        UploadMultiTools.getInstance().cancelUpload()
    }
}
