/*
 * Turns picked local images into upload entries, then compresses them, uploads them and submits
 * their URLs with a friend id. The path runs compressUpload, then upload, then updateBindFriend.
 * Each step works on the same mediaList entries, and the compress callback mutates those entries
 * in place.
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
import com.ry.user.api.SubmitBindFriendPost
import com.ry.user.api.userService
import com.ry.user.ui.intent.BindFriendIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindFriendViewModel : MviViewModel<BindFriendIntent>() {

    /**
     * 处理选择的媒体图片
     */
    fun mediaDispose(result: List<LocalMediaEntity>?) {
        val mediaEntityList = ArrayList<MediaUploadEntity>()
        result?.forEach { media ->
            mediaEntityList.add(MediaUploadEntity(imagePath = media.path))
        }
        // A null or empty pick emits nothing, so the view never gets an empty AddMediaList.
        if (mediaEntityList.isEmpty()) {
            return
        }
        _intent.emitCoroutine(BindFriendIntent.AddMediaList(mediaEntityList))
    }

    fun compressUpload(
        lifecycleOwner: LifecycleOwner, friendId: String, mediaList: List<MediaUploadEntity>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The dialog intent is emitted on the main dispatcher, while the compress and upload
            // work stays on IO.
            withContext(Dispatchers.Main) {
                _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(R.string.compressing.asString()))
            }
            // Only entries with a local path, no compressed copy, no remote URL and a non-empty
            // uploadId are compressed; the rest pass to upload unchanged.
            mediaList.forEach { media ->
                if (media.imagePath.isNotEmpty() && media.imageCompressPath.isEmpty() && media.imageUrl.isEmpty() && !media.uploadId.isNullOrEmpty()) {
                    imgCompress(lifecycleOwner, media.imagePath) {
                        media.imageCompressPath = it
                    }
                }
            }
            upload(friendId, mediaList)
        }
    }

    private fun upload(friendId: String, mediaList: List<MediaUploadEntity>) {
        // Credentials come first because the storage service is built from them before the upload
        // starts, and files go under a prefix of the user id followed by the album type.
        userService.getCosCredential().httpCoroutine2(
            onStart = {
                _baseIntent.emitCoroutine(BaseIntent.ShowLoadingDialog(R.string.uploading.asString()))
            },
            onSuccess = {
                TencentCosTools.getInstance().createCosService(it.data)
                UploadMultiTools.getInstance().updateMultiIMedia(
                    "${MMKVUser.userId}${CosType.Album.type}", mediaList, object : CosMultiUploadListener {
                        override fun onSuccess() {
                            // Runs only once the whole batch has uploaded, chaining straight into
                            // the bind request with the same entries.
                            updateBindFriend(friendId, mediaList)
                        }

                        override fun onFail(code: Int, msg: String) {
                            _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                            toastShort(R.string.upload_fail)
                        }
                    })
            },
            onComplete = { success, _ ->
                if (!success) {
                    // Only a failed credential request dismisses the dialog here; on success it
                    // stays open through the upload.
                    _baseIntent.emitCoroutine(BaseIntent.DismissLoadingDialog)
                }
            }
        )
    }

    /**
     * 保存绑定交友信息
     */
    fun updateBindFriend(friendId: String, mediaList: List<MediaUploadEntity>) {
        val imageList = ArrayList<String>()
        // Takes imageUrl from every entry in list order, even an entry whose URL is still empty.
        mediaList.forEach { media ->
            imageList.add(media.imageUrl)
        }
        // friendId must be numeric, since toLong throws NumberFormatException otherwise; only a
        // successful response emits BindFriendSuccess.
        userService.bindFriend(SubmitBindFriendPost(friendId.toLong(), imageList).toRequestBody()).httpCoroutine(
            onComplete = { success, _ ->
                if (success) {
                    _intent.emitCoroutine(BindFriendIntent.BindFriendSuccess)
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels work in the shared upload helper when this ViewModel is cleared.
        UploadMultiTools.getInstance().cancelUpload()
    }
}
