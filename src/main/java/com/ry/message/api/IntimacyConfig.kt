package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 亲密度等级特权
 */
@Serializable
class IntimacyConfig(
    val level: Int = 0,
    val privilegeIcon: String = ""
)
