/*
 * Request body with three required integer codes; none of them has a default value.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GoldPackagePost(
    // 套餐场景：1 充值弹窗，0 充值页
    val type: Int,
    // 入口
    val enterPoint: Int,
    // 业务类型
    val businessType: Int
) : Parcelable
