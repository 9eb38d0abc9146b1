/*
 * Runs an HTTP response flow through a fixed pipeline whose steps are separate callable objects
 * built from the constructor arguments. The onStart and onCompletion steps get showLoading and the
 * view model. The catch step gets the error callbacks. The collector gets the result callbacks,
 * the view model and showErrorMsg. This class holds no logic of its own beyond this wiring and the
 * step order.
 */
package com.obreren.common.base

import com.obreren.common.data.entity.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * HTTP 请求协程执行器，处理 Loading、Error、Complete、Collect 的调用流转。
 */
internal class MviViewModelHttpCoroutineClosure6<T>(
    private val flow: Flow<BaseResponse<T>>,
    private val onStart: () -> Unit,
    private val showLoading: Boolean,
    private val viewModel: MviViewModel<*>,
    private val loadingMsg: String,
    private val onError: (Throwable) -> Unit,
    private val onComplete: (Boolean, String) -> Unit,
    private val showErrorMsg: Boolean,
    private val onFail: (BaseResponse<T>) -> Unit,
    private val onSuccess: (BaseResponse<T>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the source to IO, and the later steps run in the collecting coroutine;
        // onCompletion sits before catch, so it also runs when the flow fails.
        flow.flowOn(Dispatchers.IO)
            .onStart(MviViewModelHttpCoroutineClosure6x1(onStart, showLoading, viewModel, loadingMsg))
            .onCompletion(MviViewModelHttpCoroutineClosure6x2(showLoading, viewModel))
            .catch(MviViewModelHttpCoroutineClosure6x3(onError, onComplete, showErrorMsg))
            .collect(
                MviViewModelHttpCoroutineClosure6x4(
                    onFail,
                    onComplete,
                    onSuccess,
                    viewModel,
                    showErrorMsg
                )
            )
    }

}
