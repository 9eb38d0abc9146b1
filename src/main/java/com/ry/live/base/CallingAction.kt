/*
 * Wraps the CallEngine singleton for call screen actions, reading the current room from
 * CallEngine's callRoomInfo. accept first asks for runtime permissions chosen by the room type and
 * only then accepts, while the other methods forward to CallEngine directly or with a room or
 * stream ID taken from callRoomInfo.
 */
package com.ry.live.base

import android.content.Context
import android.view.TextureView
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ry.live.CallEngine

/**
 * 通话操作
 */
class CallingAction(private val context: Context) {


    fun accept() {
        // Without callRoomInfo, roomId keeps its initial value and both camera and microphone are
        // requested.
        var roomId = ""
        var ss = arrayOf(Permission.CAMERA, Permission.RECORD_AUDIO)
        CallEngine.getInstance().callRoomInfo?.apply {
            roomId = this.roomId
            // Because this when is used as an expression, it must cover every RoomType, so an
            // audio call asks only for the microphone.
            ss = when(roomType){
                RoomType.AUDIO_CALL -> arrayOf(Permission.RECORD_AUDIO)
                RoomType.VIDEO_CALL -> arrayOf(Permission.CAMERA, Permission.RECORD_AUDIO)
            }
        }
        XXPermissions.with(context)
            .permission(ss)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The call is accepted only when every requested permission is granted; a
                    // partial grant leaves the call unanswered.
                    if (all) {
                        CallEngine.getInstance().accept(roomId)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // A denial that is not permanent does nothing more, so the user can tap accept
                    // again to be asked again.
                    if (never) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(context, permissions)
                    }
                }
            })
    }


    fun reject() {
        CallEngine.getInstance().reject(CallEngine.getInstance().callRoomInfo?.roomId ?: "")
    }

    fun hangup() {
        CallEngine.getInstance().hangup(CallEngine.getInstance().callRoomInfo?.roomId ?: "")
    }

    fun openCamera(isOpen: Boolean) {
        CallEngine.getInstance().enableCamera(isOpen)
    }

    fun muteMicrophone(isMute: Boolean) {
        CallEngine.getInstance().muteMicrophone(isMute)
    }

    fun setAudioRouteToSpeaker(isMute: Boolean) {
        CallEngine.getInstance().setAudioRouteToSpeaker(isMute)
    }

    fun updateRemoteVideoRenderView(view: View?) {
        CallEngine.getInstance().callRoomInfo?.apply {
            // The remote stream ID joins the room ID and the other user's ID, e.g. room "r1" and
            // user "u2" give "r1_u2"; without callRoomInfo nothing is updated.
            val streamID = roomId + "_" + other.userId
            CallEngine.getInstance().updateRemoteVideoRenderView(streamID, view)
        }
    }

    fun updatePreviewVideoRenderView(view: TextureView?) {
        CallEngine.getInstance().updatePreviewVideoRenderView(view)
    }

    fun useFrontCamera() {
        // Toggles the camera by reading which one is in use and asking for the opposite.
        val useFrontCamera = CallEngine.getInstance().isUseFrontCamera()
        CallEngine.getInstance().useFrontCamera(!useFrontCamera)
    }

    fun startPublishingStream(streamID: String) {
        CallEngine.getInstance().startPublishingStream(streamID)
    }

    fun startPlayingStream(streamID: String) {
        CallEngine.getInstance().startPlayingStream(streamID)
    }

    /**
     * 开启悬浮窗
     */
    fun enableFloatWindow() {
        CallEngine.getInstance().enableFloatWindow(true)
    }


}
