/*
 * Closed set of friends list results; a when over FriendsListIntent is exhaustive only when it
 * covers all six cases.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.FriendsListRsp

sealed class FriendsListIntent : BusinessIntent {
    data class AddMemberList(val hasMore: Boolean, val memberList: List<FriendsListRsp>) :
        FriendsListIntent()

    object ShowEmpty : FriendsListIntent()
    /**
     * Both follow results pair the user id with a list position.
     */
    data class FollowSuccess(val userId: Long, val position: Int) : FriendsListIntent()
    data class FollowCancelSuccess(val userId: Long, val position: Int) : FriendsListIntent()
    data class ShowError(val msg: String) : FriendsListIntent()
    object FinishRefresh : FriendsListIntent()
}
