/*
 * Declares the closed set of no-response-tab intents, all BusinessIntent subtypes; the case names
 * match TabIntimacyIntent, but the user list here holds NoResponseUse items.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.StartCallRsp
import com.ry.message.api.NoResponseUse
import com.ry.message.api.OnlineUserRsp

sealed class TabNoResponseIntent : BusinessIntent {
    /**
     * recommendUsers defaults to null, so ShowEmpty() carries no recommended users.
     */
    data class ShowEmpty(val recommendUsers: List<OnlineUserRsp>? = null) : TabNoResponseIntent()
    data class ShowError(val msg: String) : TabNoResponseIntent()
    object FinishRefresh : TabNoResponseIntent()
    /**
     * As a data class, two AddUserList values with equal hasMore and users compare equal.
     */
    data class AddUserList(
        val hasMore: Boolean,
        val users: List<NoResponseUse>
    ) : TabNoResponseIntent()

    data class ShowRechargeRemind(val isFirst: Boolean) : TabNoResponseIntent()
    object GoRealNameAuth : TabNoResponseIntent()
    data class StartCall(val data: StartCallRsp) : TabNoResponseIntent()
}
