/*
 * Turns user actions on one dynamic's detail screen into HTTP calls through dynamicService, and
 * reports each result to the view by emitting a DynamicDetailIntent on _intent. Each method builds
 * a request body and passes the flow to httpCoroutine or httpCoroutine2 from MviViewModel. It then
 * emits an intent from the trailing lambda, using the response data. Only the comment list uses
 * shared state: page, with a fixed size of 30. A successful accost is also posted on
 * SharedFlowBus, so listeners elsewhere receive it.
 */
package com.ry.dynamic.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.dynamic.api.DynamicCommentListPost
import com.ry.dynamic.api.DynamicCommentPost
import com.ry.dynamic.api.DynamicDetailPost
import com.ry.dynamic.api.DynamicLikePost
import com.ry.dynamic.api.dynamicService
import com.ry.dynamic.ui.intent.DynamicDetailIntent

class DynamicDetailViewModel: MviViewModel<DynamicDetailIntent>() {
    private val size = 30
    /**
     * One-based page number for the comment list. Nothing in this class advances it, so the
     * request uses whatever value it holds when loadDynamicComment runs.
     */
    var page = 1

    fun loadDynamicComment(dynamicId: Long) {
        // FinishRefresh is emitted from onComplete, apart from the success block.
        httpCoroutine2(
            flow = dynamicService.dynamicCommentList(DynamicCommentListPost(dynamicId, page, size).toRequestBody()),
            onComplete = { _, _ ->
                emitCoroutine(_intent, DynamicDetailIntent.FinishRefresh)
            }
        ) {
            // The flag is true when this page returned at least one comment. For example, an empty
            // page emits false with an empty list.
            emitCoroutine(_intent, DynamicDetailIntent.AddDynamicCommentList(it.data.isNotEmpty(), it.data))
        }
    }

    fun accost(userId: Long) {
        // Only four failure codes produce an intent, and any other code emits nothing from onFail.
        // The two recharge codes differ only in the Boolean, which is true for the first-recharge
        // case.
        httpCoroutine(
            flow = dynamicService.accost(mapOf("targetUserId" to userId).toRequestBody()),
            onFail = { it: BaseResponse<Boolean> ->
                when(it.code) {
                    HttpCode.RECHARGE_REMIND.code -> emitCoroutine(_intent, DynamicDetailIntent.ShowRechargeRemind(false))
                    HttpCode.FIRST_RECHARGE_REMIND.code -> emitCoroutine(_intent, DynamicDetailIntent.ShowRechargeRemind(true))
                    HttpCode.UNAUTH_REAL_AVATAR.code -> emitCoroutine(_intent, DynamicDetailIntent.ShowRealAvatarAuthRemind)
                    HttpCode.UNAUTH_REAL_NAME.code -> emitCoroutine(_intent, DynamicDetailIntent.ShowRealNameAuthRemind)
                }
            }
        ) {
            emitCoroutine(_intent, DynamicDetailIntent.AccostUserSuccess)
            // Broadcasts the accosted user's id on the bus, right after this screen's own
            // AccostUserSuccess intent.
            SharedFlowBus.post(FlowBusTag.AccostUserSuccess(), FlowBusTag.AccostUserSuccess(userId))
        }
    }

    fun dynamicLike(dynamicId: Long) {
        httpCoroutine(
            flow = dynamicService.dynamicLike(DynamicLikePost(dynamicId).toRequestBody()),
        ) {
            emitCoroutine(_intent, DynamicDetailIntent.DynamicLikeSuccess(it.data))
        }
    }

    /**
     * This overload is chosen by the extra content argument. It posts the text as a comment on the
     * dynamic and emits DynamicCommentSuccess with the response data.
     */
    fun dynamicLike(dynamicId: Long, content: String) {
        httpCoroutine(
            flow = dynamicService.dynamicComment(DynamicCommentPost(dynamicId, content).toRequestBody())
        ) {
            emitCoroutine(_intent, DynamicDetailIntent.DynamicCommentSuccess(it.data))
        }
    }

    fun dynamicDetail(dynamicId: Long) {
        httpCoroutine(
            flow = dynamicService.dynamicDetail(DynamicDetailPost(dynamicId).toRequestBody())
        ){
            emitCoroutine(_intent, DynamicDetailIntent.ShowDynamicDetail(it.data))
        }
    }

    fun dynamicDelete(dynamicId: Long) {
        // Reuses DynamicDetailPost as the body, so the delete request carries only the dynamic id.
        // Success emits DynamicDeleteSuccess with no data.
        httpCoroutine(
            flow = dynamicService.dynamicDelete(DynamicDetailPost(dynamicId).toRequestBody())
        ){
            emitCoroutine(_intent, DynamicDetailIntent.DynamicDeleteSuccess)
        }
    }
}
