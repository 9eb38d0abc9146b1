package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 亲密度信息
 */
@Serializable
class IntimacyInfoRsp(
    val intimacyLevel: Int = 0,
    val intimacyLevelName: String = "",
    //是否已是最高等级
    val maxIntimacyLevel: Boolean = false,
    //距离升级还差的亲密度
    val upgradeIntimacyVal: String = "",
    val intimacyVal: String = "",
    val nextIntimacyLevelVal: String = "",
    val intimacyConfigVOs: List<IntimacyConfig> = emptyList(),
    val loveLockConfig: LoveLockConfig? = null
)
