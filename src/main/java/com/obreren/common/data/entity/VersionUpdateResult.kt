/*
 * Describes an offered app update, and can be passed between Android components or decoded with
 * kotlinx.serialization; missing fields default to empty or false.
 */
package com.obreren.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Open class with mostly mutable fields, so values can change after decoding; browserDownload
 * alone is fixed at construction.
 */
@Parcelize
@Serializable
open class VersionUpdateResult(
    var title: String = "",
    var content: String = "",//更新日志
    var force: Boolean = false,
    var versionName: String = "",//版本号
    var downloadUrl: String = "",//下载地址
    val browserDownload:Boolean=false,
) : Parcelable
