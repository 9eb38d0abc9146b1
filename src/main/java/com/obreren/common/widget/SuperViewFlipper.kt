package com.obreren.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper
import androidx.annotation.LayoutRes
import com.obreren.common.R

/**
 * 数据轮播：每条数据用 setChildView 的布局生成一页，由 setViewFlipperCallback 绑定；没有数据时显示 setDefaultView 的页面
 */
class SuperViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    @LayoutRes
    private var childLayout = 0
    private var defaultView: View? = null
    private var callback: ((view: View, obj: Any) -> Unit)? = null
    private var isRepeatable = true

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SuperViewFlipper)
        setFlipInterval(array.getInt(R.styleable.SuperViewFlipper_flipInterval, 3000))
        isAutoStart = array.getBoolean(R.styleable.SuperViewFlipper_autoStart, false)
        setAnimateFirstView(array.getBoolean(R.styleable.SuperViewFlipper_animateFirstView, true))
        isRepeatable = array.getBoolean(R.styleable.SuperViewFlipper_isRepeatable, true)
        val inAnim = array.getResourceId(R.styleable.SuperViewFlipper_inAnimation, 0)
        if (inAnim != 0) setInAnimation(context, inAnim)
        val outAnim = array.getResourceId(R.styleable.SuperViewFlipper_outAnimation, 0)
        if (outAnim != 0) setOutAnimation(context, outAnim)
        array.recycle()
    }

    fun setDefaultView(view: View) {
        defaultView?.let { removeView(it) }
        defaultView = view
        if (childCount == 0) addView(view)
    }

    fun setChildView(@LayoutRes layoutId: Int) {
        childLayout = layoutId
    }

    fun setViewFlipperCallback(callback: (view: View, obj: Any) -> Unit) {
        this.callback = callback
    }

    /** 换成新的数据并开始轮播 */
    fun addDatas(datas: List<Any>) {
        stopFlipping()
        removeAllViews()
        if (datas.isEmpty() || childLayout == 0) {
            defaultView?.let { addView(it) }
            return
        }
        val inflater = LayoutInflater.from(context)
        for (data in datas) {
            val view = inflater.inflate(childLayout, this, false)
            callback?.invoke(view, data)
            addView(view)
        }
        if (datas.size > 1) startFlipping()
    }

    override fun showNext() {
        if (!isRepeatable && displayedChild == childCount - 1) {
            stopFlipping()
            return
        }
        super.showNext()
    }
}
