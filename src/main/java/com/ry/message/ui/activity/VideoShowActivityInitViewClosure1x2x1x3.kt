/*
 * Moves the play progress bar to a Long position, truncated to Int like the max set on load.
 */
package com.ry.message.ui.activity

import com.ry.message.databinding.ItemVideoShowBinding

/**
 * Updates the play progress bar.
 */
internal class VideoShowActivityInitViewClosure1x2x1x3(private val itemBind: ItemVideoShowBinding): (Long) -> Unit {
    override fun invoke(progress: Long) {
        itemBind.playProgress.progress = progress.toInt()
    }
}
