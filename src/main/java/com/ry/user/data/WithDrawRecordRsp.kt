/*
 * Holds one record's package points and price, status text and per-stage time strings for
 * kotlinx.serialization.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when the input omits any field.
 */
@Serializable
data class WithDrawRecordRsp(
    var packagePoints:Int = 0,
    var packagePrice:Int = 0,
    var applyTime:String = "",
    var passTime:String = "",
    var rejectTime:String = "",
    var receivedTime:String = "",
    var status:String = "")
