/*
 * Function object that takes a state integer and does nothing with it.
 */
package com.ry.live.view.root

internal object CallingC2CViewUpdateBackgroundImageClosure : (Int) -> Unit {
    override fun invoke(state: Int) = Unit
}
