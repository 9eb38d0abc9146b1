// Stand-in for BRV (com.drake.brv, not served by Maven Central): only what the app calls.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

/**
 * Dividers between the items of a linear or grid list: [DividerOrientation.HORIZONTAL] puts them between rows,
 * VERTICAL between columns, GRID both. Without an [orientation] the dividers separate the items along the list.
 * The divider space is painted with [setColor] (transparent by default, i.e. plain spacing).
 * [includeVisible] adds dividers before the first and after the last row / column ([startVisible], [endVisible]).
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var explicitOrientation: DividerOrientation? = null
    private var size = 1
    private val paint = Paint().apply { color = Color.TRANSPARENT }

    var orientation: DividerOrientation
        get() = explicitOrientation ?: DividerOrientation.HORIZONTAL
        @JvmName("orientation")
        set(value) {
            explicitOrientation = value
        }

    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    var startVisible = false
        @JvmName("startVisible")
        set

    fun setStartVisible(visible: Boolean) {
        startVisible = visible
    }

    var endVisible = false
        @JvmName("endVisible")
        set

    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    /** [startVisible] and [endVisible] together */
    var includeVisible: Boolean
        get() = startVisible && endVisible
        @JvmName("includeVisible")
        set(value) {
            startVisible = value
            endVisible = value
        }

    fun setIncludeVisible(visible: Boolean) {
        includeVisible = visible
    }

    /** divider width in px, or in dp when [dp] */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun setColorRes(@ColorRes color: Int) {
        paint.color = ContextCompat.getColor(context, color)
    }

    /** row and column of an item, the number of rows and columns, and which axis holds equal-sized spans */
    private class Cell(val row: Int, val rows: Int, val column: Int, val columns: Int, val spanAcrossColumns: Boolean?)

    private fun cell(parent: RecyclerView, position: Int, count: Int): Cell? {
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val lookup = lm.spanSizeLookup
                val span = lookup.getSpanIndex(position, lm.spanCount)
                val group = lookup.getSpanGroupIndex(position, lm.spanCount)
                val groups = lookup.getSpanGroupIndex(count - 1, lm.spanCount) + 1
                if (lm.orientation == RecyclerView.VERTICAL) Cell(group, groups, span, lm.spanCount, true)
                else Cell(span, lm.spanCount, group, groups, false)
            }
            is LinearLayoutManager ->
                if (lm.orientation == RecyclerView.VERTICAL) Cell(position, count, 0, 1, null)
                else Cell(0, 1, position, count, null)
            else -> null
        }
    }

    private fun effectiveOrientation(parent: RecyclerView): DividerOrientation {
        explicitOrientation?.let { return it }
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> DividerOrientation.GRID
            is LinearLayoutManager ->
                if (lm.orientation == RecyclerView.VERTICAL) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL
            else -> DividerOrientation.HORIZONTAL
        }
    }

    /** offsets (before, after) of cell [index] of [n] on one axis; equal shares when the cells are equal spans */
    private fun axis(index: Int, n: Int, equalSpans: Boolean): Pair<Int, Int> {
        val first = if (startVisible) size else 0
        val last = if (endVisible) size else 0
        if (!equalSpans) {
            return Pair(if (index == 0) first else 0, if (index == n - 1) last else size)
        }
        val share = (first + last + (n - 1) * size).toFloat() / n
        val before = first + index * (size - share)
        return Pair(before.roundToInt(), (share - before).roundToInt())
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || count == 0) return
        val c = cell(parent, position, count) ?: return
        val o = effectiveOrientation(parent)
        if (o == DividerOrientation.HORIZONTAL || o == DividerOrientation.GRID) {
            val (top, bottom) = axis(c.row, c.rows, c.spanAcrossColumns == false)
            outRect.top = top
            outRect.bottom = bottom
        }
        if (o == DividerOrientation.VERTICAL || o == DividerOrientation.GRID) {
            val (left, right) = axis(c.column, c.columns, c.spanAcrossColumns == true)
            outRect.left = left
            outRect.right = right
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(paint.color) == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val l = child.left + child.translationX
            val t = child.top + child.translationY
            val r = child.right + child.translationX
            val b = child.bottom + child.translationY
            canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), t, paint)
            canvas.drawRect(bounds.left.toFloat(), b, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            canvas.drawRect(bounds.left.toFloat(), t, l, b, paint)
            canvas.drawRect(r, t, bounds.right.toFloat(), b, paint)
        }
    }
}
