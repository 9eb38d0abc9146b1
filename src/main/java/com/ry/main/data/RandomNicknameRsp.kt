package com.ry.main.data

import kotlinx.serialization.Serializable

/**
 * 随机昵称
 */
@Serializable
data class RandomNicknameRsp(
    val nickname: String = "",
) : java.io.Serializable
