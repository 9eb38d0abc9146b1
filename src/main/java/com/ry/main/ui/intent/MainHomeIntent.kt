/*
 * The sealed set of home-screen intents, each wrapping the data it shows: banners, a
 * quick-greeting payload, friend data, a version update result or headlines.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.VersionUpdateResult
import com.ry.main.data.FriendsData
import com.ry.main.data.Headline
import com.ry.main.data.QueryGirlQuickAccost

/**
 * ShowBanner takes a MutableList while ShowHeadlines takes a read-only List; data class equality
 * compares either list by content.
 */
sealed class MainHomeIntent : BusinessIntent {

    /**
     * banner数据
     */
    data class ShowBanner(val banner: MutableList<BannerEntity>): MainHomeIntent()

    /**
     * 女生打招呼
     */
    data class ShowGirlQuickAccostDialog(val data: QueryGirlQuickAccost): MainHomeIntent()

    /**
     * 添加上级好友
     */
    data class ShowFriendsData(val data: FriendsData): MainHomeIntent()

    /**
     * 更新版本
     */
    data class ShowUpdateDialog(val newVersion: VersionUpdateResult): MainHomeIntent()

    /**
     * 公告
     */
    data class ShowHeadlines(val headlines: List<Headline>): MainHomeIntent()

}
