/*
 * Holds the paging and city filter state of the group list screen and turns its two requests into
 * intents; the screen reads and writes page, city and county directly and advances page itself.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.BlindGroupPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.BlindGroupIntent

class BlindGroupViewModel : MviViewModel<BlindGroupIntent>() {

    var page = 1

    private val pageSize = 30

    /**
     * 筛选的城市、区县（空为全国）
     */
    var city = ""

    var county = ""

    /**
     * 婚介所列表
     */
    fun loadBlindGroup() {
        // Loading and error toasts are off; completion emits FinishRefresh first, then ShowError
        // with the message on failure.
        httpCoroutine(
            blindService.getBlindGroup(BlindGroupPost(page, pageSize, city, county).toRequestBody()),
            showErrorMsg = false,
            showLoading = false,
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, BlindGroupIntent.FinishRefresh)
                if (!isSuccess) {
                    emitCoroutine(_intent, BlindGroupIntent.ShowError(msg))
                }
            }
        ) {
            // Empty data counts as no content only on page 1; hasMore is true for a full page,
            // e.g. 30 of 30 items means ask again, 12 means stop.
            if (page == 1 && it.data.isEmpty()) {
                emitCoroutine(_intent, BlindGroupIntent.ShowEmpty)
            } else {
                emitCoroutine(_intent, BlindGroupIntent.BlindGroupList(it.data.size >= pageSize, it.data))
            }
        }
    }

    /**
     * 加群审批结果未读数
     */
    fun getUnreadCount() {
        httpCoroutine2(
            blindService.getUnreadCount(HashMap<String, Any>().toRequestBody()),
            showErrorMsg = false,
            onComplete = { isSuccess, msg ->
                if (!isSuccess) {
                    emitCoroutine(_intent, BlindGroupIntent.GetUnReadCountFail(msg))
                }
            }
        ) {
            emitCoroutine(_intent, BlindGroupIntent.UnReadCount(it.data))
        }
    }
}
