package com.ry.setting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 收费价格档位
 */
@Parcelize
@Serializable
data class PriceConfig(
    var price: Int = 0,
    var desc: String = "",
) : Parcelable {
    //滚轮选择器显示的文字
    override fun toString(): String = desc.ifEmpty { price.toString() }
}
