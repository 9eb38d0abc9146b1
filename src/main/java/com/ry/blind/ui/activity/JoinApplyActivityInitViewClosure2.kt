/*
 * Styles a list divider as 8 dp thick and not drawn at the list's outer edges.
 */
package com.ry.blind.ui.activity

import com.drake.brv.DefaultDecoration

object JoinApplyActivityInitViewClosure2 : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        with(divider) {
            includeVisible = false
            setDivider(8, true)
        }
    }

}
