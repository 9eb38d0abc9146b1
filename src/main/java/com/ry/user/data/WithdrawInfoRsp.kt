/*
 * Serializable identity fields for withdrawal; each defaults to an empty string when missing.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawInfoRsp(
    var realName: String = "",
    var mobile: String = "",
    var idCard: String = ""
)
