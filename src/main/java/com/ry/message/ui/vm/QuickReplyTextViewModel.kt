/*
 * Sends quick-reply text requests to messageService and turns each successful response into a
 * QuickReplyTextIntent on _intent. Each method builds a parameter map, converts it with
 * toRequestBody and passes the flow to httpCoroutine. Only onSuccess is handled, so a failed
 * request emits nothing from here.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.AuthState
import com.obreren.common.http.toRequestBody
import com.ry.message.api.QuickReplyInfo
import com.ry.message.api.messageService
import com.ry.message.ui.intent.QuickReplyTextIntent

class QuickReplyTextViewModel : MviViewModel<QuickReplyTextIntent>() {

    fun queryQuickReplyText() {
        val params = hashMapOf<String, Any>()
        // The list query always sends type 0.
        params["type"] = 0
        httpCoroutine(
            flow = messageService.queryQuickReplyText(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, QuickReplyTextIntent.ShowQuickReplyTextList(it.data))
            }
        )
    }

    fun addQuickReplyText(text: String) {
        val params = hashMapOf<String, Any>()
        params["text"] = text
        httpCoroutine(
            flow = messageService.addQuickReplyText(params.toRequestBody()),
            onSuccess = {
                if (it.data.status == AuthState.Failed.state) {
                    // When the returned status equals AuthState.Failed.state, the view gets an
                    // auth reminder carrying the response message instead of the new item.
                    emitCoroutine(_intent, QuickReplyTextIntent.ShowAuthFailedRemind(it.message))
                } else {
                    emitCoroutine(_intent, QuickReplyTextIntent.AddQuickReplyTextSuccess(it.data))
                }
            }
        )
    }

    /**
     * Only quickReplyInfo.id is sent to the server. position and the item are handed back in
     * DeleteQuickReplyText so the view can remove the matching row.
     */
    fun deleteQuickReplyText(position: Int, quickReplyInfo: QuickReplyInfo) {
        val params = hashMapOf<String, Any>()
        params["id"] = quickReplyInfo.id
        httpCoroutine(
            flow = messageService.deleteQuickReplyText(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, QuickReplyTextIntent.DeleteQuickReplyText(position,quickReplyInfo))
            }
        )

    }
}
