/*
 * Starts the held animator each time the observed animation ends. The other callbacks do nothing.
 */
package com.ry.main.ui.activity

import android.animation.Animator

class MainActivityCreateAnimClosure(private val animator: Animator): Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        animator.start()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
