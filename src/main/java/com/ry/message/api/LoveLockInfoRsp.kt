package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * 她和他信息
 */
@Serializable
class LoveLockInfoRsp(
        val loveLockIcon: String = "",
        val price: Long = 0,
        val unlockLevel: Int = 0,
        val contact: String = "",
        val ruleLink: String = "",
        val ruleDesc: String = "",
        val womanView: LoveLockWomanView? = null,
        val manView: LoveLockManView? = null
)
