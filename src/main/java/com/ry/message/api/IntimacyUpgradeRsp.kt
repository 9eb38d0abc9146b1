package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 亲密度升级奖励
 */
@Serializable
class IntimacyUpgradeRsp(
    val level: Int = 0,
    //奖励图片
    val content: String = "",
    val ruleDesc: String = ""
)
