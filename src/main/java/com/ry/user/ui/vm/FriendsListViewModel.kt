/*
 * Loads a paged friends list and follows or unfollows users from it, reporting each result as a
 * FriendsListIntent. The caller owns page and sets it before loadFriendsList, which reads it both
 * for the request and to tell an empty first page from an empty later one. Follow results carry
 * the row position so the UI can update that row.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.FriendsListPost
import com.ry.user.api.UserIdPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.FriendsListIntent

/**
 * 名称:好友列表
 */
class FriendsListViewModel : MviViewModel<FriendsListIntent>() {

    /**
     * Starts at 1, and nothing in this class changes it.
     */
    var page = 1

    fun loadFriendsList(type: Int) {
        httpCoroutine2(
            getUserService().getFriendsList(FriendsListPost(page, size, type).toRequestBody()),
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, FriendsListIntent.FinishRefresh)
                if (!isSuccess) {
                    // FinishRefresh is emitted before the error check, so it goes out on success
                    // and on failure alike.
                    emitCoroutine(
                        _intent,
                        FriendsListIntent.ShowError(msg)
                    )
                }
            },
            onSuccess = {
                if (page == 1 && it.data.isEmpty()) {
                    // An empty later page is not treated this way: page 2 with no rows emits
                    // AddMemberList(false, emptyList) instead of ShowEmpty.
                    emitCoroutine(
                        _intent,
                        FriendsListIntent.ShowEmpty
                    )
                } else {
                    emitCoroutine(
                        _intent,
                        FriendsListIntent.AddMemberList(
                            it.data.isNotEmpty(),
                            it.data
                        )
                    )
                }
            }
        )
    }

    fun follow(userId: Long,position : Int){
        httpCoroutine(
            getUserService().follow(UserIdPost(userId).toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, FriendsListIntent.FollowSuccess(userId, position))
            }
        )
    }

    fun followCancel(userId: Long,position : Int){
        httpCoroutine(
            getUserService().followCancel(UserIdPost(userId).toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, FriendsListIntent.FollowCancelSuccess(userId, position))
            }
        )
    }

    companion object {
        const val size = 30
    }
}
