/*
 * Grid layout manager that cannot scroll vertically and smooth-scrolls at a tunable speed.
 * smoothScrollToPosition builds a LinearSmoothScroller whose time per pixel comes from
 * MILLISECONDS_PER_INCH, and setSpeedSlow overwrites that value.
 */
package com.ry.main.ui.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/*
* 用户轮播列表布局管理
* */
class ScrollLinearLayoutManager(private val context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * Milliseconds to travel one inch, so a larger value scrolls more slowly.
     */
    private var MILLISECONDS_PER_INCH = 15f

    /**
     * Returning false blocks vertical scrolling, including the user's drags.
     */
    override fun canScrollVertically() = false

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State, position: Int
    ) {
        val linearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun computeScrollVectorForPosition(targetPosition: Int) =
                    this@ScrollLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

                //控制速度
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                    this@ScrollLinearLayoutManager.MILLISECONDS_PER_INCH / displayMetrics.density

            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    fun setSpeedSlow(speed: Float) {
        // Example: density 2 and speed 10 give 0.6 + 10 = 10.6 milliseconds per inch.
        MILLISECONDS_PER_INCH = context.resources.displayMetrics.density * 0.3f + speed
    }
}
