/*
 * Request body for a card package payment order, serializable with kotlinx.serialization and
 * Parcelable so it fits in Android Bundles.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class WeeklyCardPayOrderPost(
    //  卡包套餐id
    val cardPackageId: Long,
    // 支付类型
    val paymentMethod: Int,
    // 入口
    val enterPoint: Int,
    // 业务类型
    val businessType: Int
) : Parcelable
