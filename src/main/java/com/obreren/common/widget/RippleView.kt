package com.obreren.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.obreren.common.R

/**
 * 水波纹扩散动画：start() 后每隔 speed 毫秒从 min_radius 扩散出一圈，duration 毫秒内扩到 max_radius 并淡出
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val color: Int
    private val duration: Int
    private val speed: Int
    private val minRadius: Float
    private val maxRadius: Float

    // 每一圈的开始时间
    private val circles = mutableListOf<Long>()
    private var isRunning = false

    private val createCircle = object : Runnable {
        override fun run() {
            if (!isRunning) return
            circles.add(SystemClock.uptimeMillis())
            invalidate()
            postDelayed(this, speed.toLong())
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        color = array.getColor(R.styleable.RippleView_color, Color.WHITE)
        duration = array.getInt(R.styleable.RippleView_duration, 3000).coerceAtLeast(1)
        speed = array.getInt(R.styleable.RippleView_speed, 1000).coerceAtLeast(1)
        minRadius = array.getDimension(R.styleable.RippleView_min_radius, 0f)
        maxRadius = array.getDimension(R.styleable.RippleView_max_radius, -1f)
        paint.style = if (array.getBoolean(R.styleable.RippleView_is_fill, true)) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = resources.displayMetrics.density
        array.recycle()
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        post(createCircle)
    }

    fun stop() {
        isRunning = false
        removeCallbacks(createCircle)
        circles.clear()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        val endRadius = if (maxRadius > 0) maxRadius else minOf(width, height) / 2f
        val iterator = circles.iterator()
        while (iterator.hasNext()) {
            val fraction = (now - iterator.next()).toFloat() / duration
            if (fraction >= 1f) {
                iterator.remove()
                continue
            }
            paint.color = color
            paint.alpha = (Color.alpha(color) * (1f - fraction)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, minRadius + (endRadius - minRadius) * fraction, paint)
        }
        if (circles.isNotEmpty()) postInvalidateOnAnimation()
    }
}
