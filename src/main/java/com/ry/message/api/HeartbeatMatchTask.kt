package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * @Description 匹配任务
 */
@Serializable
class HeartbeatMatchTask(
    val title: String = "",
    val rewardsType: List<String> = emptyList(),
    //完成情况
    val hasCompleteness: Boolean = false,
    //领取情况
    val hasReceive: Boolean = false,
): java.io.Serializable
