/*
 * Configures the list decoration as a grid divider that is also shown at the outer edges, with
 * width 10.
 */
package com.ry.user.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object WithdrawActivityInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.orientation = DividerOrientation.GRID
        decoration.includeVisible = true
        decoration.setDivider(10, true)
    }

}
