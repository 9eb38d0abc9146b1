package com.obreren.common.widget.threedsphereview

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * ThreeDSphereView 的数据适配器
 */
abstract class BaseAdapter {

    private var onDataSetChanged: (() -> Unit)? = null

    abstract fun getCount(): Int

    abstract fun getView(context: Context?, position: Int, parent: ViewGroup?): View

    abstract fun getItem(position: Int): Any

    /** 热度，0..9 */
    abstract fun getPopularity(position: Int): Int

    /** 条目转到球面的前/后时回调：themeColor 在 lightColor 与 darkColor 之间，alpha 为透明度 */
    abstract fun onThemeColorChanged(view: View?, themeColor: Int, alpha: Float)

    fun notifyDataSetChanged() {
        onDataSetChanged?.invoke()
    }

    internal fun setOnDataSetChangedListener(listener: (() -> Unit)?) {
        onDataSetChanged = listener
    }
}
