/*
 * Serializable shipment record; every property has a default, so absent keys still decode.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class LogisticsRsp(
    var id: Long = 0L,
    var icon: String = "",
    var goods: String = "",
    val company: String = "",
    val createTime: String = "",
    val waybill: String = "",
    var status: Int = 0
) {
}
