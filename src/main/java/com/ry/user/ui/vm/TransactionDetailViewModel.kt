/*
 * Loads one cursor-paged page of gold or integral transactions, chosen by a type number. The reply
 * is mapped to TransactionDetailIntent events: refresh end, errors, empty state and appended rows.
 * Page size is fixed at 30.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.toRequestBody
import com.ry.user.api.TransactionDetailPost
import com.ry.user.api.TransactionTwoDayDetailPost
import com.ry.user.api.getUserService
import com.ry.user.data.TransactionDetailRsp
import com.ry.user.ui.intent.TransactionDetailIntent
import kotlinx.coroutines.flow.Flow

class TransactionDetailViewModel :MviViewModel<TransactionDetailIntent>() {

    /**
     * Callers advance cursor between loads. A cursor of 0 marks the first page, and only that page
     * can trigger the empty state.
     */
    var cursor :Long = 0
    private val size = 30

    fun loadTransactionDetail(type:Int){
        val goldPost = TransactionDetailPost(cursor, size)
        // Unknown types fall back to the gold detail list
        var detailFlow = getUserService().getGoldDetail(goldPost.toRequestBody())
        when (type) {
            0 -> {
                detailFlow = getUserService().getGoldDetail(goldPost.toRequestBody())
            }
            1 -> {
                detailFlow = getUserService().getIntegralDetail(goldPost.toRequestBody())
            }
            2 -> {
                // Type 2 uses the integral endpoint with a body that also carries the type. For
                // example, a first load sends cursor 0, size 30 and type 2.
                val goldInPost = TransactionTwoDayDetailPost(cursor, size,type)
                detailFlow = getUserService().getIntegralDetail(goldInPost.toRequestBody())
            }
        }
        coroutine(detailFlow)
    }

    private fun coroutine(flow: Flow<BaseResponse<List<TransactionDetailRsp>>>) {
        flow.httpCoroutine(showLoading = false, onComplete = {code,msg ->
            _intent.emitCoroutine(TransactionDetailIntent.FinishRefresh)
            if(!code){
                _intent.emitCoroutine(TransactionDetailIntent.ShowError(msg))
            }
        }, onSuccess = {
            if(it.data.isEmpty() && cursor == 0L){
                // An empty reply at cursor 0 shows the empty state. An empty reply at a later
                // cursor goes to AddDetailList with false, signalling no more rows.
                _intent.emitCoroutine(TransactionDetailIntent.ShowEmpty)
            }else{
                _intent.emitCoroutine(TransactionDetailIntent.AddDetailList(it.data.isNotEmpty(),it.data))
            }
        })
    }
}
