/*
 * Styles the call-record divider as vertical 16 dp gaps, with includeVisible so the outer edges
 * also get spacing.
 */
package com.ry.message.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

//会话分割线
internal object CallRecordFragmentInitViewClosure : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        divider.orientation = DividerOrientation.VERTICAL
        divider.includeVisible = true
        divider.setDivider(16, true)
    }
}
