/*
 * Moves a page indicator when a paged grid stops scrolling. The current page index lives in the
 * shared AtomicReference. It is read and updated on each idle event, and null counts as page 0.
 */
package com.ry.message.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.classicui.component.EmojiIndicatorView
import java.util.concurrent.atomic.AtomicReference

class GiftPanelFragmentCreatePanelViewClosure2(
    private val oldPosition: AtomicReference<Int?>,
    private val indicatorView: EmojiIndicatorView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 计算滚动了多少页
            val manager = recyclerView.layoutManager as GridLayoutManager
            val firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
            val itemCount = manager.itemCount
            // The condition 7 + 1 > 10 is false, so each page holds 8 items. The next line rounds
            // up, so 20 items give 2, then 3 pages.
            var dataPages = itemCount / if (7 + 1 > 10) 7 else 8
            dataPages = if (itemCount % 8 > 0) dataPages + 1 else dataPages
            // A stored page beyond the last page, such as after the list shrank, is reset to 0.
            if ((oldPosition.get() ?: 0) >= dataPages) {
                oldPosition.set(0)
            }
            // If no item is fully visible the position is -1, and -1 / 8 gives page 0.
            val curPagePosition: Int =
                firstCompletelyVisibleItemPosition / if (7 + 1 > 10) 7 else 8
            if (curPagePosition != (oldPosition.get() ?: 0)) {
                indicatorView.playBy(oldPosition.get() ?: 0, curPagePosition)
                oldPosition.set(curPagePosition)
            }
        }
    }

}
