/*
 * Serializable response model holding a balance, total income, income by period and by source as
 * floats, plus a tips string.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are absent, leaving zero or empty text.
 */
@Serializable
data class IntegralBalanceRsp(
    var balance: Float = 0F,
    var totalIncome: Float = 0F,

    var weekIncome: Float = 0F,
    var yesterdayIncome: Float = 0F,
    var todayIncome: Float = 0F,
    var giftIncome: Float = 0F,
    var chatIncome: Float = 0F,
    var videoIncome: Float = 0F,
    var voiceIncome: Float = 0F,
    var otherIncome: Float = 0F,
    var inviteIncome: Float = 0F,

    var warmTips: String = ""
)
