/*
 * Declares the closed set of message-tab intents, all BusinessIntent subtypes, each one chosen by
 * a when branch.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.message.api.HeartbeatMatchChangeRsp

sealed class TabMessageIntent : BusinessIntent {
    object ShowRealAvatarAuthRemind : TabMessageIntent()
    object ShowRealNameAuthRemind : TabMessageIntent()
    /**
     * Plain classes rather than data classes, so two instances with equal fields still compare
     * unequal.
     */
    class UpdateHeartbeatMatchInfo(val data: HeartbeatMatchChangeRsp) : TabMessageIntent()
    class ShowAccostStateRemindDialog(val message: String) : TabMessageIntent()
}
