/*
 * Sealed search outcomes, so a when over them can be exhaustive without an else branch.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.SearchUserRsp

sealed class SearchIntent : BusinessIntent {
    object FinishRefresh : SearchIntent()
    /**
     * hasMore flags whether further pages may follow this userList.
     */
    data class SearchUser(
        val hasMore: Boolean,
        val userList: List<SearchUserRsp>
    ) : SearchIntent()

    data class ShowError(val msg: String) : SearchIntent()
    object ShowEmpty : SearchIntent()
}
