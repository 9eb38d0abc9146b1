/*
 * Chains animations by starting anim2 when the listened-to animator ends.
 */
package com.ry.message.ui.activity

import android.animation.Animator

class C2CChatActivityCreateAnimClosure internal constructor(
    private val anim2: Animator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so anim2 starts then too.
        anim2.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
