/*
 * Drives heartbeat matching by calling the message service and turning each successful reply into
 * a HeartbeatMatchIntent on _intent. Info and task queries forward server data. Start and stop
 * forward only whether matching is now running.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.message.api.getMessageService
import com.ry.message.ui.intent.HeartbeatMatchIntent

class HeartbeatMatchViewModel : MviViewModel<HeartbeatMatchIntent>() {
    fun heartMatchInfo() {
        httpCoroutine(
            getMessageService().heartMatchInfo(),
            onSuccess = {
                emitCoroutine(_intent, HeartbeatMatchIntent.ShowHeartbeatMatchInfo(it.data))
            })
    }

    fun queryHeartMatchTask() {
        httpCoroutine2(
            getMessageService().queryHeartMatchTask(),
            onSuccess = {
                emitCoroutine(_intent, HeartbeatMatchIntent.ShowHeartbeatMatchTask(it.data.taskVOList))
            })
    }

    /**
     * Start and stop emit the same intent, with true for start and false for stop, so observers
     * tell them apart by the flag.
     */
    fun startHeartbeatMatch() {
        httpCoroutine(
            getMessageService().startHeartbeatMatch(),
            onSuccess = {
                emitCoroutine(_intent, HeartbeatMatchIntent.HeartbeatMatchSuccess(true))
            })
    }

    fun stopHeartbeatMatch() {
        httpCoroutine(
            getMessageService().stopHeartbeatMatch(),
            onSuccess = {
                emitCoroutine(_intent, HeartbeatMatchIntent.HeartbeatMatchSuccess(false))
            })
    }
}
