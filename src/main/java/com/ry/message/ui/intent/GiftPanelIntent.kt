/*
 * Sealed set of gift panel updates: the gift list, the knapsack lists split into gifts and props,
 * and two red-dot flags.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.ChatGift
import com.ry.message.api.KnapsackGift

/**
 * Each subclass is a data class, so equality compares the lists and flags it carries.
 */
sealed class GiftPanelIntent : BusinessIntent{
    /**
     * 展示礼物列表
     */
    data class ShowGiftData(val gift : MutableList<ChatGift>): GiftPanelIntent()

    /**
     * 展示背包列表
     */
    data class ShowKnapsackData(val giftList: MutableList<KnapsackGift>, val propList : MutableList<KnapsackGift>) : GiftPanelIntent()

    /**
     * 展示背包小红点
     */
    data class ShowKnapsackRedDot(val gift : Boolean, val prop : Boolean): GiftPanelIntent()
}
