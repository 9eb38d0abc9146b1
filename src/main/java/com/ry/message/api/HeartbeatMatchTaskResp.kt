package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 心动速配任务列表
 */
@Serializable
class HeartbeatMatchTaskResp(
    val taskVOList: MutableList<HeartbeatMatchTask> = mutableListOf(),
)
