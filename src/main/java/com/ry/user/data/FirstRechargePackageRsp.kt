/*
 * Carries the first-recharge package list for parceling and serialization; a missing list decodes
 * as empty.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class FirstRechargePackageRsp(
    // 首充礼包列表
    val packages: List<RechargePackageEntity> = emptyList()
) : Parcelable
