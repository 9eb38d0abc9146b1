package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 速配页信息
 */
@Serializable
class CallMatchInfoRsp(
    //收费说明
    val chargeDesc: String = "",
    //雷达上展示的头像
    val avatars: List<String> = emptyList(),
)
