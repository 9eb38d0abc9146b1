/*
 * Turns picked media into upload entities and then files a report. With no media it submits at
 * once; otherwise it compresses pending files on an IO coroutine, fetches COS credentials, uploads
 * through the shared multi-upload tool and submits when the upload reports success. One
 * MediaUploadEntity list passes through every step, and submit reads the remote URLs from it.
 * Loading dialogs go out through _baseIntent and results through _intent, and onCleared cancels
 * any running upload.
 */
package com.ry.setting.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tencentcos.CosMultiUploadListener
import com.obreren.common.tencentcos.CosType
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tencentcos.UploadMultiTools
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastShort
import com.obreren.common.tools.videoCompress
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.ReportIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportViewModel : MviViewModel<ReportIntent>() {
    /**
     * 图片，视频选择回调
     */
    fun mediaDispose(result: List<LocalMediaEntity>?) {
        // Ends up as the type of the last item in the list: photo then video gives Video. It stays
        // Photo for null input.
        var mediaType: MediaType = MediaType.Photo
        val mediaList = mutableListOf<MediaUploadEntity>()
        result?.forEach { item ->
            mediaType = item.mediaType
            // Items that are neither photo nor video still set mediaType, but they add no entity.
            if (item.mediaType == MediaType.Photo) {
                mediaList.add(MediaUploadEntity(imagePath = item.path))
            } else if (item.mediaType == MediaType.Video) {
                mediaList.add(MediaUploadEntity(videoPath = item.path))
            }
        }
        // Null, empty or all-unsupported input emits nothing.
        if (mediaList.isEmpty()) return
        emitCoroutine(_intent, ReportIntent.AddMediaList(mediaType, mediaList))
    }

    /**
     * 上传资源到腾讯 COS
     * @param businessType 举报类型
     * @param contentId 内容 ID
     * @param type 举报内容类型
     * @param text 举报文字内容
     * @param mediaList  图片，视频文件路径地址
     * @param targetUserId  举报目标用户 ID
     */
    fun report(
        lifecycleOwner: LifecycleOwner,
        targetUserId: Long,
        businessType: Int,
        contentId: Long,
        type: Int,
        text: String,
        mediaList: List<MediaUploadEntity>
    ) {
        // With no files there is no credential request and no upload, so the report is sent
        // straight away.
        if (mediaList.isEmpty()) {
            submit(targetUserId, businessType, contentId, type, text, mediaList)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The loading intent is emitted on Main, while the rest of the work stays on IO.
            withContext(Dispatchers.Main) {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog(R.string.compressing.asString()))
            }
            for (items in mediaList) {
                // An image is compressed only if it has a local path, has no compressed path or
                // imageUrl yet, and has a non-empty uploadId. Videos follow the same rule below.
                if (items.imagePath.isNotEmpty()
                    && items.imageCompressPath.isEmpty()
                    && items.imageUrl.isEmpty()
                    && !items.uploadId.isNullOrEmpty()
                ) {
                    // The callback writes the compressed path back into the shared entity, so
                    // later steps working on the same list see it.
                    imgCompress(lifecycleOwner, items.imagePath) { newPath ->
                        items.imageCompressPath = newPath
                    }
                } else if (items.videoPath.isNotEmpty()
                    && items.videoCompressPath.isEmpty()
                    && items.videoUrl.isEmpty()
                    && !items.uploadId.isNullOrEmpty()
                ) {
                    videoCompress(lifecycleOwner, items.videoPath) { newPath ->
                        items.videoCompressPath = newPath
                    }
                }
            }
            upload(targetUserId, businessType, contentId, type, text, mediaList)
        }
    }

    private fun upload(
        targetUserId: Long,
        businessType: Int,
        contentId: Long,
        type: Int,
        content: String,
        mediaList: List<MediaUploadEntity>
    ) {
        // Credentials are fetched on every upload and used to build the COS service before any
        // file is sent. The onComplete handler dismisses the dialog only when its flag is false;
        // otherwise the uploading dialog stays up through the file upload and submit.
        settingService.getCosCredential().httpCoroutine2(
            onStart = {
                emitCoroutine(_baseIntent, BaseIntent.ShowLoadingDialog(R.string.uploading.asString()))
            },
            onComplete = { code, _ ->
                if (!code) emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
            },
            onSuccess = {
                TencentCosTools.getInstance().createCosService(it.data)
                UploadMultiTools.getInstance()
                    .updateMultiIMedia(
                        CosType.Report.type,
                        mediaList,
                        object : CosMultiUploadListener {
                            override fun onSuccess() {
                                // Submit gets the same entity list and reads whatever imageUrl and
                                // videoUrl values those entities hold at this point.
                                submit(
                                    targetUserId,
                                    businessType,
                                    contentId,
                                    type,
                                    content,
                                    mediaList
                                )
                            }

                            override fun onFail(errorCode: Int, message: String) {
                                // A failed upload clears the dialog and shows a toast, and no
                                // report is submitted.
                                emitCoroutine(_baseIntent, BaseIntent.DismissLoadingDialog)
                                toastShort(R.string.upload_fail)
                            }
                        })
            })
    }

    private fun submit(
        targetUserId: Long,
        businessType: Int,
        contentId: Long,
        type: Int,
        content: String,
        mediaList: List<MediaUploadEntity>
    ) {
        val param = HashMap<String, Any>()
        // targetUserId is sent only when positive; with zero or a negative value the key is left
        // out.
        if (targetUserId > 0) {
            param["targetUserId"] = targetUserId
        }
        param["businessType"] = businessType
        param["contentId"] = contentId
        param["type"] = type
        param["content"] = content
        if (mediaList.isNotEmpty()) {
            //1图片，2视频
            var reportResourceType = 1
            val reportResource = mutableListOf<String>()
            // An item with an imageUrl counts as an image even if it also has a videoUrl; items
            // with neither URL are skipped.
            for (items in mediaList) {
                if (items.imageUrl.isNotEmpty()) {
                    reportResourceType = 1
                    reportResource.add(items.imageUrl)
                } else if (items.videoUrl.isNotEmpty()) {
                    // The type reflects the last item with a URL: image then video URLs gives 2,
                    // with both URLs listed.
                    reportResourceType = 2
                    reportResource.add(items.videoUrl)
                }
            }
            // If no item has a URL, both resource keys are left out even though media was passed.
            if (reportResource.isNotEmpty()) {
                param["reportResourceType"] = reportResourceType
                param["reportResource"] = reportResource
            }
        }
        // Only success is handled here, and it emits ReportSuccess to the view.
        settingService.report(param.toRequestBody()).httpCoroutine(
            onSuccess = {
                emitCoroutine(_intent, ReportIntent.ReportSuccess)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the shared upload tool's work when this ViewModel is cleared.
        UploadMultiTools.getInstance().cancelUpload()
    }
}
