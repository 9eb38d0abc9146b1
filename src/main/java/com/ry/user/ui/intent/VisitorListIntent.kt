/*
 * Sealed BusinessIntent hierarchy for a paged visitor list, where stateless cases are singleton
 * objects and data-bearing cases are data classes compared by value.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.VisitorListRsp

sealed class VisitorListIntent : BusinessIntent {
    object ShowEmpty : VisitorListIntent()

    data class AddVisitorList(
        val hasMore: Boolean,
        val memberList: List<VisitorListRsp>
    ) : VisitorListIntent()

    data class ShowError(val msg: String) : VisitorListIntent()

    object FinishRefresh : VisitorListIntent()
}
