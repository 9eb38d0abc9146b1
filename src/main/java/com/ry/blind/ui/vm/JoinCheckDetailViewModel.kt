/*
 * Sends a reviewer's decision on a join application. Both methods post to the same checkJoinUser
 * endpoint and differ only in the body, with the refusal adding a reason.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.AcceptApplyPost
import com.ry.blind.api.RefuseApplyPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.JoinCheckDetailIntent

class JoinCheckDetailViewModel : MviViewModel<JoinCheckDetailIntent>() {

    fun refuseApply(id: Int, status: Int, failDesc: String) {
        // On success the screen gets RefuseSuccess and true is posted under BlindCheck on the
        // shared bus for any subscribers. On failure the server message comes back as Failed.
        httpCoroutine2(
            blindService.checkJoinUser(
                RefuseApplyPost(id, status, failDesc).toRequestBody()
            ),
            onComplete = { isSuccess, msg ->
                if (isSuccess) {
                    emitCoroutine(_intent, JoinCheckDetailIntent.RefuseSuccess(msg))
                    SharedFlowBus.post(FlowBusTag.BlindCheck, true)
                } else {
                    emitCoroutine(_intent, JoinCheckDetailIntent.Failed(msg))
                }
            }
        )
    }

    fun acceptApply(id: Int, status: Int) {
        // Works like refuseApply but emits AcceptSuccess, followed by the same BlindCheck post
        // after success.
        httpCoroutine2(
            blindService.checkJoinUser(
                AcceptApplyPost(id, status).toRequestBody()
            ),
            onComplete = { isSuccess, msg ->
                if (isSuccess) {
                    emitCoroutine(_intent, JoinCheckDetailIntent.AcceptSuccess(msg))
                    SharedFlowBus.post(FlowBusTag.BlindCheck, true)
                } else {
                    emitCoroutine(_intent, JoinCheckDetailIntent.Failed(msg))
                }
            }
        )
    }
}
