/*
 * Runs a flow of BaseResponse values in a coroutine scope, doing the upstream work on the IO
 * dispatcher and switching the start and completion callbacks to the Main dispatcher.
 */
package com.obreren.common.http

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.error.ExceptionHandle
import com.obreren.common.tools.toastError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * The function returns right after launching, and every callback fires later from that coroutine.
 */
fun <T> Flow<BaseResponse<T>>.httpCoroutine(
    coroutineScope: CoroutineScope = MainScope(),
    showErrorMsg: Boolean = true,
    onStart: () -> Unit = {},
    onCompletion: () -> Unit = {},
    onFail: (BaseResponse<T>) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    /**
     * 请求完成
     * 第一个参数为 是否成功
     * 第二个参数为 错误信息
     */
    onComplete: (Boolean, String) -> Unit = { _, _ -> },
    onSuccess: (BaseResponse<T>) -> Unit = { _ -> },
) {
    coroutineScope.launch {
        // flowOn moves only the upstream work to IO, and the operators after it run in the scope's
        // context.
        this@httpCoroutine.flowOn(Dispatchers.IO)
            .onStart { withContext(Dispatchers.Main) { onStart.invoke() } }
            .onCompletion { withContext(Dispatchers.Main) { onCompletion.invoke() } }
            .catch {
                // The catch block handles exceptions from upstream and from the operators before
                // it, but not errors thrown inside the collector below.
                onError(it)
                // onComplete receives false with the msgAndCode text that ExceptionHandle builds
                // for the error.
                onComplete(false, ExceptionHandle.handleExceptions(it).msgAndCode)
                // The toast comes after both callbacks and is skipped when showErrorMsg is false.
                if (showErrorMsg) it.toastError()
            }
            .collect(HttpFlowToolsHttpCoroutineClosure7x4(onFail, onComplete, onSuccess, showErrorMsg))
    }
}
