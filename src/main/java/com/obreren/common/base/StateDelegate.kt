/*
 * Contract for switching a screen between content, loading, empty and error states, given display
 * text.
 */
package com.obreren.common.base

interface StateDelegate {

    /**
     * 显示初始界面
     */
    fun showContentView()

    /**
     * 显示加载界面
     */
    fun showLoadingView(msg: String)

    /**
     * 显示空数据界面
     */
    fun showEmptyView(empty: String)

    /**
     * 显示错误界面
     */
    fun showErrorView(msg: String)

}
