package com.obreren.mvi.widget.wheelview.adapter

/**
 * 滚轮数据源
 */
interface WheelAdapter<T> {
    /** 条目数量 */
    val itemsCount: Int

    /** 指定位置的条目 */
    fun getItem(index: Int): T
}
