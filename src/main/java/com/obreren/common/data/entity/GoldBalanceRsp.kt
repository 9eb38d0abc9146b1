package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

/**
 * 金币余额
 */
@Serializable
data class GoldBalanceRsp(
    val goldsAmount: Long = 0L,                     // 充值金币
    val goldsFreeAmount: Long = 0L,                 // 赠送金币
)
