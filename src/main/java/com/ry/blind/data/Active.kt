package com.ry.blind.data

import kotlinx.serialization.Serializable

/**
 * DESC：帖子活动返回数据
 */
@Serializable
open class Active(
    var name: String = "",
    var time: String = "",
    var status: Int = 0
): java.io.Serializable
