/*
 * Recharge package record that can be passed in a Parcel or serialized; each field defaults when
 * missing, and the class is open to subclassing.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
open class DirectionalRechargePackageRsp(
    val id: Long = 0,//套餐Id
    val source: String = "",//套餐名称
    val amount: Int = 0 //套餐价格
) :
    Parcelable
