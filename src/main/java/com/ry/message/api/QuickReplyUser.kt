package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 快捷回复的用户
 */
@Serializable
class QuickReplyUser(
    val userId: Long = 0,
    val avatar: String = "",
    val nickname: String = ""
)
