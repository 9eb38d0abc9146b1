/*
 * Sets up the divider for the wait-for-reply list: vertical orientation, dividers before the first
 * and after the last item, and 16dp spacing.
 */
package com.ry.message.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 等你回复页面分割线配置项
 */
object NoResponseFragmentInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        //分割线为垂直方向
        divider.orientation = DividerOrientation.VERTICAL
        //显示第一个和最后一个分割线
        divider.includeVisible = true
        //分割线宽度16dp
        divider.setDivider(16, true)
    }
}
