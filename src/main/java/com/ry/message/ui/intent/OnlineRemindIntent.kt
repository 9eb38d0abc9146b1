/*
 * Sealed BusinessIntent events for an online-user reminder view, so a when over them can cover
 * every case without an else branch.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.message.api.OnlineUserRsp

sealed class OnlineRemindIntent : BusinessIntent {

    data class AddUserList(
        val users: List<OnlineUserRsp>
    ) : OnlineRemindIntent()

    object ShowEmpty : OnlineRemindIntent()
    data class ShowError(
        val msg: String
    ) : OnlineRemindIntent()

    object FinishRefresh : OnlineRemindIntent()

    object AccostSuccess : OnlineRemindIntent()
}
