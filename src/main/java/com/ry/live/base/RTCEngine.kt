/*
 * Abstract base for a real-time audio/video room engine. Subclasses drive a concrete SDK through
 * the open control methods and report SDK events back through the protected and open on* methods.
 * Each event method forwards the event to the single LiveEventCallback, if one is set, and then
 * mirrors it into local state: the publisher stream created at login and the list of remote
 * streams in the room. Stream additions and removals also start or stop playback by calling back
 * into the overridable play methods. Logout, kick-out and a failed reconnect hand the event to the
 * callback before clearEngine wipes that state.
 */
package com.ry.live.base

import android.app.Application
import android.view.TextureView
import android.view.View

abstract class RTCEngine {
    private val TAG = this.javaClass.simpleName

    private var mLoginRoomId = ""
    /**
     * Set only by init. Read it through the nullable application getter when init may not have run
     * yet, because reading this lateinit field directly before init throws.
     */
    lateinit var mApplication: Application
    /**
     * Created by loginRoom and dropped by clearEngine. Publisher state updates only stick while it
     * exists.
     */
    private var mPublisherStream: LiveStream? = null
    /**
     * Remote streams known to be in the room. It is filled and emptied only by onRoomStreamAdd,
     * onRoomStreamDelete and clearEngine.
     */
    private val mRoomStreamList = mutableListOf<LiveStream>()
    /**
     * Holds a single listener, and each set replaces the previous one. While it is null, events
     * still update local state but nobody is notified.
     */
    private var mLiveEventCallback: LiveEventCallback? = null


    /**
     * Overrides should call super. Without it mApplication stays unset and application keeps
     * returning null.
     */
    open fun init(application: Application, appId: String) {
        mApplication = application
    }

    val application: Application? get() {
        if (!this::mApplication.isInitialized) {
            return null
        }
        return mApplication
    }

    open fun destroyEngine(){

    }

    fun setLiveEventCallback(callback: LiveEventCallback) {
        this.mLiveEventCallback = callback
    }

    /**
     * An override that skips super never creates mPublisherStream, so later onPublisherStateUpdate
     * calls notify the callback but record nothing.
     */
    open fun loginRoom(
        scenario: RoomScenario,
        roomId: String,
        user: LiveUser,
        token: String
    ) {
        mPublisherStream = LiveStream(user, "")

    }

    open fun createEngine(scenario: RoomScenario) {}

    open fun logoutRoom() {

    }

    /**
     * Resets only room state. The callback and application stay, so the engine can log in again
     * without another init.
     */
    open fun clearEngine() {
        mLoginRoomId = ""
        mPublisherStream = null
        mRoomStreamList.clear()


    }

    open fun startPublishingStream(streamId: String) {

    }

    open fun stopPublishingStream() {

    }

    open fun startPlayingStream(streamId: String) {

    }

    open fun stopPlayingStream(streamId: String) {

    }

    open fun muteSpeaker(mute: Boolean) {

    }

    abstract fun isMuteSpeaker(): Boolean

    open fun muteMicrophone(mute: Boolean) {

    }

    open fun useFrontCamera(useFrontCamera: Boolean) {

    }

    abstract fun isUseFrontCamera(): Boolean

    open fun startPreview(previewView: TextureView?) {

    }

    open fun stopPreview() {

    }

    abstract fun isMuteMicrophone(): Boolean

    open fun enableCamera(enable: Boolean) {

    }

    abstract fun isEnableCamera(): Boolean

