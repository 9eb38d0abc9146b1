/*
 * Builds an animator on the owner's ivRedFlashing view that replays itself after each end until it
 * is cancelled.
 */
package com.ry.live.view.root

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import com.ry.live.R

/**
 * 动画工厂类，创建动画特效
 */
internal class CallingC2CViewMFlashingAnimatorClosure2(
    private val context: Context,
    private val owner: CallingC2CView
) : () -> Animator {

    override fun invoke(): Animator {
        // Each invoke loads a new animator with its own listener and its own flag.
        return AnimatorInflater.loadAnimator(context, R.animator.zego_anim_flashing).apply {
            setTarget(owner.ivRedFlashing)
            addListener(object : Animator.AnimatorListener {
                // cancel() reports onAnimationCancel before onAnimationEnd, so this flag blocks
                // the restart, and onAnimationStart clears it for the next run.
                private var isCancelled = false // 取消（停止红闪）后不再重复
                override fun onAnimationStart(animation: Animator) { isCancelled = false }
                override fun onAnimationEnd(animation: Animator) { if (!isCancelled) start() }
                override fun onAnimationCancel(animation: Animator) { isCancelled = true }
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }
}
