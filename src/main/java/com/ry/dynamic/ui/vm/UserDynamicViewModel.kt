/*
 * Loads one user's posts a page at a time and handles like and delete requests for them, turning
 * each server reply into a DynamicListIntent event sent through _intent for the screen to act on.
 * Each request runs on a coroutine helper from the base class. The list request reads the current
 * value of page and always asks for 30 items.
 */
package com.ry.dynamic.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.toRequestBody
import com.ry.dynamic.api.DynamicDetailPost
import com.ry.dynamic.api.DynamicLikePost
import com.ry.dynamic.api.UserDynamicPost
import com.ry.dynamic.api.dynamicService
import com.ry.dynamic.ui.intent.DynamicListIntent

class UserDynamicViewModel : MviViewModel<DynamicListIntent>() {
    companion object {
        const val size = 30
    }

    /**
     * Read from MMKVUser once, on first access; loadDynamic takes its own userId argument instead
     * of using this one.
     */
    val userId: Long by lazy { MMKVUser.userId }

    var page = 1

    /**
     * FinishRefresh is sent on every completion, success or not, so the refresh indicator always
     * stops; ShowError follows only when the request fails.
     */
    fun loadDynamic(userId:Long) {
        httpCoroutine2(
            dynamicService.getUserDynamic(
                UserDynamicPost(page, size, userId).toRequestBody()
            ),
            onComplete = { success, msg ->
                emitCoroutine(_intent, DynamicListIntent.FinishRefresh)
                if (!success) {
                    emitCoroutine(_intent, DynamicListIntent.ShowError(msg))
                }
            },
            onSuccess = {
                emitCoroutine(_intent, DynamicListIntent.AddDynamicList(it.data.isNotEmpty(), it.data))
                // after the list, so an empty first page ends on the empty view
                if (page == 1 && it.data.isEmpty()) {
                    emitCoroutine(_intent, DynamicListIntent.ShowEmpty)
                }
            }
        )
    }



    /**
     * position is passed back unchanged in LikeSuccess so the screen can update that row; it.data
     * from the reply is forwarded as is.
     */
    fun dynamicLike(
        dynamicId: Long,
        position: Int
    ) {
        httpCoroutine(
            dynamicService.dynamicLike(
                DynamicLikePost(dynamicId).toRequestBody()
            ),
            onSuccess = {
                emitCoroutine(
                    _intent, DynamicListIntent.LikeSuccess(dynamicId, position, it.data)
                )
            }
        )
    }

    /**
     * Only the id goes back in DynamicDeleteSuccess, so the screen must find the matching item by
     * id.
     */
    fun dynamicDelete(dynamicId: Long) {
        httpCoroutine(
            dynamicService.dynamicDelete(
                DynamicDetailPost(dynamicId).toRequestBody()
            ),
            onSuccess = {
                emitCoroutine(_intent, DynamicListIntent.DynamicDeleteSuccess(dynamicId))
            }
        )
    }
}
