/*
 * Shows broadcast prompt messages one at a time as a banner that slides in from the right, holds,
 * and slides out to the left. Each `show` call queues the message and tries to start the shared
 * animation. The animation's end listener drops the finished message and starts the next one, or
 * hides the view once the queue is empty. Messages arriving mid-animation wait in the queue until
 * the current one ends.
 */
package com.ry.message.tuikit.component.floatview.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.obreren.common.extend.dp2px
import com.obreren.common.widget.StrokeTextView
import com.obreren.mvi.tools.RxDeviceTool
import com.gyf.immersionbar.ImmersionBar
import com.ry.message.R
import com.ry.message.tuikit.business.bean.BroadcastPromptMessageBean
import com.ry.message.tuikit.component.floatview.FloatView
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import java.util.LinkedList

class HeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FloatView(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var textView: StrokeTextView
    /**
     * Queue of pending messages; the head is the one on screen and is removed only when its
     * animation ends.
     */
    private val linkList = LinkedList<BroadcastPromptMessageBean.BroadcastPromptMessage>()
    private val mScreenWidth = RxDeviceTool.getScreenWidth(context)
    /**
     * Built once and reused for every message. With a 1080 px screen: start 1080 (just off the
     * right edge), middle 1080/2 − 540 = 0, end −2160. That gives 500 ms in, 5000 ms hold and 500
     * ms out, so 6000 ms per message.
     */
    private val mAnimatorSet by lazy {
        val start = mScreenWidth * 1.0f
        val middle = start / 2 - mScreenWidth / 2f
        val end = -1f * (mScreenWidth + mScreenWidth)
        val startToCenter = ObjectAnimator.ofFloat(this, "translationX", start, middle).apply {
            interpolator = DecelerateInterpolator()
            duration = 500
        }
        val stay = ObjectAnimator.ofFloat(this, "translationX", middle, middle).apply {
            duration = 5000
        }
        val mCenterToEnd = ObjectAnimator.ofFloat(this, "translationX", middle, end).apply {
            interpolator = AccelerateInterpolator()
            duration = 500

        }
        AnimatorSet().apply {
            playSequentially(startToCenter, stay, mCenterToEnd)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // The finished message is still at the head, so removing first here discards
                    // exactly the one just shown.
                    linkList.removeFirst()
                    if (linkList.isNotEmpty()) {
                        // The set is no longer running at this point, so `startAnim` passes its
                        // guard and shows the new head.
                        startAnim()
                    } else {
                        // Hidden only after the last queued message has played.
                        visibility = GONE
                        textView.removeCallbacks(null)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
    }

    override fun initViews(context: Context) {
        inflate(context, R.layout.view_headline, this)
        textView = findViewById(R.id.textView)
        visibility = GONE
    }

    override fun onAttachedToWindow(activity: Activity) {
        super.onAttachedToWindow(activity)
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.TOP

        // Places the banner 24 dp below the status bar rather than under it.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(context) + 24.dp2px().toInt()
        this.layoutParams = layoutParams
    }

    override fun show(messageBean: TUIMessageBean) {
        if (messageBean is BroadcastPromptMessageBean) {
            super.show(messageBean)
            linkList.add(messageBean.broadcastPromptMessage)
            startAnim()
        }

    }

    private fun startAnim() {
        // A message queued while the banner is animating does not restart the set; the end
        // listener will show it later.
        if (!mAnimatorSet.isRunning) {
            if (linkList.isNotEmpty()) {
                // Peeks without removing; removal happens in the end listener.
                val broadcastPromptMessage = linkList.first()
                textView.text = broadcastPromptMessage.text
                mAnimatorSet.start()
            }
        }
    }

}
