/*
 * Defines the closed set of events a dynamic list screen can receive, each a BusinessIntent.
 * Events without data are singleton objects, and events with data are data classes, so a `when`
 * over this type can cover every case.
 */
package com.ry.dynamic.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.dynamic.data.DynamicLikeRsp
import com.ry.dynamic.data.DynamicRsp

sealed class DynamicListIntent: BusinessIntent {

    object FinishRefresh: DynamicListIntent()

    /**
     * 展示认证头像提醒
     */
    object ShowRealAvatarAuthRemind: DynamicListIntent()

    /**
     * 展示实名认证提醒
     */
    object ShowRealNameAuthRemind: DynamicListIntent()

    /**
     * 展示充值提醒
     */
    data class ShowRechargeRemind(val isFirst: Boolean): DynamicListIntent()


    /**
     * Carries one batch of DynamicRsp items together with the hasMore flag. As a data class, two
     * instances with equal fields compare equal.
     */
    data class AddDynamicList(val hasMore: Boolean, val dynamicList: List<DynamicRsp>): DynamicListIntent()

    /**
     * 点赞成功
     */
    data class LikeSuccess(val dynamicId: Long, val position: Int, val data: DynamicLikeRsp): DynamicListIntent()

    data class DynamicDeleteSuccess(val dynamicId: Long): DynamicListIntent()

    data class ShowError(val msg: String): DynamicListIntent()
    object ShowEmpty: DynamicListIntent()
}
