/*
 * Carries the points balance returned after an exchange; a missing field decodes as zero.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ExchangeGoldRsp(
    // 兑换返回成功后的最新积分
    val pointsBalance: Float = 0f,
) : Parcelable
