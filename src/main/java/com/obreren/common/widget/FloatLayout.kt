package com.obreren.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obreren.common.R

/**
 * 流式布局：子View按行排列，一行放不下时换行
 */
class FloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var gravity = Gravity.START
    private var maxLines = Int.MAX_VALUE
    private var maxNumber = Int.MAX_VALUE
    private var childHorizontalSpacing = 0
    private var childVerticalSpacing = 0

    // 每一行放置的子View
    private val lines = mutableListOf<MutableList<View>>()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FloatLayout)
        gravity = array.getInt(R.styleable.FloatLayout_android_gravity, Gravity.START)
        maxLines = array.getInt(R.styleable.FloatLayout_android_maxLines, Int.MAX_VALUE)
        maxNumber = array.getInt(R.styleable.FloatLayout_maxNumber, Int.MAX_VALUE)
        childHorizontalSpacing = array.getDimensionPixelSize(R.styleable.FloatLayout_childHorizontalSpacing, 0)
        childVerticalSpacing = array.getDimensionPixelSize(R.styleable.FloatLayout_childVerticalSpacing, 0)
        array.recycle()
    }

    fun setChildHorizontalSpacing(spacing: Int) {
        childHorizontalSpacing = spacing
        requestLayout()
    }

    fun setChildVerticalSpacing(spacing: Int) {
        childVerticalSpacing = spacing
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        lines.clear()
        var lineWidth = 0
        var usedWidth = 0
        var count = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (count >= maxNumber) break
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val line = lines.lastOrNull()
            if (line == null || lineWidth + childHorizontalSpacing + childWidth > maxLineWidth) {
                if (lines.size >= maxLines) break
                lines.add(mutableListOf(child))
                lineWidth = childWidth
            } else {
                line.add(child)
                lineWidth += childHorizontalSpacing + childWidth
            }
            usedWidth = maxOf(usedWidth, lineWidth)
            count++
        }
        var height = paddingTop + paddingBottom
        lines.forEachIndexed { index, line ->
            height += line.maxOf { it.measuredHeight } + if (index > 0) childVerticalSpacing else 0
        }
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else {
            val wanted = usedWidth + paddingLeft + paddingRight
            if (widthMode == MeasureSpec.AT_MOST) minOf(wanted, widthSize) else wanted
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 没有放进任何一行的子View不显示
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, 0, 0)
        val contentWidth = width - paddingLeft - paddingRight
        val horizontalGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        var top = paddingTop
        for (line in lines) {
            val lineWidth = line.sumOf { it.measuredWidth } + childHorizontalSpacing * (line.size - 1)
            val lineHeight = line.maxOf { it.measuredHeight }
            var left = paddingLeft + when (horizontalGravity) {
                Gravity.CENTER_HORIZONTAL -> (contentWidth - lineWidth) / 2
                Gravity.RIGHT -> contentWidth - lineWidth
                else -> 0
            }
            for (child in line) {
                val childTop = top + (lineHeight - child.measuredHeight) / 2
                child.layout(left, childTop, left + child.measuredWidth, childTop + child.measuredHeight)
                left += child.measuredWidth + childHorizontalSpacing
            }
            top += lineHeight + childVerticalSpacing
        }
    }
}
