package com.obreren.common.data.entity

/**
 * 待上传的媒体：本地路径、压缩后路径、上传后的地址
 */
data class MediaUploadEntity(
    var imagePath: String = "",
    var imageCompressPath: String = "",
    var imageUrl: String = "",
    var videoPath: String = "",
    var videoCompressPath: String = "",
    var videoUrl: String = "",
    var uploadId: String? = null,                   // 分块上传的 id（续传用）
    var width: Int = 0,
    var height: Int = 0,
    var duration: Long = 0L,                        // 毫秒
)
