package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 背包列表
 */
@Serializable
class KnapsackRsp(
    val gifts: MutableList<KnapsackGift> = mutableListOf(),
    val props: MutableList<KnapsackGift> = mutableListOf(),
)
