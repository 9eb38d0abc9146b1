/*
 * Sealed BusinessIntent events for quick-reply text: showing the list, a successful add, an
 * auth-failure message and a deletion.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.message.api.QuickReplyInfo

sealed class QuickReplyTextIntent : BusinessIntent {


    data class ShowQuickReplyTextList(
        val list: List<QuickReplyInfo>
    ) : QuickReplyTextIntent()

    data class AddQuickReplyTextSuccess(val data: QuickReplyInfo) : QuickReplyTextIntent()
    data class ShowAuthFailedRemind(val message: String) : QuickReplyTextIntent()
    /**
     * Carries both the list position and the affected item.
     */
    data class DeleteQuickReplyText(val position: Int, val quickReplyInfo: QuickReplyInfo) :
        QuickReplyTextIntent()
}
