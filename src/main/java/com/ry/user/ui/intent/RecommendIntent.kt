/*
 * Models what the recommend list reacts to as subtypes of one sealed BusinessIntent type: list
 * pages, refresh and empty or error states, and the reminders and results around an accost.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.UserRsp

/**
 * AccostSuccess carries both the user id and the list position, so the receiver can match the item
 * at that position. AddMemberList pairs one page with hasMore to tell whether more pages may
 * follow.
 */
sealed class RecommendIntent: BusinessIntent {

    /**
     * 搭讪成功
     */
    data class AccostSuccess(val userId: Long, val position: Int): RecommendIntent()

    /**
     * 添加数据
     */
    data class AddMemberList(val hasMore: Boolean, val memberList: List<UserRsp>): RecommendIntent()

    /**
     * 完成下拉刷新动画
     */
    object FinishRefresh: RecommendIntent()

    /**
     * 显示空态界面
     */
    object ShowEmpty: RecommendIntent()

    /**
     * 显示错误
     */
    data class ShowError(val msg: String): RecommendIntent()

    /**
     * 真人头像认证提示
     */
    object ShowRealAvatarAuthRemind: RecommendIntent()

    /**
     * 显示实名认证提示
     */
    object ShowRealNameAuthRemind: RecommendIntent()

    /**
     * 显示充值提示
     * @param isFirst 是否是第一次搭讪
     */
    data class ShowRechargeRemind(val isFirst: Boolean): RecommendIntent()
}
