/*
 * Holds one assist's gift, timing and price settings; isAssist is the only field that can change
 * after construction.
 */
package com.ry.live.base

open class VideoAssistConfig(
    val free: Boolean,
    val triggerSecond: Long,
    val endSecond: Long,
    val giftId: Long,
    val giftName: String,
    val picUrl: String,
    val giftNum: Int,
    val svga: String,
    val remark: String,
    val price: Long,
    var isAssist: Boolean
)
