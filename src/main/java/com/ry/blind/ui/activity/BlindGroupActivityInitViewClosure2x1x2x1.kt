/*
 * Item type function that returns the tag item layout for every string item at any index.
 */
package com.ry.blind.ui.activity

import com.ry.blind.R

internal object BlindGroupActivityInitViewClosure2x1x2x1 : (String, Int) -> Int {
    override fun invoke(data: String, index: Int): Int {
        return R.layout.activity_blind_tag_item
    }
}
