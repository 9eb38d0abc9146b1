/*
 * Loads the join applications for one group and reports them as intents: no data gives ShowEmpty,
 * otherwise one unpaged list.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.JoinCheckPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.JoinCheckIntent

class JoinCheckViewModel : MviViewModel<JoinCheckIntent>() {

    /**
     * 群聊的入群申请列表
     */
    fun loadJoinCheckData(id: Int) {
        // id identifies the group; completion ends the refresh and a failure adds ShowError with
        // the message.
        blindService.getJoinCheck(JoinCheckPost(id).toRequestBody()).httpCoroutine2(
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, JoinCheckIntent.FinishRefresh)
                if (!isSuccess) emitCoroutine(_intent, JoinCheckIntent.ShowError(msg))
            }
        ) {
            if (it.data.isEmpty()) {
                emitCoroutine(_intent, JoinCheckIntent.ShowEmpty)
            } else {
                emitCoroutine(_intent, JoinCheckIntent.JoinCheckList(false, it.data))
            }
        }
    }
}
