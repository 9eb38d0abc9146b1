/*
 * Defines the set of remote camera and microphone states, each tied to a fixed integer code from 0
 * to 15. The companion lookup turns a raw integer back into the matching state object. RTCEngine
 * receives these objects in its remote-device callbacks and stores them on the matching stream.
 */
package com.ry.live.base

/**
 * Each code is unique, and the lookup depends on that uniqueness. A duplicated value would make
 * the earlier branch in the when shadow the later one.
 */
sealed class RemoteDeviceState(val value: Int) {
    /// 远端摄像头开启
    object OPEN : RemoteDeviceState(0)

    ///摄像头错误
    object GENERIC_ERROR : RemoteDeviceState(1)

    ///无效设备ID
    object INVALID_ID : RemoteDeviceState(2)

    ///摄像头或麦克风授权错误
    object NO_AUTHORIZATION : RemoteDeviceState(3)

    /// UVC camera no data callback
    object ZERO_FPS : RemoteDeviceState(4)

    //摄像头被另一个摄像头使用
    object IN_USE_BY_OTHER : RemoteDeviceState(5)

    ///摄像头或麦克风被拔掉
    object UNPLUGGED : RemoteDeviceState(6)

    ///REBOOT_REQUIRED
    object REBOOT_REQUIRED : RemoteDeviceState(7)

    ///交互过程中媒体服务丢失，媒体服务重新连接后，摄像头退出丢失状态
    object SYSTEM_MEDIA_SERVICES_LOST : RemoteDeviceState(8)

    ///桌面共享可能被禁用
    object DISABLE : RemoteDeviceState(9)


    object MUTE : RemoteDeviceState(10)

    object INTERRUPTION : RemoteDeviceState(11)

    //iOS系统内存警告，摄像头停止输出数据，
    // 如果App放入后台，摄像头播放centerstage动画（灰色背景+白色摄像头）。
    object IN_BACKGROUND : RemoteDeviceState(12)

    ///多任务安全：同一时刻只有一个前台App可以使用摄像头或麦克风。启动App至前台时，如果当前有其它前台App正在使用摄像头或麦克风时，
    /// 该App的摄像头将会消失。导致该状态的原因：
    /// 分屏下的Slide Over，全屏下处于另一个窗口的App。
    object MULTI_FOREGROUND_APP : RemoteDeviceState(13)

    /// iPad中，当用户选择了特定视频质量的伪装设备时，系统将不发送视频缓冲区
    object BY_SYSTEM_PRESSURE : RemoteDeviceState(14)
    /// 不支持的设备

    object NOT_SUPPORT : RemoteDeviceState(15)

    companion object {
        /**
         * Returns null for any integer outside the listed codes, for example 16 or -1. Callers
         * must handle null instead of assuming a state.
         */
        fun getRemoteDeviceState(value: Int): RemoteDeviceState? {
            // Branches compare against each object's value, so 4 matches ZERO_FPS.value and
            // returns ZERO_FPS. A newly added object needs its own branch here, otherwise its code
            // falls through to null.
            when (value) {
                OPEN.value -> {
                    return OPEN
                }
                GENERIC_ERROR.value -> {
                    return GENERIC_ERROR
                }
                INVALID_ID.value -> {
                    return INVALID_ID
                }
                NO_AUTHORIZATION.value -> {
                    return NO_AUTHORIZATION
                }
                ZERO_FPS.value -> {
                    return ZERO_FPS
                }
                IN_USE_BY_OTHER.value -> {
                    return IN_USE_BY_OTHER
                }
                UNPLUGGED.value -> {
                    return UNPLUGGED
                }
                REBOOT_REQUIRED.value -> {
                    return REBOOT_REQUIRED
                }
                SYSTEM_MEDIA_SERVICES_LOST.value -> {
                    return SYSTEM_MEDIA_SERVICES_LOST
                }
                DISABLE.value -> {
                    return DISABLE
                }
                MUTE.value -> {
                    return MUTE
                }
                INTERRUPTION.value -> {
                    return INTERRUPTION
                }
                IN_BACKGROUND.value -> {
                    return IN_BACKGROUND
                }
                MULTI_FOREGROUND_APP.value -> {
                    return MULTI_FOREGROUND_APP
                }
                BY_SYSTEM_PRESSURE.value -> {
                    return BY_SYSTEM_PRESSURE
                }
                NOT_SUPPORT.value -> {
                    return NOT_SUPPORT
                }
                else -> return null
            }
        }
    }
}
