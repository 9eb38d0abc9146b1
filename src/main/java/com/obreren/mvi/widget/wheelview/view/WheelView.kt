/*
 * Drags change position directly. Flings and snap animations run an OverScroller in pixels
 * (position × item height), and computeScroll copies its Y back while scrollState is FLING or
 * SNAP. A finished fling starts a snap, and a finished snap calls settle, which wraps the target
 * and notifies onItemSelectedListener. Setting adapter silently returns to item 0, while setting
 * currentItem jumps there and notifies.
 */
package com.obreren.mvi.widget.wheelview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import com.obreren.mvi.R
import com.obreren.mvi.widget.wheelview.adapter.WheelAdapter
import com.obreren.mvi.widget.wheelview.listener.OnItemSelectedListener
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * 竖直滚轮：条目画在圆柱面上，可拖动、惯性滑动，停下后对齐到最近的条目并回调选中位置
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shared by flings and snaps. Its Y is position × itemHeight in pixels.
     */
    private val scroller = OverScroller(context)

    // 当前位置（以条目为单位，可带小数；循环时可超出 0 until count）
    private var position = 0f
    /**
     * Y of the previous touch event, used for per-move drag deltas.
     */
    private var lastY = 0f
    private var scrollState = IDLE
    /**
     * The whole item a running snap ends on. On a cyclic wheel it may lie outside 0 until count
     * until settle wraps it.
     */
    private var snapTarget = 0

    /**
     * Only the horizontal part is used, to align the text.
     */
    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            invalidate()
        }

    var textSize: Float = resources.getDimension(R.dimen.pickerview_textsize)
        set(value) {
            // In pixels. Item height, radius and width depend on it, hence the relayout.
            field = value
            requestLayout()
            invalidate()
        }

    var textColorCenter: Int = ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_center)
        set(value) {
            field = value
            invalidate()
        }

    var textColorOut: Int = ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_out)
        set(value) {
            field = value
            invalidate()
        }

    var dividerColor: Int = ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_divider)
        set(value) {
            field = value
            invalidate()
        }

    var lineSpacingMultiplier: Float = 1.6f
        set(value) {
            // Kept at least 1 so that rows never overlap.
            field = value.coerceAtLeast(1f)
            requestLayout()
            invalidate()
        }

    /** 条目文字后缀，例如 “年” */
    var label: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var isCyclic: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /** 可见条目数（含上下边缘） */
    var itemsVisibleCount: Int = 7
        set(value) {
            // At least 3, which gives a center row and one row above and below.
            field = value.coerceAtLeast(3)
            requestLayout()
            invalidate()
        }

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            // Stops any motion and returns to item 0 without calling the listener. The relayout is
            // needed because the width follows the widest item.
            scroller.forceFinished(true)
            scrollState = IDLE
            position = 0f
            requestLayout()
            invalidate()
        }

    var onItemSelectedListener: OnItemSelectedListener? = null

    /** 选中位置；赋值时直接跳到该条目并回调监听 */
    var currentItem: Int
        get() {
            val count = itemsCount
            // Rounds to the nearest item and wraps it into range. On a cyclic wheel with 5 items,
            // position -1.4 gives 4.
            return if (count == 0) 0 else Math.floorMod(position.roundToInt(), count)
        }
        set(value) {
            scroller.forceFinished(true)
            scrollState = IDLE
            val count = itemsCount
            // Clamped, not wrapped, even on a cyclic wheel, so 9 with 5 items gives 4. The
            // listener fires even if the item is unchanged.
            position = if (count == 0) 0f else value.coerceIn(0, count - 1).toFloat()
            invalidate()
            if (count > 0) onItemSelectedListener?.onItemSelected(currentItem)
        }

    private val itemsCount: Int
        get() = adapter?.itemsCount ?: 0

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets GestureDetector go on to report flings.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val itemHeight = itemHeight()
            // Pixel bounds for the fling. For example, 10 items of 90 px allow 0..810, while
            // cyclic wheels get very wide bounds.
            val (min, max) = if (isCyclic) {
                Int.MIN_VALUE / 2 to Int.MAX_VALUE / 2
            } else {
                0 to ((itemsCount - 1) * itemHeight).toInt()
            }
            // Velocity is negated because dragging down moves toward lower indexes.
            scroller.fling(0, (position * itemHeight).toInt(), 0, -velocityY.toInt(), 0, 0, min, max)
            scrollState = FLING
            postInvalidateOnAnimation()
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.pickerview)
        gravity = a.getInt(R.styleable.pickerview_wheelview_gravity, Gravity.CENTER)
        textSize = a.getDimension(R.styleable.pickerview_wheelview_textSize, textSize)
        textColorCenter = a.getColor(R.styleable.pickerview_wheelview_textColorCenter, textColorCenter)
        textColorOut = a.getColor(R.styleable.pickerview_wheelview_textColorOut, textColorOut)
        dividerColor = a.getColor(R.styleable.pickerview_wheelview_dividerColor, dividerColor)
        // Defaults to one density-independent pixel.
        dividerPaint.strokeWidth = a.getDimension(
            R.styleable.pickerview_wheelview_dividerWidth,
            resources.displayMetrics.density
        )
        lineSpacingMultiplier = a.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, lineSpacingMultiplier)
        a.recycle()
    }

    /**
     * Also sets textPaint.textSize, which onDraw's font metrics rely on. If ascent to descent
     * spans 56 px and textSize is smaller, a row is 56 × 1.6 = 89.6 px.
     */
    private fun itemHeight(): Float {
        textPaint.textSize = textSize
        val fm = textPaint.fontMetrics
        return maxOf(fm.descent - fm.ascent, textSize) * lineSpacingMultiplier
    }

    // 圆柱半径：可见条目铺满半个圆周
    private fun radius(): Float = itemHeight() * (itemsVisibleCount - 1) / PI.toFloat()

    /**
     * A null item shows only the label.
     */
    private fun itemText(index: Int): String = adapter?.getItem(index)?.toString().orEmpty() + label.orEmpty()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        textPaint.textSize = textSize
        var textWidth = 0f
        for (i in 0 until itemsCount) {
            textWidth = maxOf(textWidth, textPaint.measureText(itemText(i)))
        }
        // The width fits the widest item text, and resolveSize lets the parent's spec override it.
        val width = ceil(textWidth).toInt() + paddingLeft + paddingRight
        // The height is the cylinder's diameter. With 7 visible rows of 90 px, the radius is 90 ×
        // 6 / π ≈ 171.9, so the height is about 344 px plus padding.
        val height = ceil(2 * radius()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = itemHeight()
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val count = itemsCount
        if (count > 0) {
            val radius = radius()
            // Rows to try on each side of the center, such as 4 when 7 are visible.
            val half = (itemsVisibleCount - 1) / 2 + 1
            val fm = textPaint.fontMetrics
            // Shifts the baseline so the text is vertically centered on the translated origin.
            val baseline = -(fm.ascent + fm.descent) / 2
            val x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> {
                    textPaint.textAlign = Paint.Align.LEFT
                    paddingLeft.toFloat()
                }
                Gravity.RIGHT -> {
                    textPaint.textAlign = Paint.Align.RIGHT
                    (width - paddingRight).toFloat()
                }
                else -> {
                    textPaint.textAlign = Paint.Align.CENTER
                    paddingLeft + (width - paddingLeft - paddingRight) / 2f
                }
            }
            for (i in floor(position).toInt() - half..ceil(position).toInt() + half) {
                val index = if (isCyclic) Math.floorMod(i, count) else i
                // Non-cyclic wheels skip rows before the first item or after the last.
                if (index !in 0 until count) continue
                // Arc angle of the row from the center. With position 2.3, row 3, 90 px rows and
                // radius 171.9, the angle is about 0.366 rad.
                val angle = (i - position) * itemHeight / radius
                // Rows at or beyond a quarter turn face away and are not drawn.
                if (abs(angle) >= PI / 2) continue
                // Only the row within half an item of position uses the center color.
                textPaint.color = if (abs(i - position) < 0.5f) textColorCenter else textColorOut
                canvas.save()
                // Projects the row onto the cylinder. The example row sits about 61.6 px below
                // center and is squashed to about 93% of its height.
                canvas.translate(0f, centerY + radius * sin(angle))
                canvas.scale(1f, cos(angle))
                canvas.drawText(itemText(index), x, baseline, textPaint)
                canvas.restore()
            }
        }
        // The dividers frame the center row and are drawn even when there are no items.
        dividerPaint.color = dividerColor
        val top = centerY - itemHeight / 2
        val bottom = centerY + itemHeight / 2
        canvas.drawLine(0f, top, width.toFloat(), top, dividerPaint)
        canvas.drawLine(0f, bottom, width.toFloat(), bottom, dividerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no items the touch is not consumed, so it passes on to other views.
        if (itemsCount == 0) return false
        // Fed first so that a fling detected on ACTION_UP sets FLING before the UP branch decides
        // whether to snap.
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps scrolling parents from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                scrollState = IDLE
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging down by one row height lowers position by 1.
                position = clamp(position - (event.y - lastY) / itemHeight())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollState != FLING) snap()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scrollState == IDLE) return
        // While animating, position follows the scroller. When the scroller stops, a fling hands
        // over to snap and a snap to settle.
        if (scroller.computeScrollOffset()) {
            position = clamp(scroller.currY / itemHeight())
            postInvalidateOnAnimation()
        } else if (scrollState == FLING) {
            snap()
        } else {
            settle(snapTarget)
        }
    }

    /**
     * Non-cyclic wheels stay within 0..count-1, and cyclic ones are unbounded.
     */
    private fun clamp(value: Float): Float =
        if (isCyclic || itemsCount == 0) value else value.coerceIn(0f, (itemsCount - 1).toFloat())

    // 对齐到最近的条目
    private fun snap() {
        // With position 2.4 and 90 px rows, startY is 216, the target is 2 and dy is -36, animated
        // over SNAP_DURATION ms.
        var target = position.roundToInt()
        if (!isCyclic) target = target.coerceIn(0, maxOf(itemsCount - 1, 0))
        val itemHeight = itemHeight()
        val startY = (position * itemHeight).toInt()
        val dy = (target * itemHeight).toInt() - startY
        // When already aligned it settles at once, so the listener still fires.
        if (dy == 0) {
            settle(target)
            return
        }
        snapTarget = target
        scrollState = SNAP
        scroller.startScroll(0, startY, 0, dy, SNAP_DURATION)
        postInvalidateOnAnimation()
    }

    private fun settle(target: Int) {
        scrollState = IDLE
        val count = itemsCount
        // Wraps a cyclic target back into range, so -1 with 5 items becomes 4.
        position = if (count == 0) 0f else Math.floorMod(target, count).toFloat()
        invalidate()
        if (count > 0) onItemSelectedListener?.onItemSelected(currentItem)
    }

    private companion object {
        const val IDLE = 0
        const val FLING = 1
        const val SNAP = 2
        const val SNAP_DURATION = 200
    }
}
