/*
 * Holds one quick-accost entry that can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package com.ry.setting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key decodes to zero or an empty string instead
 * of failing.
 */
@Parcelize
@Serializable
data class QuickAccostListRsp(
    val id: Long = 0,
    val type: Int = 0,
    val status: Int = 0,
    val text: String = "",
    val image: String = "",
    val voice: String = "",
    val voiceDuration: Long = 0,
    val reason: String = "",
) : Parcelable
