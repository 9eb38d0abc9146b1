/*
 * Recharge gift package that can be passed as a Parcelable and decoded from JSON; desc holds HTML
 * text.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RechargePackageEntity(
    // 礼包id
    val packageId: Long = 0,
    // 标题
    val title: String = "",
    // 说明（HTML）
    val desc: String = "",
    // 内容图
    val contentPic: String = "",
) : Parcelable
