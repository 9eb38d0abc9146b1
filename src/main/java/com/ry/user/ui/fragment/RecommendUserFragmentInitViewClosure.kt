/*
 * Sets up the list's divider decoration with vertical orientation and dividers also drawn at the
 * outer edges, and sets the divider size to 6.
 */
package com.ry.user.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object RecommendUserFragmentInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.orientation = DividerOrientation.VERTICAL
        divider.includeVisible = true
        divider.setDivider(6, true)
    }
}
