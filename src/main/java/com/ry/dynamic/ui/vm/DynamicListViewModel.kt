/*
 * Loads pages of dynamics for a list screen and handles likes, deletes and accosts from it,
 * reporting outcomes to the view as DynamicListIntent values on _intent. loadDynamic picks a feed
 * endpoint by type and hands its flow to the private coroutine method. That method turns the
 * result into list, empty, refresh-finished and error intents. page is the paging state, read both
 * when a request is built and when deciding on the empty view. A successful accost is reported
 * only on SharedFlowBus, not as an intent.
 */
package com.ry.dynamic.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.DynamicType
import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.dynamic.api.DynamicDetailPost
import com.ry.dynamic.api.DynamicLikePost
import com.ry.dynamic.api.DynamicListPost
import com.ry.dynamic.api.dynamicService
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.ui.intent.DynamicListIntent

import kotlinx.coroutines.flow.Flow

class DynamicListViewModel: MviViewModel<DynamicListIntent>() {

    /**
     * One-based page to request, and it is not changed in this class. Page 1 counts as the first
     * load when the code checks for an empty list.
     */
    var page: Int = 1

    companion object{
        /**
         * Page size for every feed request, reachable from outside as DynamicListViewModel.size.
         */
        const val size: Int = 30
    }

    /**
     * Any type other than Follow falls back to the recommend feed. For example, a type matching
     * neither constant requests recommended dynamics.
     */
    fun loadDynamic(type: Int) {
        coroutine(
                when (type) {
                    DynamicType.Recommend.no -> dynamicService.getRecommendDynamic(DynamicListPost(page, size).toRequestBody())
                    DynamicType.Follow.no -> dynamicService.getFollowDynamic(DynamicListPost(page, size).toRequestBody())
                    else -> dynamicService.getRecommendDynamic(DynamicListPost(page, size).toRequestBody())
                }
        )
    }

    private fun coroutine(flow: Flow<BaseResponse<List<DynamicRsp>>>) {
        // onComplete emits FinishRefresh unconditionally, then ShowError with msg when success is
        // false, so a failed load still ends the refresh.
        httpCoroutine(
                flow,
                onComplete = { success, msg ->
                    emitCoroutine(_intent, DynamicListIntent.FinishRefresh)
                    if (!success) {
                        emitCoroutine(_intent, DynamicListIntent.ShowError(msg))
                    }
                }
        ) {
            // The flag is true when this page had items; an empty page emits false with an empty
            // list.
            emitCoroutine(_intent, DynamicListIntent.AddDynamicList(it.data.isNotEmpty(), it.data))
            // Only an empty first page shows the empty state. For example, an empty page 3 just
            // adds nothing, with the flag false.
            if (page == 1 && it.data.isEmpty()) {
                emitCoroutine(_intent, DynamicListIntent.ShowEmpty)
            }
        }
    }

    fun dynamicLike(dynamicId: Long, position: Int) {
        httpCoroutine(
                flow = dynamicService.dynamicLike(DynamicLikePost(dynamicId).toRequestBody())
        ) {
            // Carries the caller's list position along with the id and response data, so the row
            // can be updated by index.
            emitCoroutine(_intent, DynamicListIntent.LikeSuccess(dynamicId, position, it.data))
        }
    }

    fun dynamicDelete(dynamicId: Long) {
        httpCoroutine(
            flow = dynamicService.dynamicDelete(DynamicDetailPost(dynamicId).toRequestBody())
        ){
            // Carries the deleted id so the matching item can be removed from the list.
            emitCoroutine(_intent, DynamicListIntent.DynamicDeleteSuccess(dynamicId))
        }
    }

    fun accost(userId: Long) {
        // Failure codes map to the same four reminder intents; any other code emits nothing.
        httpCoroutine(
            flow = dynamicService.accost(mapOf("targetUserId" to userId).toRequestBody()),
            onFail = { it: BaseResponse<Boolean> ->
                when(it.code) {
                    HttpCode.RECHARGE_REMIND.code -> emitCoroutine(_intent, DynamicListIntent.ShowRechargeRemind(false))
                    HttpCode.FIRST_RECHARGE_REMIND.code -> emitCoroutine(_intent, DynamicListIntent.ShowRechargeRemind(true))
                    HttpCode.UNAUTH_REAL_AVATAR.code -> emitCoroutine(_intent, DynamicListIntent.ShowRealAvatarAuthRemind)
                    HttpCode.UNAUTH_REAL_NAME.code -> emitCoroutine(_intent, DynamicListIntent.ShowRealNameAuthRemind)
                }
            }
        ) {
            // Success sends no intent to this view; the bus post with the user id is the only
            // signal.
            SharedFlowBus.post(FlowBusTag.AccostUserSuccess(), FlowBusTag.AccostUserSuccess(userId))
        }
    }
}