    open fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) {

    }

    abstract fun isAudioRouteToSpeaker(): Boolean

    open fun onLogging(roomID: String) {
        val roomState = RoomStateChangeReason.LOGGING
        // For non-failure events the reported code is the state's own value, whereas the failure
        // events below pass the SDK error code instead.
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, roomState.value)
    }

    open fun onLogged(roomID: String) {
        this.mLoginRoomId = roomID
        val roomState = RoomStateChangeReason.LOGINED
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, roomState.value)
    }

    open fun onLoginFailed(roomID: String, errorCode: Int) {
        val roomState = RoomStateChangeReason.LOGIN_FAILED
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, errorCode)
    }

    open fun onReconnecting(roomID: String) {
        val roomState = RoomStateChangeReason.RECONNECTING
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, roomState.value)
    }

    open fun onReconnected(roomID: String) {
        val roomState = RoomStateChangeReason.RECONNECTED
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, roomState.value)
    }

    /**
     * The callback runs while the publisher stream and stream list are still populated.
     * clearEngine empties them only afterwards.
     */
    open fun onReconnectFailed(roomID: String, errorCode: Int) {
        this.mLoginRoomId = ""
        val roomState = RoomStateChangeReason.RECONNECT_FAILED
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, errorCode)
        clearEngine()
    }

    open fun onKickOut(roomID: String) {
        this.mLoginRoomId = ""
        val roomState = RoomStateChangeReason.KICK_OUT
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, roomState.value)
        clearEngine()
    }

    open fun onLogout(roomID: String) {
        this.mLoginRoomId = ""
        val roomState = RoomStateChangeReason.LOGOUT
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, roomState.value)
        clearEngine()
    }

    open fun onLogoutFailed(roomID: String, errorCode: Int) {
        val roomState = RoomStateChangeReason.LOGOUT_FAILED
        mLiveEventCallback?.onRoomStateChanged(roomID, roomState, errorCode)
    }

    protected fun onRoomUserLeave(roomID: String, userList: ArrayList<LiveUser>) {
        mLiveEventCallback?.onRoomUserUpdate(roomID, UpdateType.DELETE, userList)
    }

    protected fun onRoomUserEnter(roomID: String, userList: ArrayList<LiveUser>) {
        mLiveEventCallback?.onRoomUserUpdate(roomID, UpdateType.ADD, userList)
    }

    /**
     * The listener is notified before the local copy changes, so inside the callback the stored
     * state is still the previous one.
     */
    protected fun onPublisherStateUpdate(streamID: String, state: PublisherState, errorCode: Int) {
        mLiveEventCallback?.onPublisherStateUpdate(streamID, state, errorCode)
        mPublisherStream?.publisherState = state
    }

    /**
     * Only the first stream whose ID matches is updated. An unknown ID reaches the callback but
     * changes nothing locally.
     */
    protected fun onPlayerStateUpdate(streamID: String, state: PlayerState, errorCode: Int) {
        mLiveEventCallback?.onPlayerStateUpdate(streamID, state, errorCode)
        for (stream in mRoomStreamList) {
            if (stream.streamID == streamID) {
                stream.playerState = state
                break
            }
        }
    }

    /**
     * addAll does not deduplicate, so reporting the same stream twice stores it twice and calls
     * startPlayingStream for it twice.
     */
    protected fun onRoomStreamAdd(roomID: String, streamList: ArrayList<LiveStream>) {
        mLiveEventCallback?.onRoomStreamUpdate(roomID, UpdateType.ADD, streamList)
        mRoomStreamList.addAll(streamList)
        for (stream in streamList) {
            startPlayingStream(stream.streamID)
        }
    }

    /**
     * Removal matches by LiveStream equality, while stopPlayingStream is called for every listed
     * stream ID whether or not it was stored.
     */
    protected fun onRoomStreamDelete(roomID: String, streamList: ArrayList<LiveStream>) {
        mLiveEventCallback?.onRoomStreamUpdate(roomID, UpdateType.DELETE, streamList)
        mRoomStreamList.removeAll(streamList)
        for (stream in streamList) {
            stopPlayingStream(stream.streamID)
        }
    }

    protected fun onRemoteCameraStateUpdate(streamID: String, state: RemoteDeviceState) {
        mLiveEventCallback?.onRemoteCameraStateUpdate(streamID, state)
        for (stream in mRoomStreamList) {
            if (stream.streamID == streamID) {
                stream.cameraState = state
                break
            }
        }
    }

    protected fun onRemoteMicStateUpdate(streamID: String, state: RemoteDeviceState) {
        mLiveEventCallback?.onRemoteMicStateUpdate(streamID, state)
        for (stream in mRoomStreamList) {
            if (stream.streamID == streamID) {
                stream.micState = state
                break
            }
        }
    }

    open fun updatePlayingCanvas(streamID: String, view: View?) {}

    open fun mutePublishStreamVideo() {}

    open fun mutePublishStreamAudio() {}

    open fun startSoundLevelMonitor() {}

    open fun stopSoundLevelMonitor() {}
    /**
     * Returns the backing list itself rather than a copy, so callers see later additions and
     * removals made by the event methods.
     */
    fun getRoomStreamList(): List<LiveStream> {
        return mRoomStreamList
    }

}
