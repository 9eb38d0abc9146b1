package com.obreren.common.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * 画廊效果的横向列表：越靠近中间的条目越大，停下时由 SnapHelper 对齐到中间
 */
class GalleryRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var snapHelper: SnapHelper? = null
    private val minScale = 0.8f

    fun setSnapHelper(snapHelper: SnapHelper) {
        this.snapHelper = snapHelper
        post { snapToCenter() }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // 无限循环的列表从中间开始，左右都能滑
        val count = adapter?.itemCount ?: 0
        if (count == Int.MAX_VALUE) scrollToPosition(count / 2)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        scaleChildren()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        scaleChildren()
    }

    private fun snapToCenter() {
        val manager = layoutManager ?: return
        val helper = snapHelper ?: return
        val view = helper.findSnapView(manager) ?: return
        val distance = helper.calculateDistanceToFinalSnap(manager, view) ?: return
        scrollBy(distance[0], distance[1])
    }

    private fun scaleChildren() {
        if (width == 0) return
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val fraction = (abs(childCenter - center) / width).coerceAtMost(1f)
            val scale = 1f - (1f - minScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    /** 横向条目间距，负数时条目相互重叠 */
    class HorizontalDecoration : ItemDecoration() {
        private var space = 0

        fun setSpace(space: Int) {
            this.space = space
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            outRect.set(if (position > 0) space else 0, 0, 0, 0)
        }
    }
}
