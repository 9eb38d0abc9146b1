/*
 * Collects Kotlin extension helpers for Android views: unit conversion between sp, dp and px,
 * visibility toggles, background and text colors, layout-size and margin edits, and status-bar
 * height lookup. Helpers without an explicit Context fall back to the application context.
 * bindEmptyView connects a RecyclerView's emptiness signal to swapping between the list and a
 * placeholder view. setMarginBottomIsGesture builds on dp2px and setMargins to pick a bottom
 * margin from the navigation mode.
 */
package com.obreren.common.extend

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.tools.logI
import com.gyf.immersionbar.ImmersionBar

/**
 * The getter runs on every access, so BaseApplication.instance must be initialised before any
 * helper relies on its default context.
 */
private val mContext
    get() = BaseApplication.instance.applicationContext

/**
 * sp转px
 */
@JvmOverloads
fun Float.sp2px(context: Context = mContext) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this,
        context.resources.displayMetrics
    )

/**
 * sp转px
 */
@JvmOverloads
fun Int.sp2px(context: Context = mContext) =  this.toFloat().sp2px(context)

/**
 * dp转px
 */
@JvmOverloads
fun Float.dp2px(context: Context = mContext) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        context.resources.displayMetrics
    )

/**
 * dp转px
 */
@JvmOverloads
fun Int.dp2px(context: Context = mContext) = this.toFloat().dp2px(context)

/**
 * dp转px
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Int, context: Context = mContext) = dp.dp2px(context)

/**
 * px转dp
 */
@JvmOverloads
fun Float.px2dp(context: Context = mContext): Float {
    //density 屏幕密度倍数 = DPR
    val scale = context.resources.displayMetrics.density
    // Example: with density 3.0, 90px becomes 30dp.
    return this / scale;
}

/**
 * px转dp
 */
@JvmOverloads
fun Int.px2dp(context: Context = mContext) = (this) / context.resources.displayMetrics.density

/**
 * 获取状态栏高度
 * 如果你不需要这个数据的话,可以用沉浸式的类处理
 */
@JvmOverloads
fun getStatusBarHeight(context: Context = mContext): Int {
    // Stays 0 when the lookup throws, so callers get 0 instead of an exception.
    var result = 0
    try {
        val c = Class.forName("com.android.internal.R\$dimen")
        val o = c.newInstance()
        // 通过反射获取状态栏信息
        val field = c.getField("status_bar_height")
        // The field holds a resource id, not a size; getDimensionPixelSize below turns that id
        // into pixels.
        val x = field.get(o).toString().toInt()
        // 区别于单位
        result = context.resources.getDimensionPixelSize(x)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun View.isContain(x: Float, y: Float): Boolean {
    val leftAndTop = IntArray(2)
    //获取的是控件的左上角坐标,这里是相对整个屏幕的px值
    this.getLocationOnScreen(leftAndTop)
    // Both ranges include their ends. Example: a 50px-wide view at screen x 100 contains x values
    // from 100 through 150.
    return x in leftAndTop[0].toFloat()..(leftAndTop[0] + this.width).toFloat() && y in leftAndTop[1].toFloat()..(leftAndTop[1] + this.height).toFloat()
}

@JvmOverloads
fun View.setRoundRectBg(
    @ColorInt color: Int = Color.WHITE, cornerRadius: Int = 15, radii: FloatArray
) {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    drawable.cornerRadius = cornerRadius.toFloat()
    drawable.cornerRadii = radii
    this.background = drawable
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Passing false sets GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.show(isShow: Boolean) = if (isShow) show() else remove()

fun View.isShow(): Boolean = visibility == View.VISIBLE


fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.remove() {
    visibility = View.GONE
}

fun View.asBgColor(@ColorRes resId: Int, context: Context = mContext) =
    setBackgroundColor(asColor(resId, context))


fun TextView.asTextColor(@ColorRes resId: Int, context: Context = mContext) =
    setTextColor(asColor(resId, context))

fun TextView.testSize(dpSize:Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP,dpSize.toFloat())
}
/**
 * 为什么在这个地方使用这个控件 , 方便动态切换
 */
fun RecyclerView.bindEmptyView(owner: LifecycleOwner, view: View) {
    logI("bindEmptyView", "findViewTreeLifecycleOwner")
    // Keeps a named reference to the list so the lambda below can toggle it.
    val thisIns = this
    observeDataEmpty(thisIns, owner) {
        logI("bindEmptyView", "observeDataEmpty", it)
        // The list and the placeholder are never visible together: an empty list shows only the
        // placeholder.
        if (it) {
            thisIns.remove()
            view.show()
        } else {
            thisIns.show()
            view.remove()
        }
    }
}

fun View.setWidthHeight(width:Int? = null, height:Int? = null){
    // The view must already have layout params; only arguments that are not null change a
    // dimension.
    val layoutParam = layoutParams as ViewGroup.LayoutParams
    width?.run {
        layoutParam.width = width
    }
    height?.run {
        layoutParam.height = height
    }
    // Assigning layoutParams again requests a new layout, so the changed size is applied.
    layoutParams = layoutParam
}

/**
 * Each default reads the current margin, so omitted sides keep their values; for example,
 * setMargins(marginBottom = 10) changes only the bottom margin.
 */
fun View.setMargins(
    marginLeft: Int = (layoutParams as? MarginLayoutParams)?.leftMargin?:0,
    marginTop: Int = (layoutParams as? MarginLayoutParams)?.topMargin?:0,
    marginRight: Int = (layoutParams as? MarginLayoutParams)?.rightMargin?:0,
    marginBottom: Int = (layoutParams as? MarginLayoutParams)?.bottomMargin?:0) {
    // This cast needs MarginLayoutParams; the fallback to 0 applies only when computing defaults.
    val layoutParam = layoutParams as MarginLayoutParams
    layoutParam.setMargins(marginLeft, marginTop, marginRight, marginBottom)
    layoutParams = layoutParam
}

fun View.setMarginBottomIsGesture(marginBottom: Int? = null){
    (marginBottom ?:(if (ImmersionBar.isGesture(mContext)){
        ImmersionBar.getNavigationBarHeight(context) + 35.dp2px().toInt()
    }else{
        35.dp2px().toInt()
    })).apply {
        setMargins(marginBottom = this)

    }
}
