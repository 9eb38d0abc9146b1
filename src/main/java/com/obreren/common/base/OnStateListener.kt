package com.obreren.common.base

/**
 * 暴露包内方法
 */
interface OnStateListener {

    /**
     * 空完毕，添加点东西哦...
     */
    fun onEmptyAdd() {}

    /**
     * 重新加载
     */
    fun onReload() {}

}
