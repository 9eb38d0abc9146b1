package com.obreren.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 图标和文字一起居中显示的按钮（图标为左侧/起始的 compound drawable）
 */
class ImageTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawablesRelative[0] ?: compoundDrawables[0]
        val textWidth = paint.measureText(text?.toString() ?: "")
        val contentWidth = if (drawable == null) textWidth else textWidth + compoundDrawablePadding + drawable.bounds.width()
        val offset = (width - paddingLeft - paddingRight - contentWidth) / 2f
        canvas.save()
        canvas.translate(maxOf(offset, 0f), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
