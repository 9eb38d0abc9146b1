package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

/**
 * 发起通话结果
 */
@Serializable
data class StartCallRsp(
    val roomId: String = "",
    val ownerId: Long = 0L,                         // 发起方
    val toUserId: Long = 0L,
    val toUserNick: String = "",
    val toUserAvatar: String = "",
    val price: String = "",                         // 收费
    val token: String = "",                         // 房间 token
    val videoShow: String = "",                     // 通话展示资源
    val freeVideoSecond: Long = 0L,                 // 免费时长（秒）
)
