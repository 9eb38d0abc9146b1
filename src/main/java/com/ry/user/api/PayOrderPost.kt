/*
 * Request body that places an order for a gold package; every field is required and none has a
 * default.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PayOrderPost(
    // 金币套餐id
    val goldsPackageId: Long,
    // 支付类型
    val paymentMethod: Int,
    // 入口
    val enterPoint: Int,
    // 业务类型
    val businessType: Int
) : Parcelable
