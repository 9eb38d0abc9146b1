/*
 * Loads the user's own applications page by page, filtered by status, and reports them as intents.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.MyApplyIntent

class MyApplyViewModel : MviViewModel<MyApplyIntent>() {
    var page = 1

    /**
     * 我的申请列表，type: 0 全部，2 审核通过，3 审核失败
     */
    fun loadMyApply(type: Int) {
        // Sends pageNum, pageSize and status; page is read but not advanced in this class, so the
        // caller moves it between loads.
        blindService.getMyApply(mapOf<String, Any>("pageNum" to page, "pageSize" to size, "status" to type).toRequestBody())
            .httpCoroutine2(
                onComplete = { isSuccess, msg ->
                    emitCoroutine(_intent, MyApplyIntent.FinishRefresh)
                    if (!isSuccess) emitCoroutine(_intent, MyApplyIntent.ShowError(msg))
                }
            ) {
                // hasMore is size >= 30, e.g. a full 30-item page allows another load; an empty
                // later page still goes out as a list, not ShowEmpty.
                if (page == 1 && it.data.isEmpty()) {
                    emitCoroutine(_intent, MyApplyIntent.ShowEmpty)
                } else {
                    emitCoroutine(_intent, MyApplyIntent.MyApplyList(it.data.size >= size, it.data))
                }
            }
    }

    companion object {
        const val size = 30
    }
}
