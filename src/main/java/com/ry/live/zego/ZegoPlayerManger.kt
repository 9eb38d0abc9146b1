/*
 * Wraps one shared media player that renders a resource path into a view. createMediaPlayer must
 * run first: it prepares the engine, builds the player once and installs a handler that forwards
 * events to callbacks held in fields. loadResource replaces those callbacks, rebinds the player to
 * a view and starts playback once loading succeeds. The other methods are null-safe pass-throughs
 * that do nothing until a player exists.
 */
package com.ry.live.zego

import android.view.View
import com.ry.live.base.RoomScenario
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import kotlin.LazyThreadSafetyMode

/**
 * ZegoPlayerManager
 */
class ZegoPlayerManger {

    companion object {
        /**
         * Synchronized lazy initialization means concurrent first calls share one instance.
         */
        val instance: ZegoPlayerManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ZegoPlayerManger()
        }
        /**
         * The property already compiles to a JVM getInstance(), so this function is renamed to
         * instanceOf to avoid a signature clash.
         */
        @JvmName("instanceOf") fun getInstance(): ZegoPlayerManger = instance
    }

    private var mMediaPlayer: ZegoMediaPlayer? = null

    private var onLoadStateChanged: ((state: Int) -> Unit)? = null
    private var onBufferStateChanged: ((state: Int) -> Unit)? = null
    private var onProgress: ((current: Long) -> Unit)? = null

    fun createMediaPlayer() {
        // 初始化引擎
        ZegoRTCEngine.getInstance().createEngine(RoomScenario.DEFAULT)
        // Only the first call creates a player; later calls keep the existing player and its
        // handler.
        if (mMediaPlayer == null) {
            // 创建并配置播放器
            mMediaPlayer = ZegoExpressEngine.getEngine().createMediaPlayer()
            mMediaPlayer?.run {
                setVolume(200)
                // 设置播放器回调
                setEventHandler(object : IZegoMediaPlayerEventHandler() {
                    override fun onMediaPlayerFirstFrameEvent(
                        mediaPlayer: ZegoMediaPlayer?,
                        event: ZegoMediaPlayerFirstFrameEvent?
                    ) {
                        super.onMediaPlayerFirstFrameEvent(mediaPlayer, event)
                        onProgress?.invoke(0L)
                    }

                    override fun onMediaPlayerStateUpdate(
                        mediaPlayer: ZegoMediaPlayer,
                        state: ZegoMediaPlayerState,
                        errorCode: Int
                    ) {
                        super.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode)
                        if (state == ZegoMediaPlayerState.PLAY_ENDED) {
                            // On playback end the total duration is sent as progress; for example,
                            // a 30-second resource reports 30000.
                            onProgress?.invoke(mediaPlayer.totalDuration)
                        }
                    }

                    override fun onMediaPlayerNetworkEvent(
                        mediaPlayer: ZegoMediaPlayer,
                        networkEvent: ZegoMediaPlayerNetworkEvent
                    ) {
                        super.onMediaPlayerNetworkEvent(mediaPlayer, networkEvent)
                        onBufferStateChanged?.invoke(networkEvent.value())
                    }

                    override fun onMediaPlayerPlayingProgress(
                        mediaPlayer: ZegoMediaPlayer, millisecond: Long
                    ) {
                        super.onMediaPlayerPlayingProgress(mediaPlayer, millisecond)
                        onProgress?.invoke(millisecond)
                    }
                })
            }
        }
    }

    fun destroyMediaPlayer() {
        mMediaPlayer?.run {
            stop()
            // mMediaPlayer is neither released nor nulled, so a later createMediaPlayer reuses
            // this same player.
            clearView()
        }
        onLoadStateChanged = null
        onBufferStateChanged = null
        onProgress = null
    }

    fun loadResource(
        view: View,
        path: String,
        isRepeat: Boolean = true,
        isCrop: Boolean = false,
        onLoadStateChanged: (state: Int) -> Unit,
        onBufferStateChanged: (state: Int) -> Unit,
        onProgress: (current: Long) -> Unit,
    ) {
        // The callbacks are stored before the null check, so they are replaced even when no player
        // exists and nothing loads.
        this.onBufferStateChanged = onBufferStateChanged
        this.onProgress = onProgress
        mMediaPlayer?.run {
            // 停止播放
            stop()
            // Stopping and clearing first detaches the previous resource and canvas before the new
            // ones are bound.
            clearView()
            enableRepeat(isRepeat)
            val canvas = ZegoCanvas(view)
            // ASPECT_FILL fills the view and crops the overflow; ASPECT_FIT shows the whole frame
            // and leaves bands when the aspect ratios differ.
            canvas.viewMode = if (isCrop) ZegoViewMode.ASPECT_FILL else ZegoViewMode.ASPECT_FIT
            setPlayerCanvas(canvas)

            // 加载资源并播放
            loadResource(path) { errorCode ->
                if (errorCode == 0) {
                    // This labelled call reaches the manager's start() rather than the player's,
                    // and runs only when errorCode is 0; every code is still reported below.
                    this@ZegoPlayerManger.start()
                }
                onLoadStateChanged(errorCode)
            }
        }
    }

    fun setVolume(volume: Int) {
        mMediaPlayer?.setVolume(volume)
    }

    /**
     * 获取当前播放音频长度
     *
     * @return 返回当前播放音频长度，单位：毫秒
     */
    fun getTotalDuration(): Long {
        // Returns 0 when no player has been created.
        return mMediaPlayer?.totalDuration ?: 0
    }

    /**
     * 开始播放
     */
    fun start() {
        mMediaPlayer?.start()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        mMediaPlayer?.pause()
    }

    /**
     * 恢复播放
     */
    fun resume() {
        mMediaPlayer?.resume()
    }

    /**
     * 停止播放
     */
    fun stop() {
        mMediaPlayer?.stop()
    }

}
