package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 用户召回活动
 */
@Serializable
open class UserRecallRsp(
    val imageUrl: String = "",
    val title: String = "",
    val resourceUrl: String = "",
    val infos: List<QuickReplyUser> = emptyList()
)
