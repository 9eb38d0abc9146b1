/*
 * Completion step, typed to fit the action that Flow.onCompletion takes: when showLoading is true
 * it emits DismissLoadingDialog on the main thread.
 */
package com.obreren.common.base

import com.obreren.mvi.base.BaseIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 完成网络请求和数据处理
 */
internal class MviViewModelHttpCoroutineClosure6x2(
    private val showLoading: Boolean,
    private val viewModel: MviViewModel<*>,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        e: Throwable?,
    ) {
        // The throwable is ignored, so the dismissal happens whether e is null or not.
        if (showLoading) {
            withContext(Dispatchers.Main){
                // 发射隐藏加载对话框意图
                viewModel.emitCoroutine(viewModel._baseIntent, BaseIntent.DismissLoadingDialog)
            }
        }
    }
}
