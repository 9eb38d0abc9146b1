package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 活动管理列表请求：群组id
 */
@Parcelize
@Serializable
data class ActiveManagePost(
    var groupId: Int = 0) : Parcelable
