/*
 * Sealed BusinessIntent hierarchy for paged withdrawal records, shaped like the visitor-list
 * intents, so a when over it covers every case without an else branch.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.WithDrawRecordRsp

sealed class WithDrawRecordIntent : BusinessIntent {
    object ShowEmpty : WithDrawRecordIntent()

    data class AddWithDrawRecordList(
        val hasMore: Boolean,
        val withDrawRecordList: List<WithDrawRecordRsp>
    ) : WithDrawRecordIntent()

    data class ShowError(val msg: String) : WithDrawRecordIntent()

    object FinishRefresh : WithDrawRecordIntent()
}
