package com.ry.blind.data

import kotlinx.serialization.Serializable

/**
 * DESC：活动管理返回数据
 */
@Serializable
open class ActiveManageRsp(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var isEnd: Int = 0,
    var activityDate: String = ""
):java.io.Serializable
