package com.ry.message.ui.activity

import com.obreren.common.extend.show
import com.ry.message.databinding.ItemVideoShowBinding

/**
 * Shows the loading indicator while the state code is 0.
 */
internal class VideoShowActivityInitViewClosure1x2x1x2(private val itemBind: ItemVideoShowBinding): (Int) -> Unit {
    override fun invoke(code: Int) {
        // Any nonzero code hides the indicator.
        itemBind.loadingProgress.show(code == 0)
    }
}
