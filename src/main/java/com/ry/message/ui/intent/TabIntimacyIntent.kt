/*
 * Declares the closed set of intimacy-tab intents, all BusinessIntent subtypes, so a when over
 * TabIntimacyIntent can cover every case without an else branch.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.StartCallRsp
import com.ry.message.api.IntimacyUserRsp
import com.ry.message.api.OnlineUserRsp

sealed class TabIntimacyIntent : BusinessIntent {
    /**
     * recommendUsers defaults to null, so an empty state can be sent with no recommended users
     * attached.
     */
    data class ShowEmpty(val recommendUsers: List<OnlineUserRsp>? = null) : TabIntimacyIntent()
    data class ShowError(val msg: String) : TabIntimacyIntent()
    object FinishRefresh : TabIntimacyIntent()
    data class AddUserList(val hasMore: Boolean, val users: List<IntimacyUserRsp>) : TabIntimacyIntent()
    data class ShowRechargeRemind(val isFirst: Boolean) : TabIntimacyIntent()
    object GoRealNameAuth : TabIntimacyIntent()
    data class StartCall(val data: StartCallRsp) : TabIntimacyIntent()
}
