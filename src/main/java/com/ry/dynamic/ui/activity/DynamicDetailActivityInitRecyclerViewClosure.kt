/*
 * Passed as a function object, this sets up the list's divider decoration: vertical, 12 dp thick,
 * also shown at the list edges.
 */
package com.ry.dynamic.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 *@Description 分割线配置
 */
internal object DynamicDetailActivityInitRecyclerViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setOrientation(DividerOrientation.VERTICAL)
        divider.setIncludeVisible(true)
        divider.setDivider(12, true)
    }
}
