/*
 * Holds a user's id, gender, avatar, nickname and creation time, serializable and parcelable.
 */
package com.ry.setting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys.
 */
@Parcelize
@Serializable
data class BlacklistRsp(
    var targetUserId: Long = 0,
    var gender: Int = 0,
    var avatar: String = "",
    var nickname: String = "",
    var createTime: String = ""
) : Parcelable
