/*
 * Serves a fixed list to a wheel. itemsCount is its size, and getItem throws for indexes outside 0
 * until size.
 */
package com.obreren.mvi.widget.pickerview.adapter

import com.obreren.mvi.widget.wheelview.adapter.WheelAdapter

/**
 * 列表数据源，条目文字取 toString()
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override val itemsCount: Int
        get() = items.size

    override fun getItem(index: Int): T = items[index]
}
