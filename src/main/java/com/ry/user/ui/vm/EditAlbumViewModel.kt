/*
 * Collects album images from remote URLs or local picks and compresses the local ones on IO. It
 * then fetches COS credentials, uploads through the shared multi-upload tool and saves the
 * resulting URL list. The flow runs compressUpload, then upload, then updateAlbum, passing the
 * same MediaUploadEntity list along and changing entities in place. Loading dialogs are shown at
 * each stage and dismissed when a step fails. Clearing the view model cancels the shared upload
 * tool.
 */
package com.ry.user.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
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
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.EditAlbumIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditAlbumViewModel : MviViewModel<EditAlbumIntent>() {
    fun convert(list: List<String>?) {
        val mediaList = mutableListOf<MediaUploadEntity>()
        list?.forEach { url->
            mediaList.add(MediaUploadEntity(imageUrl = url))
        }
        // Null or empty input emits nothing, so the view never receives an empty AddMediaList.
        if (mediaList.isEmpty()) return
        _intent.emitCoroutine(EditAlbumIntent.AddMediaList(mediaList))
    }

    fun mediaDispose(result: List<LocalMediaEntity>?) {
        val mediaList = mutableListOf<MediaUploadEntity>()
        result?.forEach { media->
            mediaList.add(MediaUploadEntity(imagePath = media.path))
        }
        // Same rule as convert: local picks become entities holding only a path, and an empty
        // result emits nothing.
        if (mediaList.isEmpty()) return
        _intent.emitCoroutine(EditAlbumIntent.AddMediaList(mediaList))
    }

    fun compressUpload(lifecycleOwner: LifecycleOwner, mediaList: List<MediaUploadEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The dialog is emitted on Main before compression starts on the IO coroutine.
            withContext(Dispatchers.Main) {
                _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(asString(R.string.compressing)))
            }
            // An item is compressed only when it has a local path, no compressed path yet, no
            // remote URL and a non-empty uploadId. All other items pass through unchanged.
            mediaList.forEach { media->
                media.imagePath.takeIf { it.isNotEmpty() && media.imageCompressPath.isEmpty() && media.imageUrl.isEmpty() }
                    ?.takeIf { !media.uploadId.isNullOrEmpty() }
                    ?.let { path->
                        imgCompress(lifecycleOwner, path) {
                            // The compressed path is written onto the same entity object that
                            // upload later receives.
                            media.imageCompressPath = it
                        }
                    }
            }
            // Upload is called after the loop has handed every eligible image to imgCompress.
            upload(mediaList)
        }
    }

    private fun upload(mediaList: List<MediaUploadEntity>) {
        // Credentials are fetched before any upload. If that request fails, the loading dialog is
        // dismissed and nothing is uploaded.
        httpCoroutine2(
            getUserService().getCosCredential(),
            onStart = { _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(asString(R.string.uploading))) },
            onComplete = { success, _ ->
                if (!success) _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
            }
        ) {
            TencentCosTools.getInstance().createCosService(it.data)
            // The key prefix joins the current user id with the album COS type value.
            UploadMultiTools.getInstance().updateMultiIMedia("${MMKVUser.userId}${CosType.Album.type}", mediaList, object : CosMultiUploadListener {
                // On success the same entity list, read again at this point, becomes the saved
                // album.
                override fun onSuccess() = updateAlbum(mediaList)
                override fun onFail(code: Int, msg: String) {
                    _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                    toastShort(R.string.upload_fail)
                }
            })
        }
    }

    /**
     * Sends each entity's imageUrl in list order as the new album, empty values included. On
     * success it posts the list on the shared bus under AlbumChange and notifies the view.
     */
    fun updateAlbum(mediaList: List<MediaUploadEntity>) {
        val list = mutableListOf<String>()
        mediaList.forEach { media->
            list.add(media.imageUrl)
        }
        httpCoroutine(getUserService().editAlbums(list.toRequestBody()), onComplete = { success, _ ->
            if (success) {
                SharedFlowBus.post(FlowBusTag.AlbumChange(), FlowBusTag.AlbumChange(list))
                _intent.emitCoroutine(EditAlbumIntent.EditAlbumSuccess)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the shared multi-upload tool when this view model is cleared.
        UploadMultiTools.getInstance().cancelUpload()
    }
}
