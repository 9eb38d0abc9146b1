package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 背包物品
 */
@Serializable
class KnapsackGift(
    val backpackId: Long = 0,
    val nums: Int = 0,
    val img: String = "",
    val title: String = "",
    //2:不可点击
    val backpackType: Int = 0,
)
