/*
 * Compresses a batch of local photos and videos, then hands the resulting upload entities to the
 * view model's multiUpload along with the use type and JS method name. First a closure runs on the
 * main dispatcher. Then each media item becomes a MediaUploadEntity, which is passed with a shared
 * result list to a compression closure. multiUpload is called only after the loop has gone through
 * every item.
 */
package com.ry.main.ui.vm

import androidx.lifecycle.LifecycleOwner
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.imgCompress
import com.obreren.common.tools.videoCompress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WebViewModelMultiCompressUploadClosure(
    private val mediaList: List<LocalMediaEntity>,
    private val viewModel: WebViewModel,
    private val useType: String,
    private val callJSMethodName: String,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This list is shared: every compression closure receives it, and it is later passed to
        // multiUpload, so whatever those closures put into it is what gets uploaded.
        val mediaUploadEntityList = mutableListOf<MediaUploadEntity>()
        // Runs WebViewModelMultiCompressUploadClosure1x1 on the main dispatcher and suspends until
        // it returns, so that step finishes before any compression begins.
        withContext(
            Dispatchers.Main,
            WebViewModelMultiCompressUploadClosure1x1(viewModel)
        )
        mediaList.forEach {
            val mediaUploadEntity = MediaUploadEntity()
            // Items with an empty path are skipped: their new entity is never handed to a closure,
            // so they add nothing to the upload.
            if (it.path.isNotEmpty()) {
                mediaUploadEntity.width = it.width
                mediaUploadEntity.height = it.height
                // Only Photo and Video are handled; any other media type is skipped in the same
                // way as an empty path.
                when (it.mediaType) {
                    MediaType.Photo -> {
                        mediaUploadEntity.imagePath = it.path
                        // A photo entity keeps the original path, width and height, and the
                        // compression closure receives both that entity and the shared list.
                        imgCompress(
                            lifecycleOwner,
                            it.path,
                            WebViewModelMultiCompressUploadClosure1x2x1(
                                mediaUploadEntity,
                                mediaUploadEntityList,
                            )
                        )
                    }

                    MediaType.Video -> {
                        if (it.path.isNotEmpty()) {
                            mediaUploadEntity.videoPath = it.path
                            mediaUploadEntity.duration = it.duration
                            // Suspends until the video compression has finished
                            videoCompress(
                                lifecycleOwner,
                                it.path,
                                WebViewModelMultiCompressUploadClosure1x2x2(
                                    mediaUploadEntity,
                                    mediaUploadEntityList,
                                )
                            )
                        }
                    }

                    else -> {
                        //ignore
                    }
                }
            }
        }
        viewModel.multiUpload(mediaUploadEntityList, useType, callJSMethodName)
    }
}
