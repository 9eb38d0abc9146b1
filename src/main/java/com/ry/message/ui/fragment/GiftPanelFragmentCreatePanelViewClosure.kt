/*
 * Styles a RecyclerView divider decoration for a grid, with 10 dp gaps between cells.
 */
package com.ry.message.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 全部礼物面板的分割线配置
 */
object GiftPanelFragmentCreatePanelViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setOrientation(DividerOrientation.GRID)
        // Also draws dividers along the grid's outer edges, not only between cells.
        decoration.setIncludeVisible(true)
        decoration.setDivider(10, true)
    }
}
