/*
 * Gives ViewModels two hot streams, one for page intents and one for shared BaseIntent actions.
 * Its helpers emit into any MutableSharedFlow from a coroutine in viewModelScope, so callers need
 * not suspend.
 */
package com.obreren.mvi.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel基类：I 为页面的 Intent，BaseIntent 为通用操作（Toast、Loading）
 */
open class BaseViewModel<I> : ViewModel() {

    /**
     * There is no replay or buffer. A value emitted while nothing collects is dropped, and emit
     * suspends until every collector has taken the value.
     */
    val _intent = MutableSharedFlow<I>()
    val intent: SharedFlow<I> = _intent

    val _baseIntent = MutableSharedFlow<BaseIntent>()
    val baseIntent: SharedFlow<BaseIntent> = _baseIntent

    /**
     * 在 viewModelScope 中发送数据
     */
    fun <T> emitCoroutine(flow: MutableSharedFlow<T>, value: T) {
        // The coroutine runs in viewModelScope, so an emit still waiting is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { flow.emit(value) }
    }

    /**
     * The JvmName avoids a clash with the two-argument emitCoroutine, which has the same JVM
     * signature.
     */
    @JvmName("emitTo")
    fun <T> MutableSharedFlow<T>.emitCoroutine(value: T) = emitCoroutine(this, value)

    fun <T> T.emitCoroutine(flow: MutableSharedFlow<T>) = emitCoroutine(flow, this)
}
