/*
 * A floating call window that shows one of three states: waiting, with the audio group only; an
 * audio call, with the avatar and a running timer; and a video call, with the texture view and a
 * timer. Callers pick the state by calling the matching show method. From construction it listens
 * for two sub-events of "eventCallingChanged": a stream reaching PLAYING binds the remote video to
 * the texture view, and an other-room change reloads the avatar. The view stops listening when it
 * is detached from its window.
 */
package com.ry.live.view.floatwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.Chronometer

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.ry.live.CallEngine
import com.ry.live.LiveEventManager
import com.ry.live.R
import com.ry.live.base.PlayerState
import com.ry.live.interfaces.ILiveNotification

class FloatCallView(context: Context) : ConstraintLayout(context), ILiveNotification {

    private lateinit var groupAudioView: Group
    private lateinit var ivFloatIcon: AppCompatImageView
    private lateinit var ivFloatAvatar: AppCompatImageView
    private lateinit var tvFloatHint: AppCompatTextView
    private lateinit var videoRenderView: TextureView
    private lateinit var chronometer: Chronometer

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.calling_floatwindow_layout, this)

        groupAudioView = findViewById(R.id.groupAudioView)
        ivFloatIcon = findViewById(R.id.ivFloatIcon)
        ivFloatAvatar = findViewById(R.id.ivFloatAvatar)
        tvFloatHint = findViewById(R.id.tvFloatHint)
        videoRenderView = findViewById(R.id.videoRenderView)
        chronometer = findViewById(R.id.chronometer)

        // Both registrations use the same key, so onNotifyEvent must also tell them apart by
        // subKey.
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubPlayerStreamStatusChanged", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubRoomOtherChange", this
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes this view as a listener so events stop reaching a window that is no longer
        // shown.
        LiveEventManager.instance.unRegisterEvent(this)
    }

    /**
     * 等待接听
     */
    fun showWaitingView() {
        groupAudioView.visibility = View.VISIBLE
        ivFloatAvatar.visibility = View.GONE
        videoRenderView.visibility = View.GONE

        chronometer.visibility = View.GONE
        // Stopping the timer keeps it from ticking while it is hidden.
        chronometer.stop()
    }

    /**
     * 语音通话
     */
    fun showAudioView(avatar: String?, time: Long) {
        groupAudioView.visibility = View.GONE
        ivFloatAvatar.visibility = View.VISIBLE
        videoRenderView.visibility = View.GONE

        chronometer.visibility = View.VISIBLE

        Glide.with(this)
            .load(avatar)
            .centerCrop()
            .into(ivFloatAvatar)
        // The base is read against SystemClock.elapsedRealtime(), so passing elapsedRealtime()
        // minus 30000 makes the timer start at 00:30.
        chronometer.base = time
        chronometer.start()
    }

    /**
     * 视频通话
     */
    fun showVideoView(time: Long): View {
        groupAudioView.visibility = View.GONE
        ivFloatAvatar.visibility = View.GONE
        videoRenderView.visibility = View.VISIBLE

        chronometer.visibility = View.VISIBLE
        chronometer.base = time
        chronometer.start()

        // The texture view is returned so the caller can attach the video render target to it.
        return videoRenderView
    }

    override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
        if (key != "eventCallingChanged") return

        // Events without params are ignored.
        if (param == null) return

        when (subKey) {
            "eventSubPlayerStreamStatusChanged" -> {
                // Both entries must be present with these exact types, since the casts are
                // unchecked.
                val updateType: PlayerState = param["updateType"] as PlayerState
                val streamId: String = param["streamId"] as String
                updatePlayingStreamStatus(updateType, streamId)
            }

            "eventSubRoomOtherChange" -> {
                val avatar: String = param["avatar"] as String
                // The avatar is reloaded even while ivFloatAvatar is hidden, so it is already
                // current when the audio view is shown.
                Glide.with(this)
                    .load(avatar)
                    .centerCrop()
                    .into(ivFloatAvatar)
            }
        }
    }

    /**
     * 更新流播放状态
     */
    private fun updatePlayingStreamStatus(updateType: PlayerState, streamID: String) {
        // Only PLAYING does anything: it hands videoRenderView to CallEngine for that stream.
        // Every other state leaves the view untouched.
        when (updateType) {
            PlayerState.NO_PLAY -> {}
            PlayerState.PLAY_REQUESTING -> {}
            PlayerState.PLAYING -> {
                CallEngine.instance.updateRemoteVideoRenderView(streamID, videoRenderView)
            }
            else -> {}
        }
    }
}
