/*
 * Group data model, serializable by both kotlinx.serialization and java.io; every property
 * defaults to zero or an empty string.
 */
package com.ry.blind.data

import kotlinx.serialization.Serializable

@Serializable
open class BlindGroupRsp(
    var id: Int = 0,
    var name: String = "",
    var headUrl: String = "",
    var labels: String = "",// 标签
    var number: Int = 0,
    var joinGold: Int = 0,
) : java.io.Serializable
