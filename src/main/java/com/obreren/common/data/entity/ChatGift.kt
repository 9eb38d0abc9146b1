package com.obreren.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 音视频聊天礼物
 */
@Parcelize
@Serializable
data class ChatGift(
    val id: Long = 0,
    val picUrl: String = "",
    val price: Int = 0,
    val remark: String = "",
    val title: String = "",
    val svga: String = "",
) : Parcelable
