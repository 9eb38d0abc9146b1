/*
 * Loads one page of visitors of a given type and reports the outcome as intents: a finish-refresh
 * after every request, an error on failure, and either an empty state or a page of items on
 * success.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.FriendsListPost
import com.ry.user.api.userService
import com.ry.user.ui.intent.VisitorListIntent

class VisitorListViewModel : MviViewModel<VisitorListIntent>() {
    var page = 1

    fun loadVisitorList(type: Int) {
        userService.getVisitorList(FriendsListPost(page, size, type).toRequestBody()).httpCoroutine2(
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, VisitorListIntent.FinishRefresh)
                if (!isSuccess) emitCoroutine(_intent, VisitorListIntent.ShowError(msg))
            }
        ) { data ->
            if (page == 1 && data.data.isEmpty()) {
                // An empty result is the empty state only on page 1; on later pages it is passed
                // on with the has-more flag false.
                emitCoroutine(_intent, VisitorListIntent.ShowEmpty)
            } else {
                emitCoroutine(_intent, VisitorListIntent.AddVisitorList(data.data.isNotEmpty(), data.data))
            }
        }
    }

    companion object {
        const val size = 30
    }
}
