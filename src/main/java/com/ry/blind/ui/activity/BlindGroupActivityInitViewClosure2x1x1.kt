/*
 * Divider configuration function that applies setDivider(5, true) to the decoration it receives.
 */
package com.ry.blind.ui.activity

import com.drake.brv.DefaultDecoration

internal object BlindGroupActivityInitViewClosure2x1x1 : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(5, true)
    }
}
