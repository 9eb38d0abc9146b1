package com.ry.main.data

import kotlinx.serialization.Serializable

/**
 * 首页头条
 */
@Serializable
class Headline(
    val senderAvatar: String = "",
    val content: String = "",
)
