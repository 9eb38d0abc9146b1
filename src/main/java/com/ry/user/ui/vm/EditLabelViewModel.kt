/*
 * Loads every available label, and saves the user's chosen labels through userService. Both
 * results reach the screen as EditLabelIntent values.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.userService
import com.ry.user.data.LabelRsp
import com.ry.user.ui.intent.EditLabelIntent

class EditLabelViewModel: MviViewModel<EditLabelIntent>() {

    fun queryLabel() {
        httpCoroutine(
            userService.queryLabel(),
            onSuccess = {
                emitCoroutine(_intent, EditLabelIntent.ShowAllLabel(it.data))
            }
        )
    }

    /**
     * Only the ids are sent, as a "labelList" array kept in list order; an empty list sends an
     * empty array. Success carries no data, only EditLabelSuccess.
     */
    fun addLabel(labelList: List<LabelRsp>) {
        val request: MutableMap<String, Any> = HashMap()
        val idList = mutableListOf<Long>()
        labelList.forEach {
            idList.add(it.id)
        }
        request["labelList"] = idList
        httpCoroutine(
            userService.addLabel(request.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, EditLabelIntent.EditLabelSuccess)
            }
        )
    }
}
