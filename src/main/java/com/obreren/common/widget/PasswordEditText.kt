package com.obreren.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obreren.common.R
import com.obreren.common.extend.dp2px

/**
 * 密码输入框：按位数画出格子，每输入一位画一个圆点
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val passwordNumber: Int
    private val passwordRadius: Float
    private val passwordColor: Int
    private val divisionLineColor: Int
    private val divisionLineSize: Float
    private val bgColor: Int
    private val bgSize: Float
    private val bgCorner: Float

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText)
        passwordNumber = array.getInt(R.styleable.PasswordEditText_passwordNumber, 4)
        passwordRadius = array.getDimension(R.styleable.PasswordEditText_passwordRadius, 5.dp2px(context))
        passwordColor = array.getColor(R.styleable.PasswordEditText_passwordColor, Color.BLACK)
        divisionLineColor = array.getColor(R.styleable.PasswordEditText_divisionLineColor, Color.LTGRAY)
        divisionLineSize = array.getDimension(R.styleable.PasswordEditText_divisionLineSize, 1.dp2px(context))
        bgColor = array.getColor(R.styleable.PasswordEditText_bgColor, Color.LTGRAY)
        bgSize = array.getDimension(R.styleable.PasswordEditText_bgSize, 1.dp2px(context))
        bgCorner = array.getDimension(R.styleable.PasswordEditText_bgCorner, 0f)
        array.recycle()
        background = null
        isCursorVisible = false
        isLongClickable = false
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(passwordNumber))
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // 光标始终在末尾
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            setSelection(length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val half = bgSize / 2
        rect.set(half, half, width - half, height - half)
        // 外框
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = bgSize
        paint.color = bgColor
        canvas.drawRoundRect(rect, bgCorner, bgCorner, paint)
        // 分割线
        val cellWidth = rect.width() / passwordNumber
        paint.strokeWidth = divisionLineSize
        paint.color = divisionLineColor
        for (i in 1 until passwordNumber) {
            val x = rect.left + cellWidth * i
            canvas.drawLine(x, rect.top, x, rect.bottom, paint)
        }
        // 密码圆点
        paint.style = Paint.Style.FILL
        paint.color = passwordColor
        val length = minOf(text?.length ?: 0, passwordNumber)
        for (i in 0 until length) {
            canvas.drawCircle(rect.left + cellWidth * (i + 0.5f), rect.centerY(), passwordRadius, paint)
        }
    }
}
