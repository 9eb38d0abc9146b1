package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 上传视频参数
 */
@Parcelize
@Serializable
data class UploadVideoPost(
    var url: String = ""
): Parcelable
