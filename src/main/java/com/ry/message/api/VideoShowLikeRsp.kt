package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 视频秀点赞结果
 */
@Serializable
class VideoShowLikeRsp(
    val myLike: Boolean = false,
    val likeCnt: Int = 0,
)
