package com.obreren.common.widget

import android.content.Context
import android.util.AttributeSet
import com.obreren.common.R

/**
 * 描边文字：描边由 TUICore 的 StrokeTextView 画（stroke_color、stroke_width），fill_color 为文字颜色
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.tencent.qcloud.tuicore.component.StrokeTextView(context, attrs, defStyle) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        if (array.hasValue(R.styleable.StrokeTextView_fill_color)) {
            setTextColor(array.getColor(R.styleable.StrokeTextView_fill_color, currentTextColor))
        }
        array.recycle()
    }
}
