/*
 * Holds one cash or coupon reward record, serializable by both kotlinx.serialization and java.io.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode as zero or empty.
 */
@Serializable
open class ActiveRsp (
    /** 优惠券/现金口令id */
    var id:Long = 0,
    /** 现金或优惠券奖励 */
    var reward:String = "",
    /**
     * 现金总额或优惠券数量或优惠券id
     * 优惠券下单使用时，该值才为真实的优惠券id
     */
    var total:String = "",
    /** 图标 */
    var icon:String = "",
    var name:String = "",
    var status:Int = 0,
    /** >0进行倒计时 */
    var target:Int = 0,
    /** 1:现金，2:优惠券 */
    var giftType:Int = 1
): java.io.Serializable
