package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * <p>
 * 抢单 返回实体
 *
 *
 */
@Serializable
class GrabMatchRsp(
    val token: String = "",
    val roomId: String = "",
    val ownerId: Long = 0,
    val chargeDesc:String ="",
    val nickname: String = "",
    val avatar: String = "",
    val rtcType: Int,
):java.io.Serializable
