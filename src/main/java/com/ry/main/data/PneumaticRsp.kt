package com.ry.main.data

import kotlinx.serialization.Serializable

/**
 * 人气tab：一段标题及其条目
 */
@Serializable
class PneumaticRsp(
    val title: String = "",
    val contentList: List<PneumaticItemRsp> = emptyList(),
)
