package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 背包小红点
 */
@Serializable
class KnapsackRedDotRsp(
    val gift: Boolean = false,
    val prop: Boolean = false,
)
