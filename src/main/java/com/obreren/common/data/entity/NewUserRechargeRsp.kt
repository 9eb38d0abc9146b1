package com.obreren.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 新用户充值数据（弹窗和页面）
 */
@Parcelize
@Serializable
open class NewUserRechargeRsp(
    /**
     * 充值的套餐id
     */
    val packageId: Long = 0L,
    /**
     * 是否完成支付
     */
    val isPayed: Boolean = false,
    /**
     * 原价
     */
    val originPrice: Int = 0,
    /**
     * 现价
     */
    val price: Int = 0,
    /**
     * 图片资源
     */
    val packagePic: String = "",
    /**
     * 标题
     */
    var title: String = "",
    /**
     * 副标题
     */
    val desc: String = "",
) : Parcelable
