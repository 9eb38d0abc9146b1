package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 聊天收益规则
 */
@Serializable
class IncomeRuleRsp(
    val content: String = ""
)
