/*
 * Callback for a confirmed options picker. It gets three level positions and the clicked view.
 */
package com.obreren.mvi.widget.pickerview.listener

import android.view.View

/**
 * 条件选择器确定回调：三级选中位置（未使用的级别为 0）
 */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
