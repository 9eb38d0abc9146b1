/*
 * Turns a successful start-call response into a one-to-one call. It closes the matching popup,
 * builds C2CCallRoomInfo from the response and the logged-in user, then starts the call in
 * CallEngine and opens the call screen. The steps run in that order, so the engine has the room
 * info and camera setting before the activity starts.
 */
package com.ry.message.ui.dialog

import android.app.Activity
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.StartCallRsp
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.tuikit.business.bean.CallMatchingMessageBean
import razerdp.basepopup.BasePopupWindow

/**
 * 成功回调
 */
internal class CallMatchingStartResult(
    private val basePopupWindow: BasePopupWindow,
    private val callMatching: CallMatchingMessageBean.CallMatchingMessage,
    private val isOpenCamera: Boolean,
    private val activity: Activity
) : (BaseResponse<StartCallRsp>) -> Unit {

    override fun invoke(startCallRsp: BaseResponse<StartCallRsp>) {
        basePopupWindow.dismiss()
        // Any callType other than the video value, including an unknown one, falls back to an
        // audio call.
        val roomType = if (callMatching.callType == RoomType.VIDEO_CALL.value) {
            RoomType.VIDEO_CALL
        } else {
            RoomType.AUDIO_CALL
        }
        // The first LiveUser is the local user, read from MMKVUser. The second is the callee taken
        // from the response. Numeric ids are converted to strings for both.
        val info = C2CCallRoomInfo(
            startCallRsp.data.roomId,
            startCallRsp.data.ownerId.toString(),
            roomType,
            LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
            LiveUser(
                startCallRsp.data.toUserId.toString(),
                startCallRsp.data.toUserNick,
                startCallRsp.data.toUserAvatar
            ),
            startCallRsp.data.price,
            startCallRsp.data.token,
            freeVideoSecond = startCallRsp.data.freeVideoSecond,
            videoShow = startCallRsp.data.videoShow
        )
        CallEngine.getInstance().call(info)

        // The camera is set after call() with the choice the user made in the matching popup.
        CallEngine.getInstance().enableCamera(isOpenCamera)

        // The call screen is opened last, after the engine has been given the room info and the
        // camera state.
        RouterTools.Message.startC2CCallRoomActivity(activity)
    }

}
