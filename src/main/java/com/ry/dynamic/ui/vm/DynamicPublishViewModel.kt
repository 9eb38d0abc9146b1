/*
 * Drives publishing a post, from the picked media to the server. mediaDispose turns a picker
 * result into an AddMediaList intent. compressUpload compresses each item that has a path; then
 * startUpload fetches COS credentials, uploadNext sends the items one by one through a callback
 * chain, and publish posts the text, location and URLs. The media entities are shared mutable
 * state: compression writes compressed paths and upload writes uploadId and URLs, which publish
 * reads at the end.
 */
package com.ry.dynamic.ui.vm

import androidx.lifecycle.LifecycleOwner
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.toastShort
import com.obreren.common.tools.videoCompress
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.dynamic.api.DynamicPublishPost
import com.ry.dynamic.api.dynamicService
import com.ry.dynamic.data.DynamicMediaUploadEntity
import com.ry.dynamic.ui.intent.DynamicPublishIntent
import java.util.concurrent.atomic.AtomicInteger

class DynamicPublishViewModel : MviViewModel<DynamicPublishIntent>() {
    /*所选位置*/
    var mPosition = ""
    /**
     * Longitude and latitude are kept as strings; empty means no location, and publish sends it as
     * null.
     */
    var mLongitude = ""
    var mLatitude = ""

    /**
     * 选择结果：有视频时只取一个视频，否则全部为图片
     */
    fun mediaDispose(result: MutableList<LocalMediaEntity>?) {
        if (result.isNullOrEmpty()) return
        // One video anywhere in the result wins: only the first video is kept and all photos are
        // dropped, e.g. [photo, video, video] becomes [first video].
        val video = result.firstOrNull { it.mediaType == MediaType.Video }
        if (video != null) {
            _intent.emitCoroutine(DynamicPublishIntent.AddMediaList(MediaType.Video, mutableListOf(video)))
        } else {
            // No video was found, so the whole list is passed on as photos.
            _intent.emitCoroutine(DynamicPublishIntent.AddMediaList(MediaType.Photo, result))
        }
    }

    /**
     * 压缩、上传媒体后发布动态
     */
    fun compressUpload(
        lifecycleOwner: LifecycleOwner,
        text: String,
        mediaType: MediaType,
        mediaList: List<DynamicMediaUploadEntity>
    ) {
        _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(asString(R.string.compressing)))
        // Counts only items with a video or image path. Items with neither are skipped by the loop
        // below and must not be waited for.
        val total = mediaList.count { it.videoPath.isNotEmpty() || it.imagePath.isNotEmpty() }
        // Each compression callback decrements this counter, and the one that reaches zero starts
        // the upload. So the upload starts once, after the last compression, whatever order they
        // finish in. AtomicInteger keeps the count right if callbacks arrive on different threads.
        val pending = AtomicInteger(total)
        mediaList.forEach { media ->
            if (media.videoPath.isNotEmpty()) {
                videoCompress(lifecycleOwner, media.videoPath) {
                    media.videoCompressPath = it
                    if (pending.decrementAndGet() == 0) startUpload(text, mediaType, mediaList)
                }
            } else if (media.imagePath.isNotEmpty()) {
                imgCompress(lifecycleOwner, media.imagePath) {
                    media.imageCompressPath = it
                    if (pending.decrementAndGet() == 0) startUpload(text, mediaType, mediaList)
                }
            }
        }
        // With nothing to compress, no callback would ever reach zero, so the upload starts
        // directly. An empty list still fetches credentials and then goes straight to publish.
        if (total == 0) startUpload(text, mediaType, mediaList)
    }

    private fun startUpload(text: String, mediaType: MediaType, mediaList: List<DynamicMediaUploadEntity>) {
        // Fetches a COS credential first; the success block builds the COS service from it and
        // only then starts the chain at index 0. The dialog is dismissed here only on failure; on
        // success it stays up through the uploads and the publish.
        httpCoroutine2(
            dynamicService.getCosCredential(),
            onStart = { _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(asString(R.string.uploading))) },
            onComplete = { success, _ ->
                if (!success) _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
            }
        ) {
            TencentCosTools.getInstance().createCosService(it.data)
            uploadNext(text, mediaType, mediaList, 0)
        }
    }

    /**
     * Uploads mediaList[index], and its onSuccess calls this again with index + 1. So items go up
     * strictly one at a time, in list order, and the post is published once index passes the end.
     * A failure stops the chain there and nothing is published.
     */
    private fun uploadNext(text: String, mediaType: MediaType, mediaList: List<DynamicMediaUploadEntity>, index: Int) {
        if (index >= mediaList.size) {
            publish(text, mediaType, mediaList)
            return
        }
        val media = mediaList[index]
        val isVideo = media.videoPath.isNotEmpty()
        val listener = object : CosSingleUploadListener {
            override fun onInitMultipleUploadSuccess(uploadId: String) {
                // Kept on the entity; the upload calls below pass media.uploadId for this item.
                media.uploadId = uploadId
            }

            override fun onProgress(totalSize: Long, currentSize: Long) {}

            override fun onSuccess(cosUrl: String) {
                // The URL goes into the field that matches the kind chosen above, and publish
                // sends it for this item.
                if (isVideo) media.videoUrl = cosUrl else media.imageUrl = cosUrl
                uploadNext(text, mediaType, mediaList, index + 1)
            }

            override fun onFail(code: Int, msg: String) {
                _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                toastShort(R.string.upload_fail)
            }
        }
        val userId = MMKVUser.userId.toString()
        if (isVideo) {
            // Prefers the compressed file and falls back to the original path when the compressed
            // path is empty.
            TencentCosTools.getInstance().uploadDynamicVideo(
                userId, media.videoCompressPath.ifEmpty { media.videoPath }, media.uploadId, listener
            )
        } else {
            TencentCosTools.getInstance().uploadDynamicImage(
                userId, media.imageCompressPath.ifEmpty { media.imagePath }, media.uploadId, listener
            )
        }
    }

    private fun publish(text: String, mediaType: MediaType, mediaList: List<DynamicMediaUploadEntity>) {
        // type is 2 for a video post and 1 otherwise. dynamicMedias keeps the picked order,
        // because both the uploads and this map walk the list by index.
        val post = DynamicPublishPost(
            type = if (mediaType == MediaType.Video) 2 else 1,
            text = text,
            address = mPosition.ifEmpty { null },
            longitude = mLongitude.ifEmpty { null },
            latitude = mLatitude.ifEmpty { null },
            dynamicMedias = mediaList.map {
                DynamicMediaEntity(it.imageUrl, it.videoUrl, it.width, it.height, it.duration)
            }
        )
        // The dialog is dismissed on completion, whether or not the request succeeded; only
        // success emits PublishSuccess with the response data.
        httpCoroutine2(
            dynamicService.dynamicPublish("", MMKVUser.city, post.toRequestBody()),
            onComplete = { _, _ -> _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog) }
        ) {
            _intent.emitCoroutine(DynamicPublishIntent.PublishSuccess(it.data))
        }
    }
}
