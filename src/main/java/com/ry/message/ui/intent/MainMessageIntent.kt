/*
 * Sealed set of message-home updates: banners, recent sessions, the new user recharge float and
 * dialog, and a red dot for the no-response tab.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.NewUserRechargeRsp
import com.obreren.common.data.entity.RecentSessionUser

/**
 * Every subclass is a data class, so intents with equal payloads compare equal, and a when over
 * this type needs no else branch.
 */
sealed class MainMessageIntent : BusinessIntent {
    /**
     * banner
     */
    data class ShowBanner(val banner: MutableList<BannerEntity>) : MainMessageIntent()


    /**
     * 最近聊过的用户
     * @param data List<RecentSessionUser>
     */
    data class ShowRecentSession(val data: MutableList<RecentSessionUser>) : MainMessageIntent()

    /**
     * 新用户直充浮窗
     * @param isShow 是否显示
     */
    data class ShowNewUserRechargeFloat(val isShow: Boolean) : MainMessageIntent()

    /**
     * 新用户直充弹窗
     * @param data NewUserRechargeRsp
     */
    data class ShowNewUserRechargeDialog(val data: NewUserRechargeRsp) : MainMessageIntent()


    /**
     * 未接来电和小助手的红点
     */
    data class ShowNoResponseTabRedDot(val showBarge: Boolean) : MainMessageIntent()
}
