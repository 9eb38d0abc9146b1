package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 领取活动奖励：infoId 为收货地址id，非实物奖励为0
 */
@Parcelize
@Serializable
data class GetGiftPost(
    var id: Long = 0,
    var infoId: Long = 0
) : Parcelable
