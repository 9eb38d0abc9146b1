package com.obreren.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 动态里的图片或视频
 */
@Parcelize
@Serializable
open class DynamicMediaEntity(
    var imageUrl: String = "",
    var videoUrl: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var duration: Long = 0L,                        // 视频时长，毫秒
) : Parcelable
