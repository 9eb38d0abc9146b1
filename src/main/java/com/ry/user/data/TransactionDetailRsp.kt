/*
 * Models one transaction record for kotlinx.serialization; every field has a default, so absent
 * keys still decode.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetailRsp(
    var desc: String = "",//描述

    var operateType: Int = 0,//操作类型
    var amount: String = "",//金额
    var time: String = "",
    var afterBalance: String = "",

    var cursor: Long = 0,//下标
    var outTimeType: Int = 1,//超时类型
) {
    /**
     * The empty companion lets extension functions attach to the type itself.
     */
    companion object {}
}
