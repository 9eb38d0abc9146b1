/*
 * Sets up the package grid divider: grid orientation, dividers also drawn on the outer edges, and
 * a width of 10 given through setDivider.
 */
package com.ry.user.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 金币充值：分隔线
 */
internal object GoldRechargeActivityInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.orientation = DividerOrientation.GRID
        divider.includeVisible = true
        divider.setDivider(10, true)
    }
}
