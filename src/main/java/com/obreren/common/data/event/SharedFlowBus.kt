/*
 * Keeps one MutableSharedFlow per key class in each of two maps, one plain and one sticky. post
 * and postSticky write into them without suspending. Each observer launches a collector tied to
 * its Lifecycle that runs only while the lifecycle is at least STARTED.
 */
package com.obreren.common.data.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * 事件总线：事件以 key 的类区分（FlowBusTag 对象或其默认实例），值可以是 key 的新实例或其它任意值。
 * 观察者在主线程、页面至少 STARTED 时收到事件（期间到达的事件会暂存），页面销毁时自动停止。
 * postSticky 的最后一个值会补发给之后注册的 observerSticky。
 */
object SharedFlowBus {

    /**
     * The plain and sticky flows are separate, so post never reaches observerSticky and postSticky
     * never reaches observer, even for the same key.
     */
    private val events = ConcurrentHashMap<Class<*>, MutableSharedFlow<Any?>>()
    private val stickyEvents = ConcurrentHashMap<Class<*>, MutableSharedFlow<Any?>>()

    private fun flowOf(map: ConcurrentHashMap<Class<*>, MutableSharedFlow<Any?>>, key: Any, replay: Int) =
        map.getOrPut(key.javaClass) {
            // 64 extra buffer slots with DROP_OLDEST make tryEmit always succeed. A collector
            // paused below STARTED keeps at most 64 pending values beyond replay, and older ones
            // are dropped. With replay 0 and no collector, a posted value is lost.
            MutableSharedFlow(replay, 64, BufferOverflow.DROP_OLDEST)
        }

    /**
     * 发送事件
     */
    fun post(key: Any, value: Any?) {
        flowOf(events, key, 0).tryEmit(value)
    }

    /**
     * 发送粘性事件
     */
    fun postSticky(key: Any, value: Any?) {
        flowOf(stickyEvents, key, 1).tryEmit(value)
    }

    /**
     * 观察事件，值的类型与 key 相同（如 FlowBusTag.AccountChange()）；值是其它类型时（如 InfoChange 对应 true）收到 key 本身
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observer(key: T, lifecycle: Lifecycle, block: (T) -> Unit) =
        observe<Any?>(flowOf(events, key, 0), lifecycle) { block(if (key.javaClass.isInstance(it)) it as T else key) }

    /**
     * 观察事件，值是其它类型（如 FlowBusTag.FreeVideoChange 对应 Boolean）
     */
    @JvmName("observerValue")
    fun <T> observer(key: Any, lifecycle: Lifecycle, block: (T) -> Unit) =
        observe(flowOf(events, key, 0), lifecycle, block)

    /**
     * 观察粘性事件
     */
    fun <T : Any> observerSticky(key: T, lifecycle: Lifecycle, block: (T) -> Unit) =
        observe(flowOf(stickyEvents, key, 1), lifecycle, block)

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(flow: MutableSharedFlow<Any?>, lifecycle: Lifecycle, block: (T) -> Unit) {
        lifecycle.coroutineScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                flow.collect { block(it as T) }
            }
        }
    }
}
