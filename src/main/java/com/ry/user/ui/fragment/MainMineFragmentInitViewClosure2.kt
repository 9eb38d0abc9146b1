/*
 * Sets a horizontal divider with setDivider(10, true) that is not drawn at the list's outer edges.
 */
package com.ry.user.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object MainMineFragmentInitViewClosure2 : (DefaultDecoration) -> Unit {
    override fun invoke(p1: DefaultDecoration) {
        p1.orientation = DividerOrientation.HORIZONTAL
        p1.includeVisible = false
        p1.setDivider(10, true)
    }
}
