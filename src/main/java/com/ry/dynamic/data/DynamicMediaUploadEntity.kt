/*
 * Holds original and compressed image and video paths for a media item, plus an optional upload
 * id.
 */
package com.ry.dynamic.data

import com.obreren.common.data.entity.DynamicMediaEntity
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding accepts input that omits any field.
 */
@Serializable
data class DynamicMediaUploadEntity(
    var imagePath: String = "",
    var videoPath: String = "",
    var imageCompressPath: String = "",
    var videoCompressPath: String = "",
    var uploadId: String? = null,
) : DynamicMediaEntity()
