/*
 * A ViewModel that submits a group form, loads a group's join details, and compresses and uploads
 * picked images to Tencent COS. Results reach the screen as GroupMessageIntent values on _intent,
 * and loading dialogs go out as BaseIntent values on _baseIntent. Media moves from mediaDispose to
 * compressUpload on the IO dispatcher, then to upload. upload fetches a COS credential, builds the
 * COS service and uploads the list. Uploads still running are cancelled in onCleared.
 */
package com.ry.blind.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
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
import com.ry.blind.api.CommitGroupMessagePost
import com.ry.blind.api.JoinGroupDetailPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.GroupMessageIntent
import com.ry.user.api.userService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupMessageViewModel: MviViewModel<GroupMessageIntent>() {
    /**
     * city and county are not parameters of commitGroupMessage; they are read from these fields
     * when the request is built, so callers must set them beforehand.
     */
    var city = ""
    var county = ""

    fun commitGroupMessage(
        name:String = "",
        qrCode:String = "",
        joinKnow:String = "",
        joinCondition:String = "",
        joinGold:Int = 0,
        pictures:String = "",
        labels:String = ""
    ){
        // On success, the CreateGroup tag is also posted with true on SharedFlowBus, so listeners
        // outside this screen can react to the new group.
        httpCoroutine(blindService.commitGroupMessage(CommitGroupMessagePost(
            name, qrCode,joinKnow,joinCondition,joinGold,pictures,labels,city,county).toRequestBody()
        ), showLoading = true, onComplete = { success, msg ->
            if (!success){
                GroupMessageIntent.CommitFail(msg).emitCoroutine(_intent)
            } else {
                GroupMessageIntent.CommitSuccess(msg).emitCoroutine(_intent)
                SharedFlowBus.post(FlowBusTag.CreateGroup,true)
            }

        })
    }

    fun loadGroupDetail(id:Int){
        // Only onSuccess is supplied, so a failed request emits no GroupMessageIntent.
        httpCoroutine(blindService.getJoinGroupDetail(JoinGroupDetailPost(id).toRequestBody()),
            showLoading = true,
            onSuccess = {
                GroupMessageIntent.ShowGroupDetail(it.data).emitCoroutine(_intent)
            })
    }


    /**
     * A null or empty result returns early, with no dialog and no credential request. Three picked
     * items give three entities that carry only imagePath.
     */
    fun mediaDispose(lifecycleOwner: LifecycleOwner,type:Int,result:List<LocalMediaEntity>?){
        val uploadList = ArrayList<MediaUploadEntity>()
        result?.forEach {
            uploadList.add(MediaUploadEntity(imagePath = it.path))
        }
        if (uploadList.isEmpty()) return
        compressUpload(lifecycleOwner, type, uploadList)
    }

    private fun compressUpload(lifecycleOwner: LifecycleOwner, type: Int, mediaList: List<MediaUploadEntity>){
        viewModelScope.launch(Dispatchers.IO) {
            // The dialog intent is emitted on the Main dispatcher while the rest of the coroutine
            // stays on IO.
            withContext(Dispatchers.Main){
                BaseIntent.ShowLoadingDialog(R.string.compressing.asString()).emitCoroutine(_baseIntent)
            }
            mediaList.forEach {
                // Compression only applies to entries that have a local path, no compressed path,
                // no remote URL and a non-empty uploadId; other entries pass through unchanged.
                if (it.imagePath.isNotEmpty() && it.imageCompressPath.isEmpty() && it.imageUrl.isEmpty() &&
                    !it.uploadId.isNullOrEmpty()) {
                    lifecycleOwner.imgCompress(it.imagePath) { path ->
                        it.imageCompressPath = path
                    }
                }
            }
            // The same entity objects go on to upload, so a compressed path set in the callback
            // stays on its entry.
            upload(type,mediaList)
        }
    }

     private fun upload(type: Int, mediaList: List<MediaUploadEntity>) {
        // The dialog is dismissed here only when the credential request fails; on success it stays
        // open until the upload listener reports back.
        httpCoroutine2(userService.getCosCredential(), onComplete = { succ, _ ->
            if (!succ) {
                BaseIntent.DismissLoadingDialog.emitCoroutine(_baseIntent)
            }
        }, onStart = {
            BaseIntent.ShowLoadingDialog(R.string.uploading.asString()).emitCoroutine(_baseIntent)
        }, onSuccess = {
            TencentCosTools.getInstance().createCosService(it.data)
            UploadMultiTools.getInstance().updateMultiIMedia(
                "${MMKVUser.userId}${CosType.Album.type}",
                mediaList,
                object : CosMultiUploadListener{
                    override fun onSuccess() {
                        BaseIntent.DismissLoadingDialog.emitCoroutine(_baseIntent)
                        // 1: QR code images, 2: group photos
                        when(type){
                            // Any type other than 1 or 2 dismisses the dialog but emits no media
                            // list.
                            1 -> GroupMessageIntent.AddQrCodeMediaList(mediaList).emitCoroutine(_intent)
                            2 -> GroupMessageIntent.AddPhotoMediaList(mediaList).emitCoroutine(_intent)
                        }
                    }

                    override fun onFail(code: Int, msg: String) {
                        BaseIntent.DismissLoadingDialog.emitCoroutine(_baseIntent)
                        // A failure only shows a toast; no intent is emitted, so the screen's
                        // lists stay as they were.
                        R.string.upload_fail.toastShort()
                    }

                })

        })

    }

    override fun onCleared() {
        super.onCleared()
        // Cancels through the shared UploadMultiTools instance, so uploads started by this
        // ViewModel stop when it is cleared.
        UploadMultiTools.getInstance().cancelUpload()
    }

}
