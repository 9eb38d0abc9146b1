/*
 * Picks the item layout for a quick accost entry from its type (1 text, 2 audio, 3 image) and
 * ignores the position.
 */
package com.ry.setting.ui.fragment

import com.ry.setting.R
import com.ry.setting.data.QuickAccostListRsp

object QuickAccostListFragmentInitViewClosure1x1 : (QuickAccostListRsp, Int) -> Int {

    override fun invoke(quickAccost: QuickAccostListRsp, position: Int): Int {
        return when (quickAccost.type) {
            1 -> R.layout.item_quick_accost_text
            2 -> R.layout.item_quick_accost_audio
            3 -> R.layout.item_quick_accost_image
            else -> R.layout.item_quick_accost_text
        }
    }
}
