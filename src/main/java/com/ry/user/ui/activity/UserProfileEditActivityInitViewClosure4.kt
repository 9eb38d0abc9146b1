/*
 * Sets up a grid divider with 10 dp spacing between cells in both directions and no spacing at the
 * outer edges of the grid.
 */
package com.ry.user.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal object UserProfileEditActivityInitViewClosure4 : (DefaultDecoration) -> Unit {

    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            includeVisible = false
            orientation = DividerOrientation.GRID
            //间距为10dp
            setDivider(10, true)
        }
    }

}
