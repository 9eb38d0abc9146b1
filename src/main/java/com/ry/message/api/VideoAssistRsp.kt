/*
 * Serializable call-assist response: whether the call is free, the remaining seconds, and a list
 * of gift configs. Each config carries second-based trigger and end values, gift identity, display
 * assets and price. Every field has a default, so absent JSON keys decode to false, zero or empty.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 通话助力信息
 */
@Serializable
class VideoAssistRsp(
    //是否免费通话
    val freeCall: Boolean = false,
    //剩余通话时长(秒)
    val callSecond: Int = 0,
    val videoGiftConfigs: List<VideoGiftConfig> = emptyList(),
)

@Serializable
class VideoGiftConfig(
    val free: Boolean = false,
    val triggerSecond: Long = 0,
    val endSecond: Long = 0,
    val giftId: Long = 0,
    val giftName: String = "",
    val picUrl: String = "",
    val giftNum: Int = 0,
    val svga: String = "",
    val remark: String = "",
    val price: Long = 0,
    val isAssist: Boolean = false,
)
