/*
 * Shows an assist request that pulses while open. onStartAssist enables the view, shows a free or
 * paid label and starts a looping scale animation. onAssisted, onLapse and detaching from the
 * window disable and select it, set a final label and stop the loop.
 */
package com.ry.live.view.root

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ry.live.R

/**
 * **Description:** 辅助请求
 */
class CallingAssistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This block must precede the findViewById properties, because initializers run in declaration
     * order.
     */
    init {
        inflate(context, R.layout.calling_video_assist_view, this)
    }

    private val ivAssistState: AppCompatImageView = findViewById(R.id.ivAssistState)
    private val tvAssistState: AppCompatTextView = findViewById(R.id.tvAssistState)

    /**
     * The animator is loaded lazily and aimed at this view. Restarting it in onAnimationEnd makes
     * it loop until its listeners are removed.
     */
    private val mAnimator: Animator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.zego_anim_scale).apply {
            setTarget(this@CallingAssistView)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = start()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    fun onStartAssist(isFree: Boolean) {
        isEnabled = true
        isSelected = false
        tvAssistState.text = if (isFree) "免费" else "需付费"
        // The isRunning check avoids restarting a pulse that is already in progress.
        if (!mAnimator.isRunning) mAnimator.start()
    }

    fun onAssisted() {
        isEnabled = false
        isSelected = true
        tvAssistState.text = "已送出"
        // Listeners are removed first because end() fires onAnimationEnd, which would start the
        // loop again.
        mAnimator.removeAllListeners()
        mAnimator.end()
    }

    fun onLapse() {
        isEnabled = false
        isSelected = true
        tvAssistState.text = "已失效"
        mAnimator.removeAllListeners()
        mAnimator.end()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator.removeAllListeners()
        mAnimator.end()
    }
}
