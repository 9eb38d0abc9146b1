/*
 * Styles a BRV divider with VERTICAL orientation, 16 dp thick, also drawn at the list's edges.
 */
package com.ry.message.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object IntimacyFragmentInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.run {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            // The true flag makes 16 a dp value.
            setDivider(16, true)
        }
    }
}
