/*
 * Sealed BusinessIntent events for a call-record tab, covering record lists, empty and error
 * states, and call-related prompts.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.StartCallRsp
import com.ry.message.api.CallRecordRsp
import com.ry.message.api.OnlineUserRsp

sealed class TabCallRecordIntent : BusinessIntent {

    /**
     * hasMore travels with each list so a consumer can tell whether more records remain.
     */
    data class AddCallRecordList(
        val hasMore: Boolean,
        val callRecordList: List<CallRecordRsp>
    ) : TabCallRecordIntent()

    /**
     * recommendUsers defaults to null, so ShowEmpty() can be sent without suggestions.
     */
    data class ShowEmpty(val recommendUsers: List<OnlineUserRsp>? = null) :
        TabCallRecordIntent()

    data class ShowError(
        val msg: String
    ) : TabCallRecordIntent()

    object FinishRefresh : TabCallRecordIntent()

    data class ShowRechargeRemind(val isFirst: Boolean) : TabCallRecordIntent()

    object GoRealNameAuth : TabCallRecordIntent()

    data class StartCall(val data: StartCallRsp) : TabCallRecordIntent()
}
