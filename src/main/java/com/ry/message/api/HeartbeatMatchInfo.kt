package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * @Description 匹配数据实体类
 */
@Serializable
class HeartbeatMatchInfo(
    //匹配次数
    val matchNum: Int = 0,
    //匹配速度
    val speed: Int = 1,
    //匹配状态
    val matchStatus: Int = 0,
    //匹配人数
    val matchUserNum: Long = 0,
    //假用户数据
    val userDataList: List<UserFakeData> = emptyList(),
)
