/*
 * Plays a muted, looping video for a VideoShowRsp inside the layout's TextureView. updateView
 * stores the response and starts playback. Both startPlay and stopPlay act on the player held by
 * ZegoPlayerManger.getInstance(). Detaching the view from its window stops and destroys that
 * player.
 */
package com.ry.message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.tools.toastShort
import com.ry.live.zego.ZegoPlayerManger
import com.ry.message.R
import com.ry.message.api.VideoShowRsp

class VideoShowRandomView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var textureView: TextureView
    /**
     * Holds the last response passed to updateView; startPlay does nothing while this is still
     * null.
     */
    private var mVideoShow: VideoShowRsp? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.view_random_video_show, this)
        textureView = findViewById(R.id.textureView)
    }

    fun updateView(videoShow: VideoShowRsp) {
        this.mVideoShow = videoShow
        startPlay()
    }

    /**
     * Each call runs createMediaPlayer, sets the volume to 0 and loads videoUrl into textureView
     * with repeat on. Any nonzero load state code shows a short failure toast.
     */
    fun startPlay() {
        mVideoShow?.apply {
            ZegoPlayerManger.getInstance().createMediaPlayer()
            ZegoPlayerManger.getInstance().setVolume(0)
            ZegoPlayerManger.getInstance().loadResource(textureView,
                videoUrl,
                onLoadStateChanged = { code ->
                    if (code != 0) {
                        toastShort("视频加载失败")
                    }
                },
                isRepeat = true,
                onBufferStateChanged = {

                },
                onProgress = {}
            )
        }
    }

    fun stopPlay() {
        ZegoPlayerManger.getInstance().stop()
        ZegoPlayerManger.getInstance().destroyMediaPlayer()
    }

    /**
     * Detaching runs stopPlay, so the player is not left running after the view leaves the screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
    }
}
