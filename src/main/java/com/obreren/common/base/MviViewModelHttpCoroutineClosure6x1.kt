/*
 * Start step, typed to fit the action that Flow.onStart takes: on the main thread it runs onStart,
 * then emits ShowLoadingDialog with loadingMsg if showLoading is true.
 */
package com.obreren.common.base

import com.obreren.mvi.base.BaseIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 请求开始
 */
internal class MviViewModelHttpCoroutineClosure6x1(
    private val onStart: () -> Unit,
    private val showLoading: Boolean,
    private val viewModel: MviViewModel<*>,
    private val loadingMsg: String,

    ) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Switching to Main lets onStart touch UI state whatever dispatcher collects the flow.
        withContext(Dispatchers.Main) {
            onStart()
            if (showLoading) {
                // 发射显示加载对话框意图
                viewModel.emitCoroutine(
                    viewModel._baseIntent,
                    BaseIntent.ShowLoadingDialog(loadingMsg)
                )
            }
        }
    }
}
