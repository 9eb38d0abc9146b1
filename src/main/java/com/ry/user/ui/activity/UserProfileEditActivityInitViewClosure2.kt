/*
 * Sets up a list divider with an 8 dp gap between items and no spacing at the outer edges.
 */
package com.ry.user.ui.activity

import com.drake.brv.DefaultDecoration

internal object UserProfileEditActivityInitViewClosure2 : (DefaultDecoration) -> Unit {

    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            includeVisible = false
            //间距为8dp
            setDivider(8, true)
        }
    }
}
