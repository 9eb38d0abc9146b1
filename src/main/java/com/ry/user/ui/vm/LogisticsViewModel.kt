/*
 * Loads the exchange record list 30 rows per page and reports through LogisticsIntent. It emits
 * FinishRefresh on completion and ShowError on failure. It emits ShowEmpty for an empty first page
 * and ShowLogistics otherwise.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.ActiveRecordPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.LogisticsIntent

/**
 * 名称:兑换记录
 */
class LogisticsViewModel : MviViewModel<LogisticsIntent>() {

    private val size = 30
    /**
     * The caller sets this before getLogisticsData, and nothing here advances it.
     */
    var page = 1


    fun getLogisticsData() {
        httpCoroutine(
            getUserService().getRecordList(ActiveRecordPost(page, size).toRequestBody()),
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, LogisticsIntent.FinishRefresh)
                if (!isSuccess) {
                    emitCoroutine(
                        _intent,
                        LogisticsIntent.ShowError(msg)
                    )
                }
            },
            onSuccess = {
                if (page == 1 && it.data.isEmpty()) {
                    // Only page 1 gives the empty state: page 3 with no rows emits
                    // ShowLogistics(false, emptyList) instead.
                    emitCoroutine(
                        _intent,
                        LogisticsIntent.ShowEmpty
                    )
                } else {
                    emitCoroutine(
                        _intent,
                        LogisticsIntent.ShowLogistics(
                            it.data.isNotEmpty(),
                            it.data
                        )
                    )
                }
            }
        )
    }

}
