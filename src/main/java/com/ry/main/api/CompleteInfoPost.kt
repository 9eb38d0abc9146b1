package com.ry.main.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 完善资料
 */
@Parcelize
@Serializable
data class CompleteInfoPost(
    var userId: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var nickname: String = "",
    var birthday: String = "",
    var inviteCode: String? = null,
) : Parcelable
