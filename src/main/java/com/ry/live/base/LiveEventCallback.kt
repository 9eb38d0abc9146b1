package com.ry.live.base

/**
 * 在线直播回调
 */
abstract class LiveEventCallback {

    /**
     * 房间状态更新
     *
     * @param roomID 房间号
     * @param reason roomStateChangeReason 房间状态更新原因。
     * @param errorCode 错误码
     */
    open fun onRoomStateChanged(
        roomID: String,
        reason: RoomStateChangeReason,
        errorCode: Int,
    ) {

    }

    /**
     * 房间内用户更新
     *
     * @param roomID 房间号
     * @param updateType updateType 房间内用户更新类型，分别为全量更新和增量更新。
     * @param userList 新增成员列表
     */
    open fun onRoomUserUpdate(roomID: String, updateType: UpdateType, userList: ArrayList<LiveUser>) {

    }

    /**
     * 房间内用户推流状态更新
     *
     * @param roomID 房间号
     * @param streamList 有推流用户信息
     */
    open fun onRoomStreamUpdate(roomID: String, updateType: UpdateType, streamList: ArrayList<LiveStream>) {

    }

    /**
     * 发布流状态变化通知
     *
     * @param streamID 流 ID
     * @param state 推流状态
     * @param errorCode 0表示成功，非0表示失败。
     */
    open fun onPublisherStateUpdate(streamID: String, state: PublisherState, errorCode: Int) {

    }

    /**
     * 拉流状态变化通知
     *
     * @param streamID 流 ID
     * @param state 拉流状态
     * @param errorCode 0表示成功，非0表示失败。
     */
    open fun onPlayerStateUpdate(streamID: String, state: PlayerState, errorCode: Int) {

    }

    /**
     * 远端摄像头状态更新
     *
     * @param streamID 流ID
     * @param state 摄像头状态
     */
    open fun onRemoteCameraStateUpdate(
        streamID: String,
        state: RemoteDeviceState,
    ) {
    }


    /**
     * 远端麦克风状态更新
     *
     * @param streamID 流ID
     * @param state 麦克风状态
     */
    open fun onRemoteMicStateUpdate(
        streamID: String,
        state: RemoteDeviceState,
    ) {

    }


}
