// Stand-in for RangeSeekBar (not served by Maven Central): only what the app calls.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal range bar with two thumbs over the values [minValue]..[maxValue] (0..100). The thumb
 * nearest a touch follows the finger; the left value never passes the right one.
 */
open class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The range is fixed at 0 to 100 here; the library's bar lets setRange change it.
     */
    val minValue = 0f
    val maxValue = 100f
    val leftSeekBar = SeekBar().apply { progress = minValue }
    val rightSeekBar = SeekBar().apply { progress = maxValue }

    private var listener: OnRangeChangedListener? = null
    private var dragging: SeekBar? = null
    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackHeight = 2 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setProgress(leftValue: Float, rightValue: Float) {
        val left = leftValue.coerceIn(minValue, maxValue)
        val right = rightValue.coerceIn(minValue, maxValue)
        leftSeekBar.progress = minOf(left, right)
        rightSeekBar.progress = maxOf(left, right)
        invalidate()
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (thumbRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun xOf(value: Float): Float =
        trackStart + (trackEnd - trackStart) * (value - minValue) / (maxValue - minValue)

    private fun valueAt(x: Float): Float {
        val length = trackEnd - trackStart
        if (length <= 0f) return minValue
        return (minValue + (x - trackStart) / length * (maxValue - minValue)).coerceIn(minValue, maxValue)
    }

    /**
     * Colours, thumb size and track height are fixed in this code, while the library reads them
     * from the view's XML attributes.
     */
    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.color = Color.LTGRAY
        canvas.drawRect(trackStart, cy - trackHeight / 2, trackEnd, cy + trackHeight / 2, paint)
        val leftX = xOf(leftSeekBar.progress)
        val rightX = xOf(rightSeekBar.progress)
        paint.color = Color.rgb(0xA5, 0x6B, 0xD1)
        canvas.drawRect(leftX, cy - trackHeight / 2, rightX, cy + trackHeight / 2, paint)
        for (x in floatArrayOf(leftX, rightX)) {
            paint.color = Color.WHITE
            canvas.drawCircle(x, cy, thumbRadius, paint)
            paint.color = Color.rgb(0xA5, 0x6B, 0xD1)
            canvas.drawCircle(x, cy, thumbRadius / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val leftDistance = Math.abs(event.x - xOf(leftSeekBar.progress))
                val rightDistance = Math.abs(event.x - xOf(rightSeekBar.progress))
                // when both thumbs sit together, pick the one that can move towards the touch
                val thumb = when {
                    leftDistance < rightDistance -> leftSeekBar
                    rightDistance < leftDistance -> rightSeekBar
                    event.x < xOf(leftSeekBar.progress) -> leftSeekBar
                    else -> rightSeekBar
                }
                dragging = thumb
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, thumb === leftSeekBar)
                moveTo(thumb, event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging?.let { moveTo(it, event.x) }
                return dragging != null
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val thumb = dragging ?: return false
                dragging = null
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, thumb === leftSeekBar)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveTo(thumb: SeekBar, x: Float) {
        val value = valueAt(x)
        thumb.progress = if (thumb === leftSeekBar) {
            minOf(value, rightSeekBar.progress)
        } else {
            maxOf(value, leftSeekBar.progress)
        }
        invalidate()
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true)
    }
}
