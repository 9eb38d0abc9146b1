/*
 * Adapts the Zego Express SDK to the shared RTCEngine base class. Every mutating override calls
 * the base implementation first, then forwards to the SDK engine returned by
 * ZegoExpressEngine.getEngine(). The expected order is init (stores the numeric app id), then
 * loginRoom, which creates or reconfigures the SDK engine before logging in, then publishing,
 * playing and preview calls. In the three call scenarios, captured camera frames arrive as GL
 * textures, pass through an FURenderer beauty pass and are handed back to the SDK. SDK events are
 * converted into base types (LiveUser, LiveStream, state enums) and sent to the base callbacks.
 */
package com.ry.live.zego

import android.app.Application
import android.view.TextureView
import android.view.View
import com.ry.faceunity.FURenderer
import com.ry.faceunity.data.FaceUnityDataFactory
import com.ry.live.base.LiveStream
import com.ry.live.base.LiveUser
import com.ry.live.base.PlayerState
import com.ry.live.base.PublisherState
import com.ry.live.base.RTCEngine
import com.ry.live.base.RemoteDeviceState
import com.ry.live.base.RoomScenario
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import java.util.ArrayList
import org.json.JSONObject

/**
 * @Desc: ZegoRTCEngine 实现类
 */
class ZegoRTCEngine : RTCEngine() {
    /**
     * Lazily created singleton guarded by a lock. The property's JVM getter is already named
     * getInstance, so the function gets the JVM name instanceOf to avoid a signature clash.
     */
    companion object {
        val instance: ZegoRTCEngine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ZegoRTCEngine()
        }
        @JvmName("instanceOf") fun getInstance(): ZegoRTCEngine = instance
    }

    /**
     * Stays 0 until init runs, and createEngine passes it as the SDK appID, so init must be called
     * first.
     */
    private var mAppId: Long = 0
    /**
     * Returns the factory built in initFuRender. Because the backing field is lateinit, reading
     * this before a call scenario has created the renderer throws
     * UninitializedPropertyAccessException.
     */
    val  faceUnityDataFactory: FaceUnityDataFactory get() {
        return mFaceUnityDataFactory
    }

    /**
     * 初始化，必须先调用此方法进行初始化
     */
    override fun init(application: Application, appId: String) {
        super.init(application, appId)
        // toLong throws NumberFormatException if appId is not a plain integer string.
        mAppId = appId.toLong()
    }

    /**
     * 创建 RTC Engine
     */
    override fun createEngine(scenario: RoomScenario) {
        super.createEngine(scenario)
        // Only the first call builds the SDK engine, registers the event handler and sets up
        // FURenderer. Later calls just switch the room scenario, so the handler is registered once
        // per SDK engine. Scenarios are mapped by their numeric value.
        if (ZegoExpressEngine.getEngine() == null) {
            val engineProfile = ZegoEngineProfile()
            engineProfile.application = application
            engineProfile.appID = mAppId
            engineProfile.scenario = ZegoScenario.getZegoScenario(scenario.value)
            ZegoExpressEngine.createEngine(engineProfile, null)
            // 设置Engine事件回调
            setEngineEventHandle()

            FURenderer.getInstance().setup(application)
        } else {
            ZegoExpressEngine.getEngine().setRoomScenario(ZegoScenario.getZegoScenario(scenario.value))
        }

        // 通话场景启用自定义视频前处理
        if (scenario == RoomScenario.HIGH_QUALITY_VIDEO_CALL
            || scenario == RoomScenario.STANDARD_VIDEO_CALL
            || scenario == RoomScenario.STANDARD_AUDIO_CALL
        ) {
            val config = ZegoCustomVideoProcessConfig()
            // The GL_TEXTURE_2D buffer type means the SDK delivers frames to
            // onCapturedUnprocessedTextureData as texture ids rather than raw buffers.
            config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
            ZegoExpressEngine.getEngine().enableCustomVideoProcessing(true, config, ZegoPublishChannel.MAIN)

            // faceUnity
            initFuRender()

            // Each captured frame must be returned to the SDK with its original timestamp. The
            // texture is replaced by the FURenderer output when a renderer exists, and is
            // otherwise returned unchanged.
            ZegoExpressEngine.getEngine().setCustomVideoProcessHandler(object : IZegoCustomVideoProcessHandler() {
                override fun onCapturedUnprocessedTextureData(
                    textureID: Int,
                    width: Int,
                    height: Int,
                    referenceTimeMillisecond: Long,
                    channel: ZegoPublishChannel
                ) {
                    // Defaults to the input texture, so frames keep flowing while mFURenderer is
                    // null, for example after stopPublishingStream released it.
                    var i = textureID
                    // 美颜回调处理
                    mFURenderer?.let {
                        i = it.onDrawFrameDualInput(null, textureID, width, height)
                    }

                    ZegoExpressEngine.getEngine().sendCustomVideoProcessedTextureData(i, width, height, referenceTimeMillisecond)
                }

            })
        }
    }

    /**
     * 销毁 RTC Engine
     */
    override fun destroyEngine() {
        super.destroyEngine()
        // clearEngine runs in the destroy completion callback, so the renderer is released only
        // after the SDK has finished tearing down.
        ZegoExpressEngine.destroyEngine {
            clearEngine()
        }
    }

    /**
     * 设置Engine事件回调
     */
    private fun setEngineEventHandle() {
        // Every callback calls super and then translates SDK types into the base class's
        // callbacks.
        ZegoExpressEngine.getEngine().setEventHandler(object : IZegoEventHandler() {
            override fun onRoomStateChanged(
                roomID: String,
                reason: ZegoRoomStateChangedReason,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
                // Each reason maps to one base callback. Any other reason is ignored.
                when (reason) {
                    ZegoRoomStateChangedReason.LOGINING -> onLogging(roomID)
                    ZegoRoomStateChangedReason.LOGINED -> onLogged(roomID)
                    ZegoRoomStateChangedReason.LOGIN_FAILED -> onLoginFailed(roomID, errorCode)
                    ZegoRoomStateChangedReason.RECONNECTING -> onReconnecting(roomID)
                    ZegoRoomStateChangedReason.RECONNECTED -> onReconnected(roomID)
                    ZegoRoomStateChangedReason.RECONNECT_FAILED -> onReconnectFailed(roomID, errorCode)
                    ZegoRoomStateChangedReason.KICK_OUT -> onKickOut(roomID)
                    ZegoRoomStateChangedReason.LOGOUT -> onLogout(roomID)
                    ZegoRoomStateChangedReason.LOGOUT_FAILED -> onLogoutFailed(roomID, errorCode)
                    else -> {}
                }
            }

            override fun onRoomUserUpdate(
                roomID: String,
                updateType: ZegoUpdateType,
                userList: ArrayList<ZegoUser>
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                // Users whose id starts with "zegoIdentify" are dropped. If a list contains only
                // such users, the result is empty and no callback fires at all.
                val liveUserList = ArrayList<LiveUser>()
                userList.forEach {
                    // 排除 userID 以 zegoIdentify 开头的用户
                    if (!it.userID.startsWith("zegoIdentify")) {
                        liveUserList.add(LiveUser(it.userID, it.userName))
                    }
                }
                if (liveUserList.isEmpty()) {
                    return
                }

                // Only ADD and DELETE are dispatched.
                when (updateType) {
                    ZegoUpdateType.ADD -> onRoomUserEnter(roomID, liveUserList)
                    ZegoUpdateType.DELETE -> onRoomUserLeave(roomID, liveUserList)
                    else -> {}
                }
            }

            override fun onRoomStreamUpdate(
                roomID: String,
                updateType: ZegoUpdateType,
                streamList: ArrayList<ZegoStream>,
                extendedData: JSONObject?
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                // Streams are not filtered. An empty SDK list is still dispatched as an empty
                // list.
                val liveStreamList = ArrayList<LiveStream>()
                streamList.forEach {
                    val liveUser = LiveUser(it.user.userID, it.user.userName)
                    liveStreamList.add(LiveStream(liveUser, it.streamID))
                }

                when (updateType) {
                    ZegoUpdateType.ADD -> onRoomStreamAdd(roomID, liveStreamList)
                    ZegoUpdateType.DELETE -> onRoomStreamDelete(roomID, liveStreamList)
                    else -> {}
                }
            }

            override fun onPublisherStateUpdate(streamID: String, state: ZegoPublisherState, errorCode: Int, extendedData: JSONObject?) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
                // The SDK state is mapped through its int value. If getPublisherState returns null
                // for that value, the event is dropped.
                PublisherState.getPublisherState(state.value())?.let {
                    onPublisherStateUpdate(streamID, it, errorCode)
                }
            }

            override fun onPlayerStateUpdate(streamID: String, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject?) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
                PlayerState.getPlayerState(state.value())?.let {
                    onPlayerStateUpdate(streamID, it, errorCode)
                }
            }

            override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
                super.onRemoteCameraStateUpdate(streamID, state)
                RemoteDeviceState.getRemoteDeviceState(state.value())?.let {
                    onRemoteCameraStateUpdate(streamID, it)
                }
            }

            override fun onRemoteMicStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
                super.onRemoteMicStateUpdate(streamID, state)
                RemoteDeviceState.getRemoteDeviceState(state.value())?.let {
                    onRemoteMicStateUpdate(streamID, it)
                }
            }

            // The event is only passed to super; nothing is forwarded to the base engine.
            override fun onLocalDeviceExceptionOccurred(exceptionType: ZegoDeviceExceptionType?, deviceType: ZegoDeviceType?, deviceID: String?) {
                super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceID)
            }
        })
    }

    /**
     * 登陆房间
     */
    override fun loginRoom(scenario: RoomScenario, roomId: String, user: LiveUser, token: String) {
        super.loginRoom(scenario, roomId, user, token)
        // Called on every login, so the SDK engine exists and its scenario matches this room
        // before loginRoom runs.
        createEngine(scenario)
        // 房间配置
        val config = ZegoRoomConfig()
        // 通话场景的房间配置
        if (scenario == RoomScenario.HIGH_QUALITY_VIDEO_CALL
            || scenario == RoomScenario.STANDARD_VIDEO_CALL
            || scenario == RoomScenario.STANDARD_AUDIO_CALL
        ) {
            // Call rooms turn on user status notifications, cap membership at 3 and carry the
            // token. Other scenarios log in with a default config and no token.
            config.isUserStatusNotify = true
            config.maxMemberCount = 3
            config.token = token

            // Each call login unmutes the microphone and speaker and routes audio to the speaker,
            // whatever state the previous session left.
            muteMicrophone(false)
            muteSpeaker(false)
            setAudioRouteToSpeaker(true)

            // 支持视频
            if (scenario == RoomScenario.HIGH_QUALITY_VIDEO_CALL || scenario == RoomScenario.STANDARD_VIDEO_CALL) {
                // Only the video call scenarios open the front camera and unmute published video.
                enableCamera(true)
                useFrontCamera(true)
                ZegoExpressEngine.getEngine().mutePublishStreamVideo(false)
            }
        }
        // 登录房间
        ZegoExpressEngine.getEngine()?.loginRoom(roomId, ZegoUser(user.userId, user.nickname), config)
    }

    /**
     * 退出房间
     */
    override fun logoutRoom() {
        super.logoutRoom()
        ZegoExpressEngine.getEngine()?.logoutRoom()
    }

    /**
     * 开始推流
     */
    override fun startPublishingStream(streamId: String) {
        super.startPublishingStream(streamId)
        ZegoExpressEngine.getEngine()?.startPublishingStream(streamId)
        // Pairs with stopPublishingStream, which releases the renderer. prepareRenderer therefore
        // runs on each publish start.
        prepareRenderer()
    }

    /**
     * 停止推流
     */
    override fun stopPublishingStream() {
        super.stopPublishingStream()
        ZegoExpressEngine.getEngine()?.stopPublishingStream()
        mFURenderer?.release()
    }

    /**
     * 开始拉流
     */
    override fun startPlayingStream(streamId: String) {
        super.startPlayingStream(streamId)
        ZegoExpressEngine.getEngine()?.startPlayingStream(streamId)
        // Sets playback volume to 100 every time a stream starts playing.
        ZegoExpressEngine.getEngine().setPlayVolume(streamId, 100)
    }

    /**
     * 停止拉流
     */
    override fun stopPlayingStream(streamId: String) {
        super.stopPlayingStream(streamId)
        ZegoExpressEngine.getEngine()?.stopPlayingStream(streamId)
    }

    /**
     * 开始预览
     */
    override fun startPreview(previewView: TextureView?) {
        super.startPreview(previewView)
        val zegoCanvas = ZegoCanvas(previewView)
        // Converts ASPECT_FILL to its value and back, which yields ASPECT_FILL.
        zegoCanvas.viewMode = ZegoViewMode.getZegoViewMode(ZegoViewMode.ASPECT_FILL.value())
        ZegoExpressEngine.getEngine()?.startPreview(zegoCanvas)
    }

    /**
     * 初始化 FURender
     */
    private fun initFuRender() {
        // Guarded by the null check, so the factory is built once per renderer. After clearEngine
        // sets the renderer to null, the next call scenario rebuilds both. The renderer starts on
        // the front camera, matching isUseFrontCamera's default.
        if (mFURenderer == null) {
            mFURenderer = FURenderer.getInstance()
            mFURenderer!!.setCamera(true)
            mFaceUnityDataFactory = FaceUnityDataFactory(mApplication, -1)
            mFaceUnityDataFactory.bindCurrentRenderer()
        }
    }

    /**
     * Does nothing when no renderer has been created.
     */
    fun prepareRenderer() {
        mFURenderer?.let {
            it.prepareRenderer(null)
        }
    }

    /**
     * 停止预览
     */
    override fun stopPreview() {
        super.stopPreview()
        ZegoExpressEngine.getEngine()?.stopPreview()
    }

    /**
     * 更新拉流View
     *
     * @param streamID 当前要视频播放的 streamId
     * @param view 用于显示视频的 View
     */
    override fun updatePlayingCanvas(streamID: String, view: View?) {
        super.updatePlayingCanvas(streamID, view)
        val zegoCanvas = ZegoCanvas(view)
        zegoCanvas.viewMode = ZegoViewMode.getZegoViewMode(ZegoViewMode.ASPECT_FILL.value())
        ZegoExpressEngine.getEngine()?.updatePlayingCanvas(streamID, zegoCanvas)
    }

    /**
     * A cached flag that is not read back from the SDK. It starts true and changes only through
     * enableCamera.
     */
    private var isEnableCamera = true
    override fun isEnableCamera() : Boolean {
        return isEnableCamera
    }

    /**
     * 开启/关闭摄像头
     */
    override fun enableCamera(enable: Boolean) {
        super.enableCamera(enable)
        isEnableCamera = enable
        ZegoExpressEngine.getEngine()?.enableCamera(isEnableCamera)
    }

    /**
     * A cached flag that starts true and changes only through useFrontCamera. It must stay in step
     * with the renderer's camera setting.
     */
    private var isUseFrontCamera = true
    override fun isUseFrontCamera() : Boolean {
        return isUseFrontCamera
    }

    /**
     * 切换摄像头
     */
    override fun useFrontCamera(useFrontCamera: Boolean) {
        super.useFrontCamera(useFrontCamera)
        isUseFrontCamera = useFrontCamera
        ZegoExpressEngine.getEngine()?.useFrontCamera(isUseFrontCamera)
        // Tells the beauty renderer which camera is active.
        mFURenderer?.let {
            it.setCamera(useFrontCamera)
        }
    }

    /**
     * Read live from the SDK. Reports false when no engine exists.
     */
    override fun isMuteMicrophone() : Boolean {
        return ZegoExpressEngine.getEngine()?.let {
            it.isMicrophoneMuted
        }?: false
    }

    /**
     * 开启/关闭麦克风
     */
    override fun muteMicrophone(mute: Boolean) {
        super.muteMicrophone(mute)
        ZegoExpressEngine.getEngine()?.muteMicrophone(mute)
    }

    /**
     * Read live from the SDK. Reports false when no engine exists.
     */
    override fun isMuteSpeaker(): Boolean {
        return ZegoExpressEngine.getEngine()?.let {
            it.isSpeakerMuted
        }?: false
    }

    /**
     * 开启/关闭扬声器
     */
    override fun muteSpeaker(mute: Boolean) {
        super.muteSpeaker(mute)
        ZegoExpressEngine.getEngine()?.muteSpeaker(mute)
    }

    override fun isAudioRouteToSpeaker(): Boolean {
        // Compares the SDK's current audio route with SPEAKER. Unlike the mute getters, this needs
        // an existing engine.
        return ZegoExpressEngine.getEngine().audioRouteType == ZegoAudioRoute.SPEAKER
    }

    /**
     * 声音路由切换
     */
    override fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) {
        super.setAudioRouteToSpeaker(defaultToSpeaker)
        ZegoExpressEngine.getEngine().setAudioRouteToSpeaker(defaultToSpeaker)
    }

    /**
     * Always mutes published audio. This class has no matching unmute call.
     */
    override fun mutePublishStreamAudio() {
        super.mutePublishStreamAudio()
        ZegoExpressEngine.getEngine().mutePublishStreamAudio(true)
    }

    /**
     * Always mutes published video. The call scenarios in loginRoom are what unmute it.
     */
    override fun mutePublishStreamVideo() {
        super.mutePublishStreamVideo()
        ZegoExpressEngine.getEngine().mutePublishStreamVideo(true)
    }

    /**
     * Releases the renderer and clears the reference, so the next initFuRender creates a new
     * renderer and a new factory.
     */
    override fun clearEngine() {
        super.clearEngine()
        mFURenderer?.let {
            it.release()
        }
        mFURenderer = null
    }

    /**
     * Shared by the frame handler set in createEngine, publishing start and stop, camera switching
     * and clearEngine. Null means the beauty pass is skipped.
     */
    private var mFURenderer: FURenderer? = null
    private lateinit var mFaceUnityDataFactory: FaceUnityDataFactory
}
