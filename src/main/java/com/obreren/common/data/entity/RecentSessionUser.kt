package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

/**
 * 最近聊天的用户
 */
@Serializable
data class RecentSessionUser(
    val userId: Long = 0L,
    val nickname: String = "",
    val avatar: String = "",
)
