/*
 * Receives the selected index when a wheel settles or when currentItem is set.
 */
package com.obreren.mvi.widget.wheelview.listener

/**
 * 滚轮停止后选中条目的回调
 */
fun interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
