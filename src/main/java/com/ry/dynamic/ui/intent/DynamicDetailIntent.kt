/*
 * Events that the dynamic detail screen's business layer sends to its view. The sealed hierarchy
 * lets a when over them be exhaustive. Data classes carry response payloads, and objects are
 * signals with no payload.
 */
package com.ry.dynamic.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.dynamic.data.DynamicComment
import com.ry.dynamic.data.DynamicLikeRsp
import com.ry.dynamic.data.DynamicRsp

sealed class DynamicDetailIntent : BusinessIntent {

    data class DynamicLikeSuccess(val data: DynamicLikeRsp) : DynamicDetailIntent()

    object DynamicDeleteSuccess : DynamicDetailIntent()

    data class DynamicCommentSuccess(val data: DynamicComment) : DynamicDetailIntent()

    object AccostUserSuccess : DynamicDetailIntent()

    /**
     * hasMore says whether more comment pages remain after data.
     */
    data class AddDynamicCommentList(val hasMore: Boolean, val data: List<DynamicComment>) : DynamicDetailIntent()

    data class ShowDynamicDetail(val data: DynamicRsp) : DynamicDetailIntent()

    data class ShowRechargeRemind(val isFirst: Boolean) : DynamicDetailIntent()

    object ShowRealNameAuthRemind : DynamicDetailIntent()

    object ShowRealAvatarAuthRemind : DynamicDetailIntent()

    object FinishRefresh : DynamicDetailIntent()

}
