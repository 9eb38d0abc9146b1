/*
 * Coordinates one-to-one audio and video calls as a process-wide singleton. It sends room login
 * and logout, stream and device controls to the RTC engine, and turns the engine's callbacks into
 * "eventCallingChanged" notifications on LiveEventManager. init must run before anything else,
 * because it creates the lateinit features and registers the callback. call, match, invite and
 * accept start a call, and room and user callbacks then move it along through updateCallStatus,
 * the only place that writes the status. Timeouts are posted on a main-looper handler and are
 * dropped once the status becomes CALLING or NONE.
 */
package com.ry.live

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.CallStatus
import com.ry.live.base.LiveEventCallback
import com.ry.live.base.LiveStream
import com.ry.live.base.LiveUser
import com.ry.live.base.PlayerState
import com.ry.live.base.PublisherState
import com.ry.live.base.RTCEngine
import com.ry.live.base.RemoteDeviceState
import com.ry.live.base.RoomScenario
import com.ry.live.base.RoomStateChangeReason
import com.ry.live.base.RoomType
import com.ry.live.base.UpdateType
import com.ry.live.base.VideoAssistConfig
import com.ry.live.extensions.CallingBellFeature
import com.ry.live.extensions.CallingScreenSensorFeature
import com.ry.live.view.CallingViewManager
import com.ry.live.view.floatwindow.FloatWindowManager
import com.ry.live.zego.ZegoRTCEngine

/**
 * Only one instance is used, obtained through getInstance or instance; the internal constructor
 * keeps code outside this module from making more.
 */
class CallEngine internal constructor() {
    companion object {
        /**
         * Built on first access under a lock, so threads that ask for it at the same moment all
         * get the same instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CallEngineCompanionInstanceClosure2)

        fun getInstance(): CallEngine {
            return instanceLazy.value
        }
        /**
         * Same singleton as getInstance; the JVM getter is renamed, so Java callers use
         * instanceOf().
         */
        @get:JvmName("instanceOf") val instance: CallEngine get() = getInstance()
    }

    /**
     * Taken from the runtime class, so every log line is tagged with the simple class name.
     */
    private val TAG = this::class.java.simpleName

    private lateinit var mCallingBellFeature: CallingBellFeature
    private lateinit var mCallingScreenSensorFeature: CallingScreenSensorFeature
    /**
     * Starts as NONE and is assigned only inside updateCallStatus, so the side effects there
     * always run with each change.
     */
    private var mCallStatus: CallStatus = CallStatus.NONE
    /**
     * Set by call, match and invite, and cleared by resetCall when the status turns NONE; the
     * callbacks read it to tell caller from callee.
     */
    private var mCallRoomInfo: C2CCallRoomInfo? = null
    private lateinit var mCallingViewManager: CallingViewManager
    /**
     * Holds the call and invite timeouts; removeCallbacksAndMessages(null) drops every pending
     * runnable on this handler at once.
     */
    private val mTimeOutHandle = Handler(Looper.getMainLooper())

