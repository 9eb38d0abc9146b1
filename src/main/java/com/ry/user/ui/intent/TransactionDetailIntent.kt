/*
 * Sealed outcomes for a paged transaction list: an error message, empty and refresh-finished
 * markers, or a page of rows.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.TransactionDetailRsp

sealed class TransactionDetailIntent : BusinessIntent {

    data class ShowError(val msg: String) : TransactionDetailIntent()
    object ShowEmpty : TransactionDetailIntent()
    object FinishRefresh : TransactionDetailIntent()
    /**
     * hasMore flags whether another page may follow transactionList.
     */
    data class AddDetailList(
        val hasMore: Boolean,
        val transactionList: List<TransactionDetailRsp>
    ) : TransactionDetailIntent()
}
