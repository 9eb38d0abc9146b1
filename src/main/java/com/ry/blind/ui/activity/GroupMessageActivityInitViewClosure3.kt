/*
 * Only sets includeVisible to false on the divider. Unlike the other divider closures, it sets no
 * divider size.
 */
package com.ry.blind.ui.activity

import com.drake.brv.DefaultDecoration

internal object GroupMessageActivityInitViewClosure3 : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.includeVisible = false
    }
}
