/*
 * A custom ConstraintLayout that shows a voice self-introduction in one of four review states.
 * showAudioIntro is the entry point: it switches the icon, the label, the wave bars, the duration
 * text and the click behaviour for each state. In the Success state it stores the URL and duration
 * through setDataSource. Clicks then toggle playback through the MediaPlayerTools singleton.
 * showPlayingUI and showStopUI keep isPlaying, the icon, the wave animation and the countdown text
 * in step, and detaching from the window clears the flag and halts the animation.
 */
package com.obreren.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.R
import com.obreren.common.data.AuthState
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.MediaPlayerTools

/**
 * 语音自我介绍
 */
class AudioIntroView : ConstraintLayout {
    /**
     * Supplies the overloads needed for code and XML inflation, passing all four arguments to the
     * ConstraintLayout super constructor.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * These lookups run on first access, so they only resolve after init has inflated
     * view_audio_intro into this layout.
     */
    private val ivAudioState: AppCompatImageView by lazy {
        findViewById(R.id.ivAudioState)
    }
    private val tvAuthState: AppCompatTextView by lazy {
        findViewById(R.id.tvAuthState)
    }
    private val audioWaveView: AudioWaveView by lazy {
        findViewById(R.id.audioWaveView)
    }
    private val tvDuration: AppCompatTextView by lazy {
        findViewById(R.id.tvDuration)
    }

    /**
     * Set by a click, and cleared by showStopUI, by a second click or by detaching.
     */
    private var isPlaying = false
    private var mAudioUrl: String? = null

    /**
     * Held in milliseconds, as setPlayDuration divides by 1000. This is the published length that
     * the countdown subtracts from.
     */
    private var mAudioDuration: Long = 0
    private var mOnRecordListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_audio_intro, this)
        // Five symmetric white bars, peaking at 20dp in the middle.
        audioWaveView.setArray(
            listOf(
                4.dp2px().toInt(),
                12.dp2px().toInt(),
                20.dp2px().toInt(),
                12.dp2px().toInt(),
                4.dp2px().toInt()
            ).toIntArray(), "#FFFFFF"
        )
        audioWaveView.setSpaceAndMinHeight(4, 4)
    }

    fun setOnRecordListener(listener: (() -> Unit)) {
        mOnRecordListener = listener
    }

    /**
     * authState
     * [AuthState]
     */
    fun showAudioIntro(isEdit: Boolean, authState: Int, audioUrl: String, duration: Long) {
        // An authState matching none of the four branches changes nothing, leaving the previous
        // visibility and click listener in place.
        if (authState == AuthState.None.state) {
            ivAudioState.setImageResource(R.drawable.icon_audio_intro_record)
            tvAuthState.show()
            tvAuthState.setText(if (isEdit) R.string.audio_intro_record else R.string.audio_intro_not_perfect)
            audioWaveView.remove()
            tvDuration.remove()
            // Only in edit mode does tapping hand off to the record listener; otherwise any
            // earlier listener is cleared.
            if (isEdit) {
                setOnClickListener {
                    mOnRecordListener?.invoke()
                }
            } else {
                setOnClickListener(null)
            }
        } else if (authState == AuthState.Review.state) {
            ivAudioState.setImageResource(R.drawable.icon_audio_intro_record)
            tvAuthState.show()
            tvAuthState.setText(R.string.audio_intro_review)
            audioWaveView.remove()
            tvDuration.remove()
            setOnClickListener(null)
        } else if (authState == AuthState.Success.state) {
            ivAudioState.setImageResource(R.drawable.icon_audio_intro_stop)
            tvAuthState.remove()
            audioWaveView.show()
            tvDuration.show()
            setDataSource(audioUrl, duration)
            // Setting this replaces any listener from an earlier call, so repeated calls never
            // stack handlers.
            setOnClickListener {
                if (isPlaying) {
                    isPlaying = false
                    showStopUI()
                    MediaPlayerTools.getInstance().stopPlay()
                } else {
                    // play
                    mAudioUrl?.let {
                        isPlaying = true
                        showPlayingUI()
                        MediaPlayerTools.getInstance().startPlay(
                            it,
                            object : MediaPlayerTools.OnPlayCompleteListener {
                                override fun onError() {
                                    showStopUI()
                                }

                                override fun onProgress(currentPosition: Long) {
                                    // Shows the time remaining. For example, 15000 minus a
                                    // position of 3200 gives 11800, which displays as 12s.
                                    setPlayDuration(mAudioDuration - currentPosition)
                                }

                                override fun onComplete() {
                                    showStopUI()
                                }
                            })
                    }
                }
            }
        } else if (authState == AuthState.Failed.state) {
            ivAudioState.setImageResource(R.drawable.icon_audio_intro_record)
            tvAuthState.show()
            tvAuthState.setText(R.string.audio_intro_not_pass)
            audioWaveView.remove()
            tvDuration.remove()
            if (isEdit) {
                setOnClickListener {
                    mOnRecordListener?.invoke()
                }
            } else {
                setOnClickListener(null)
            }
        }
    }

    private fun showPlayingUI() {
        ivAudioState.setImageResource(R.drawable.icon_audio_intro_playing)
        audioWaveView.startAnim()
        // Shows 0s until the first progress callback replaces it.
        setPlayDuration(0)
    }

    /**
     * 播放结束时，实际播放的时间和mAudioDuration会有偏差，播放完成时显示的语音长度以发布时的时间长度为准
     */
    private fun showStopUI() {
        isPlaying = false
        ivAudioState.setImageResource(R.drawable.icon_audio_intro_stop)
        audioWaveView.stopAnim()
        // Restores the published length rather than the measured play time.
        setPlayDuration(mAudioDuration)
    }

    private fun setDataSource(audioUrl: String, duration: Long) {
        mAudioUrl = audioUrl
        mAudioDuration = duration
        setPlayDuration(duration)
    }

    /**
     * 格式：秒数字+s
     */
    private fun setPlayDuration(duration: Long) {
        // Rounds half up to whole seconds: 1499 gives 1999/1000 = 1s, and 1500 gives 2s.
        tvDuration.text = "${(duration.plus(500) / 1000)}s"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isPlaying = false
        audioWaveView.stopAnim()
    }
}
