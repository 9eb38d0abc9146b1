/*
 * Function object that takes a progress value as a Long and ignores it.
 */
package com.ry.live.view.root

internal object CallingC2CViewUpdateBackgroundImageClosure3 : (Long) -> Unit {
    override fun invoke(progress: Long) = Unit
}
