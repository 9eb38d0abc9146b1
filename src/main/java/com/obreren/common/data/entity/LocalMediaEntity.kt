package com.obreren.common.data.entity

import com.obreren.common.tools.MediaType

/**
 * 从相册或相机选出的本地媒体
 */
data class LocalMediaEntity(
    val path: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val mediaType: MediaType = MediaType.Photo,
    val duration: Long = 0L,                        // 毫秒
    val size: Long = 0L,                            // 字节
)
