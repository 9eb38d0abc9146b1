/*
 * Loads the groups the user created and deletes a group by id, reporting each result as an intent
 * to the management screen.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.DeleteGroupPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.GroupManageIntent

class GroupManageViewModel : MviViewModel<GroupManageIntent>() {

    /**
     * 我创建的群聊列表
     */
    fun loadGroupData() {
        // The whole list comes in one request with an empty body, so hasMore is always false;
        // completion ends the refresh and adds ShowError on failure.
        blindService.getGroupManage(emptyMap<String, Any>().toRequestBody()).httpCoroutine2(
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, GroupManageIntent.FinishRefresh)
                if (!isSuccess) emitCoroutine(_intent, GroupManageIntent.ShowError(msg))
            }
        ) {
            if (it.data.isEmpty()) {
                emitCoroutine(_intent, GroupManageIntent.ShowEmpty)
            } else {
                emitCoroutine(_intent, GroupManageIntent.GroupManageList(false, it.data))
            }
        }
    }

    /**
     * 删除群聊
     */
    fun deleteGroup(id: Int) {
        // Success passes the server's message on; the list is not reloaded in this method.
        httpCoroutine(blindService.deleteGroup(DeleteGroupPost(id).toRequestBody())) {
            emitCoroutine(_intent, GroupManageIntent.DeleteSuccess(it.message))
        }
    }
}
