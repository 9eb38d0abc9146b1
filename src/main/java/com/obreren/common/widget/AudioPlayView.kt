/*
 * A ConstraintLayout that inflates a play-state icon, a wave animation and a duration label, and
 * plays or stops one audio URL through the shared MediaPlayerTools instance when the whole view is
 * clicked. Clicks do nothing until setDataSource supplies a URL. The isPlaying flag picks the
 * click branch, and showStopUI clears it. The player's error and completion callbacks both run
 * showStopUI, so the next click starts playback again. The label shows progress while playing and
 * returns to the stored total on stop.
 */
package com.obreren.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.R
import com.obreren.common.tools.MediaPlayerTools

class AudioPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolved on first use, which comes after init has inflated the layout, so the lookup can
     * find the child.
     */
    private val ivPlayState: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ivPlayState) }
    private val audioWaveView: AudioWaveView by lazy { findViewById<AudioWaveView>(R.id.audioWaveView) }
    private val tvDuration: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvDuration) }

    private var mAudioUrl: String? = null
    private var mAudioDuration: Long = 0
    private var isPlaying = false


    init {
        View.inflate(context, R.layout.view_audio_play, this)
        setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                showStopUI()
                MediaPlayerTools.getInstance().stopPlay()
            } else {
                // With no URL set, a click in the stopped state changes nothing and isPlaying
                // stays false.
                mAudioUrl?.let {
                    isPlaying = true
                    showPlayingUI()
                    MediaPlayerTools.getInstance()
                        .startPlay(it, object : MediaPlayerTools.OnPlayCompleteListener {
                            override fun onError() {
                                showStopUI()
                            }

                            override fun onProgress(currentPosition: Long) {
                                setPlayDuration(currentPosition)
                            }


                            override fun onComplete() {
                                showStopUI()
                            }
                        })
                }
            }
        }

    }

    private fun showStopUI() {
        isPlaying = false
        ivPlayState.setImageResource(R.drawable.icon_audio_stop)
        audioWaveView.stopAnim()
        // Restores the total length, e.g. 12400 ms shows "12s".
        setPlayDuration(mAudioDuration)
    }

    private fun showPlayingUI() {
        ivPlayState.setImageResource(R.drawable.icon_audio_play)
        audioWaveView.startAnim()
        // Shows 0s until the first onProgress call reports a position.
        setPlayDuration(0L)
    }

    /**
     * Duration is in milliseconds; this does not stop or restart any playback already running.
     */
    fun setDataSource(audioUrl: String, duration: Long) {
        mAudioUrl = audioUrl
        mAudioDuration = duration
        setPlayDuration(duration)
    }


    /**
     * Adding 500 before the integer division gives 1499 -> "1s" and 1500 -> "2s".
     */
    private fun setPlayDuration(duration: Long) {
        // milliseconds rounded to the nearest second
        tvDuration.text = "${(duration + 500) / 1000}s"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the flag and animation are reset here, so after reattaching, the next click takes
        // the start branch.
        isPlaying = false
        audioWaveView.stopAnim()
    }
}
