/*
 * Defines a callback contract reporting either success or a failure with an integer code.
 */
package com.obreren.common.arouter.callback

interface IMCallBack {
    // 成功
    fun onSuccess()
    // 错误
    fun onError(errorCode: Int)
}