    /**
     * The three lateinit features are first assigned here, so any method that uses them before
     * init throws UninitializedPropertyAccessException.
     */
    fun init(application: Application, appId: String) {
        getRTCEngine().init(application, appId)
        /// 悬浮窗模块
        FloatWindowManager.getInstance().init(application)
        // 通话模块
        mCallingScreenSensorFeature = CallingScreenSensorFeature(application)
        mCallingViewManager = CallingViewManager(application)
        mCallingBellFeature = CallingBellFeature(application)

        // Every branch of this callback reports through LiveEventManager under the group
        // "eventCallingChanged", with a sub-event name and a map payload.
        getRTCEngine().setLiveEventCallback(object : LiveEventCallback() {
            override fun onRoomStateChanged(
                roomID: String,
                reason: RoomStateChangeReason,
                errorCode: Int
            ) {
                super.onRoomStateChanged(roomID, reason, errorCode)
                // LOGGING, RECONNECTING and RECONNECTED leave the state alone; KICK_OUT, LOGOUT,
                // LOGOUT_FAILED and RECONNECT_FAILED all end the call with NONE.
                when (reason) {
                    RoomStateChangeReason.LOGGING -> {

                    }
                    RoomStateChangeReason.LOGINED -> {
                        Log.d(TAG, "登入房间成功")
                        // Copied to a local so the null check holds for the mutable property while
                        // it is used.
                        val callRoomInfo = mCallRoomInfo
                        if (callRoomInfo != null) {
                            // On the callee side a successful login follows accept, so the
                            // incoming ring is stopped here; the caller's dialing ring keeps going
                            // until the other user joins and the status becomes CALLING.
                            if (callRoomInfo.isCaller) {
                                Log.d(TAG, "呼叫成功")
                            } else {
                                // 接听
                                mCallingBellFeature.stopRing()
                            }
                        }
                        // Each room-state event carries only the reason's value, under
                        // "roomState".
                        val map = HashMap<String, Any>()
                        map["roomState"] = reason.value
                        LiveEventManager.getInstance()
                            .notifyEvent("eventCallingChanged", "eventSubRoomStateChange", map)
                    }
                    RoomStateChangeReason.LOGIN_FAILED -> {
                        Log.d(TAG, "登入房间失败${errorCode}")
                        val callRoomInfo = mCallRoomInfo
                        if (callRoomInfo != null) {
                            // Only a failed caller login ends the call; a failed callee login only
                            // logs, leaving status, ring and timeout as they are.
                            if (callRoomInfo.isCaller) {
                                Log.d(TAG, "呼叫失败")
                                updateCallStatus(CallStatus.NONE)
                            } else {
                                Log.d(TAG, "接听失败")
                            }
                        }
                        val map = HashMap<String, Any>()
                        map["roomState"] = reason.value
                        LiveEventManager.getInstance()
                            .notifyEvent("eventCallingChanged", "eventSubRoomStateChange", map)
                    }
                    // Status goes to NONE before the event is sent, so listeners see the call
                    // already reset.
                    RoomStateChangeReason.KICK_OUT -> {
                        Log.d(TAG, "被踢出房间")
                        updateCallStatus(CallStatus.NONE)
                        val map = HashMap<String, Any>()
                        map["roomState"] = reason.value
                        LiveEventManager.getInstance()
                            .notifyEvent("eventCallingChanged", "eventSubRoomStateChange", map)
                    }
                    RoomStateChangeReason.LOGOUT -> {
                        updateCallStatus(CallStatus.NONE)
                        val map = HashMap<String, Any>()
                        map["roomState"] = reason.value
                        LiveEventManager.getInstance()
                            .notifyEvent("eventCallingChanged", "eventSubRoomStateChange", map)
                    }
                    // Resets the status like LOGOUT but sends no room-state event.
                    RoomStateChangeReason.LOGOUT_FAILED -> {
                        updateCallStatus(CallStatus.NONE)
                    }
                    RoomStateChangeReason.RECONNECTING -> {

                    }
                    RoomStateChangeReason.RECONNECTED -> {

                    }
                    RoomStateChangeReason.RECONNECT_FAILED -> {
                        updateCallStatus(CallStatus.NONE)
                        val map = HashMap<String, Any>()
                        map["roomState"] = reason.value
                        LiveEventManager.getInstance()
                            .notifyEvent("eventCallingChanged", "eventSubRoomStateChange", map)
                    }
                }
            }

            override fun onRoomUserUpdate(
                roomID: String, updateType: UpdateType, userList: ArrayList<LiveUser>
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                /// 新增用户
                if (updateType == UpdateType.ADD) {
                    // When another user joins, createTime takes elapsedRealtime, which does not
                    // follow wall-clock changes. An empty peer id is filled from the first joined
                    // user, and publishing starts on "<roomID>_<self id>", e.g. room "r1" and user
                    // "u2" give "r1_u2".
                    mCallRoomInfo?.run {
                        createTime = SystemClock.elapsedRealtime()
                        if (other.userId.isEmpty()) {
                            other = userList[0]
                        }
                        getRTCEngine().startPublishingStream("${roomID}_${self.userId}")
                    }

                    val map = HashMap<String, Any>()
                    // Reads the first entry, so an ADD update is expected to carry at least one
                    // user.
                    map["user"] = userList[0]
                    LiveEventManager.getInstance()
                        .notifyEvent("eventCallingChanged", "eventSubRoomUserJoin", map)
                    // CALLING stops the ring and clears the pending timeout, so the 60 s or invite
                    // timer can no longer cancel a call that has connected.
                    updateCallStatus(CallStatus.CALLING)
                } else if (updateType == UpdateType.DELETE) {
                    // The status is not changed here; the LOGOUT and LOGOUT_FAILED branches both
                    // set NONE once the engine reports the logout.
                    hangup(roomID)
                }
            }

            override fun onRoomStreamUpdate(
                roomID: String, updateType: UpdateType, streamList: ArrayList<LiveStream>
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList)

                val map = HashMap<String, Any>()
                map["updateType"] = updateType
                // The whole stream list is placed under the "streamId" key, next to the update
                // type.
                map["streamId"] = streamList
                LiveEventManager.getInstance()
                    .notifyEvent("eventCallingChanged", "eventSubRoomStreamChanged", map)
            }

            override fun onPublisherStateUpdate(
                streamID: String,
                state: PublisherState,
                errorCode: Int
            ) {
                super.onPublisherStateUpdate(streamID, state, errorCode)
                // Only failures are forwarded; an errorCode of 0 returns without an event.
                if (errorCode == 0) return

                val map = HashMap<String, Any>()
                map["streamId"] = streamID
                map["updateType"] = state
                LiveEventManager.getInstance()
                    .notifyEvent(
                        "eventCallingChanged", "eventSubPublisherStreamStatusChanged", map
                    )
            }

            override fun onPlayerStateUpdate(streamID: String, state: PlayerState, errorCode: Int) {
                super.onPlayerStateUpdate(streamID, state, errorCode)

                val map = HashMap<String, Any>()
                map["streamId"] = streamID
                map["updateType"] = state
                LiveEventManager.getInstance()
                    .notifyEvent("eventCallingChanged", "eventSubPlayerStreamStatusChanged", map)
            }

            override fun onRemoteCameraStateUpdate(streamID: String, state: RemoteDeviceState) {
                super.onRemoteCameraStateUpdate(streamID, state)
                val map = HashMap<String, Any>()
                // True only for OPEN; any other remote camera state reports the camera as closed.
                map["openCamera"] = state == RemoteDeviceState.OPEN
                LiveEventManager.getInstance()
                    .notifyEvent("eventCallingChanged", "eventSubRemoteCameraOpen", map)
            }

            override fun onRemoteMicStateUpdate(streamID: String, state: RemoteDeviceState) {
                super.onRemoteMicStateUpdate(streamID, state)
                val map = HashMap<String, Any>()
                // True for every state except OPEN, so unknown states count as muted.
                map["muteMicroPhone"] = state != RemoteDeviceState.OPEN
                LiveEventManager.getInstance()
                    .notifyEvent("eventCallingChanged", "eventSubRemoteMicrophoneMute", map)
            }
        })
    }

    /**
     * The observer ties the view manager to this lifecycle and detaches it on destroy; init must
     * already have built mCallingViewManager.
     */
    fun attachToCallActivity(lifecycle: Lifecycle, rootView: ViewGroup) {
        mCallingViewManager.attachToCallActivity(rootView)

        val callingActivityLifecycle = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                mCallingViewManager.detachToCallActivity()
            }
        }
        lifecycle.addObserver(callingActivityLifecycle)
    }

    /**
     * Fetched on every use, and it is always the Zego singleton.
     */
    private fun getRTCEngine(): RTCEngine {
        return ZegoRTCEngine.getInstance()
    }

    val callStatus: CallStatus get() = mCallStatus

    val callRoomInfo: C2CCallRoomInfo? get() = mCallRoomInfo

    /**
     * 呼叫
     */
    fun call(roomInfo: C2CCallRoomInfo) {
        /// 超时自动取消呼叫
        mTimeOutHandle.postDelayed({
            // Fires 60,000 ms after dialing unless CALLING or NONE clears the handler first. It
            // passes the dialed room id, so if another room is current by then, cancelCall returns
            // without resetting or logging out.
            cancelCall(roomInfo.roomId)
        }, 60 * 1000L)

        mCallRoomInfo = roomInfo
        // The when covers both RoomType values, video and audio, with no else branch.
        val scenario = when (roomInfo.roomType) {
            RoomType.VIDEO_CALL -> RoomScenario.STANDARD_VIDEO_CALL
            RoomType.AUDIO_CALL -> RoomScenario.STANDARD_AUDIO_CALL
        }
        // The ring and login start first; WAITING then registers the screen sensor while the login
        // result comes back later through onRoomStateChanged.
        mCallingBellFeature.startDialingRing()
        getRTCEngine().loginRoom(scenario, roomInfo.roomId, roomInfo.self, roomInfo.token)
        updateCallStatus(CallStatus.WAITING)
    }

    /**
     * Same login path as call, but without a dialing ring or a timeout.
     */
    fun match(roomInfo: C2CCallRoomInfo) {
        mCallRoomInfo = roomInfo
        val scenario = when (roomInfo.roomType) {
            RoomType.VIDEO_CALL -> RoomScenario.STANDARD_VIDEO_CALL
            RoomType.AUDIO_CALL -> RoomScenario.STANDARD_AUDIO_CALL
        }
        getRTCEngine().loginRoom(scenario, roomInfo.roomId, roomInfo.self, roomInfo.token)
        updateCallStatus(CallStatus.WAITING)
    }

    /**
     * An incoming invite is ignored unless idle. expireTime is in epoch seconds, e.g. 30 s left
     * gives a 30,000 ms timeout and 0 or less drops it; no login happens until accept.
     */
    fun invite(roomInfo: C2CCallRoomInfo, expireTime: Long) {
        if (mCallStatus != CallStatus.NONE) {
            return
        }
        val newTime = System.currentTimeMillis() / 1000
        val timeOutTime = expireTime - newTime
        if (timeOutTime <= 0) {
            return
        }
        mCallRoomInfo = roomInfo
        mCallingBellFeature.startCallRing()
        updateCallStatus(CallStatus.WAITING)

        mTimeOutHandle.postDelayed({
            cancelCall(roomInfo.roomId)
        }, timeOutTime * 1000)
    }

    /**
     * 取消呼叫
     */
    fun cancelCall(roomId: String) {
        // run is inline, so this return leaves cancelCall itself and skips the logout; with no
        // current room the block is skipped and logoutRoom still runs.
        mCallRoomInfo?.run {
            if (roomId != this.roomId) {
                return
            }
            updateCallStatus(CallStatus.NONE)
        }
        getRTCEngine().logoutRoom()
    }

    /**
     * 取消匹配
     */
    fun cancelMatch() {
        // With no current room this passes an empty id; the run block in cancelCall is then
        // skipped and only the logout takes place.
        cancelCall(mCallRoomInfo?.roomId ?: "")
    }

    /**
     * Sends the reject event and resets to NONE without a room logout.
     */
    fun reject(roomId: String) {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        LiveEventManager.getInstance()
            .notifyEvent("eventCallingChanged", "eventSubCallReject", map)
        updateCallStatus(CallStatus.NONE)
    }

    /**
     * 接收呼叫
     */
    fun accept(roomId: String) {
        // Logs in with the stored room's id, user and token; nothing happens when no room is
        // current.
        mCallRoomInfo?.run {
            val scenario = when (roomType) {
                RoomType.VIDEO_CALL -> RoomScenario.STANDARD_VIDEO_CALL
                RoomType.AUDIO_CALL -> RoomScenario.STANDARD_AUDIO_CALL
            }
            getRTCEngine().loginRoom(scenario, this.roomId, self, token)
        }
    }

    fun hangup(roomId: String) {
        getRTCEngine().logoutRoom()
    }

    /**
     * Every status, NONE included, is passed on to the view manager after the local side effects
     * have run.
     */
    fun updateCallStatus(status: CallStatus) {
        mCallStatus = status
        val isNone = mCallStatus == CallStatus.NONE
        if (isNone) {
            // With NONE the room info, ring, sensor and timeouts are reset before the activity is
            // asked to finish.
            resetCall()
            finishCallActivity()
        } else if (mCallStatus == CallStatus.WAITING) {
            mCallingScreenSensorFeature.registerSensorEventListener()
        } else if (mCallStatus == CallStatus.CALLING) {
            mCallingBellFeature.stopRing()
            mTimeOutHandle.removeCallbacksAndMessages(null)
        }
        mCallingViewManager.updateCallStatus(status)
    }

    fun updateResidueDuration(second: Int) {
        mCallingViewManager.updateResidueDuration(second)
    }

    fun updateAssistLayout(videoAssistConfig: List<VideoAssistConfig>) {
        mCallingViewManager.updateAssistLayout(videoAssistConfig)
    }

    fun onAssistedAtAssistLayout(assistPosition: Int) {
        mCallingViewManager.onAssistedAtAssistLayout(assistPosition)
    }

    private fun finishCallActivity() {
        val map = HashMap<String, Any>()
        map["finishCallActivity"] = true
        LiveEventManager.getInstance()
            .notifyEvent("eventCallingChanged", "eventSubFinishCallActivity", map)
    }

    /**
     * enableFloatWindow also sends the finish event, so a change to NONE sends that event twice.
     */
    private fun resetCall() {
        mCallRoomInfo = null
        enableFloatWindow(false)
        mCallingBellFeature.stopRing()
        mCallingScreenSensorFeature.unregisterSensorEventListener()
        mTimeOutHandle.removeCallbacksAndMessages(null)
    }

    fun isMuteMicrophone(): Boolean {
        return getRTCEngine().isMuteMicrophone()
    }

    fun muteMicrophone(mute: Boolean) {
        getRTCEngine().muteMicrophone(mute)
    }

    fun isMuteSpeaker(): Boolean {
        return getRTCEngine().isMuteSpeaker()
    }

    fun muteSpeaker(mute: Boolean) {
        getRTCEngine().muteSpeaker(mute)
    }

    fun isAudioRouteToSpeaker(): Boolean {
        return getRTCEngine().isAudioRouteToSpeaker()
    }

    fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) {
        getRTCEngine().setAudioRouteToSpeaker(defaultToSpeaker)
    }

    fun isEnableCamera(): Boolean {
        return getRTCEngine().isEnableCamera()
    }

    fun enableCamera(enable: Boolean) {
        getRTCEngine().enableCamera(enable)
    }

    fun isUseFrontCamera(): Boolean {
        return getRTCEngine().isUseFrontCamera()
    }

    fun useFrontCamera(useFrontCamera: Boolean) {
        getRTCEngine().useFrontCamera(useFrontCamera)
    }

    fun startPublishingStream(streamId: String) {
        getRTCEngine().startPublishingStream(streamId)
    }

    fun startPlayingStream(streamId: String) {
        getRTCEngine().startPlayingStream(streamId)
    }

    fun updateRemoteVideoRenderView(streamID: String, view: View?) {
        getRTCEngine().updatePlayingCanvas(streamID, view)
    }

    val isEnableRemoteCamera: Boolean get() {
        // toList copies the engine's list, and only its first stream is checked.
        val roomStreamList = getRTCEngine().getRoomStreamList().toList()
        var enableCamera = false
        if (roomStreamList.isNotEmpty()) {
            val firstStream = roomStreamList[0]
            enableCamera = firstStream.cameraState == RemoteDeviceState.OPEN
        } else {
            // With no remote stream yet, the camera is reported as enabled.
            enableCamera = true
        }
        return enableCamera
    }

    val isMuteRemoteMicrophone: Boolean get() {
        val roomStreamList = getRTCEngine().getRoomStreamList().toList()
        // With no remote stream, the remote microphone is reported as not muted.
        var muteMicrophone = false
        if (roomStreamList.isNotEmpty()) {
            val firstStream = roomStreamList[0]
            muteMicrophone = firstStream.micState != RemoteDeviceState.OPEN
        }
        return muteMicrophone
    }

    fun updatePreviewVideoRenderView(view: TextureView?) {
        // The given view, which may be null, goes straight to startPreview.
        getRTCEngine().startPreview(view)
    }

    /**
     * The finish-activity event is sent whether the float window is being turned on or off.
     */
    fun enableFloatWindow(enable: Boolean) {
        mCallingViewManager.enableFloatWindow(enable)

        finishCallActivity()
    }

    fun updateCallRechargeRemind(content: String, endTime: Long) {
        mCallingViewManager.updateRechargeRemind(content, endTime)
    }

    fun mutePublishStream(roomId: String, type: Int) {
        // Skips only when a current room exists with another id; with no current room the mute
        // still goes through. Type 1 mutes published audio, 2 published video, and any other value
        // does nothing.
        if (mCallRoomInfo != null && mCallRoomInfo!!.roomId != roomId) return

        when (type) {
            1 -> {
                getRTCEngine().mutePublishStreamAudio()
            }
            2 -> {
                getRTCEngine().mutePublishStreamVideo()
            }
        }
    }
}
