/*
 * Fetches one page of withdrawal records, 30 per page, and turns the response into intents through
 * a private extension on the response flow that runs the request without a loading indicator. The
 * caller sets pageNum before each load, because this class only reads it.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.toRequestBody
import com.ry.user.api.WithDrawRecordPost
import com.ry.user.api.userService
import com.ry.user.data.WithDrawRecordRsp
import com.ry.user.ui.intent.WithDrawRecordIntent
import kotlinx.coroutines.flow.Flow

class WithDrawRecordViewModel : MviViewModel<WithDrawRecordIntent>() {
    private val pageSize = 30
    var pageNum = 1

    fun loadWithDrawRecordList() {
        userService.getWithDrawRecordList(WithDrawRecordPost(pageNum, pageSize).toRequestBody()).coroutine()
    }

    private fun Flow<BaseResponse<List<WithDrawRecordRsp>>>.coroutine() {
        httpCoroutine(
            showLoading = false,
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, WithDrawRecordIntent.FinishRefresh)
                if (!isSuccess) emitCoroutine(_intent, WithDrawRecordIntent.ShowError(msg))
            }
        ) { data ->
            if (data.data.isEmpty() && pageNum == 1) {
                // With 0 records on page 1 the empty state is shown; with 0 records on page 2 an
                // empty list is added instead, with the has-more flag false.
                emitCoroutine(_intent, WithDrawRecordIntent.ShowEmpty)
            } else {
                emitCoroutine(
                    _intent,
                    WithDrawRecordIntent.AddWithDrawRecordList(
                        data.data.isNotEmpty(),
                        data.data
                    )
                )
            }
        }
    }
}
