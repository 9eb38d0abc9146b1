package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 快捷回复文本
 */
@Serializable
class QuickReplyInfo(
    val id: Long = 0,
    val text: String = "",
    //审核状态 AuthState
    val status: Int = 0
)
