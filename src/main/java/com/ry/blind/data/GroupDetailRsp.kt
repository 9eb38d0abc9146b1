package com.ry.blind.data

import kotlinx.serialization.Serializable

/**
 * 婚介所详情
 */
@Serializable
open class GroupDetailRsp(
    var id: Int = 0,
    var name: String = "",
    var headUrl: String = "",
    var labels: String = "",// 标签，逗号分隔
    var joinGold: Int = 0,
    var pictures: String = "",// 群相册，逗号分隔
    var activitys: List<ActiveManageRsp> = emptyList(),
    var joinCondition: String = "",
    var joinKnow: String = "",
    var city: String = "",
    var county: String = "",
    var qrCode: String = "",// 群二维码，逗号分隔
) : java.io.Serializable
