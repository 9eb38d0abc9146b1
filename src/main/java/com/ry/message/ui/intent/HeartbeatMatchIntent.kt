/*
 * Sealed set of heartbeat-match results: match info, the task list and whether matching started.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.message.api.HeartbeatMatchInfo
import com.ry.message.api.HeartbeatMatchTask

sealed class HeartbeatMatchIntent : BusinessIntent{
    class ShowHeartbeatMatchInfo(val data: HeartbeatMatchInfo) : HeartbeatMatchIntent()
    class ShowHeartbeatMatchTask(val taskList: MutableList<HeartbeatMatchTask>) : HeartbeatMatchIntent()
    /**
     * Plain class, so two instances with the same flag are not equal.
     */
    class HeartbeatMatchSuccess(val isStartMatch: Boolean) : HeartbeatMatchIntent()
}
