/*
 * Failure step, typed to fit the handler that Flow.catch takes: it calls onError, then onComplete
 * with false and the text from ExceptionHandle, and toasts the error last.
 */
package com.obreren.common.base

import com.obreren.common.http.error.ExceptionHandle
import com.obreren.common.tools.toastError
import kotlinx.coroutines.flow.FlowCollector

internal class MviViewModelHttpCoroutineClosure6x3(
    private val onError: (Throwable) -> Unit,
    private val onComplete: (Boolean, String) -> Unit,
    private val showErrorMsg: Boolean,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * 接口请求出现异常时
     */
    override suspend fun invoke(
        collector: FlowCollector<*>,
        e: Throwable,
    ) {
        // 异常回调
        onError(e)
        // 网络请求结束回调
        onComplete(false, ExceptionHandle.handleExceptions(e).msgAndCode)
        // showErrorMsg false hides only the toast; both callbacks have already run.
        if (showErrorMsg) {
            toastError(e)
        }
    }
}
