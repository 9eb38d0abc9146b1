/*
 * Collects a flow on the main thread in the lifecycle's coroutine scope; flowWithLifecycle runs
 * the upstream only while the state is at least minActivityState, CREATED by default, restarting
 * it each time that state is reached again.
 */
package com.obreren.common.extend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActivityState: Lifecycle.State = Lifecycle.State.CREATED,
    collector: FlowCollector<T>
) {
    lifecycle.coroutineScope.launch (Dispatchers.Main){
        flowWithLifecycle(
            lifecycle,
            minActivityState
        ).collect(collector)
    }
}
