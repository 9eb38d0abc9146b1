/*
 * Serializable withdrawal package; id defaults to zero, points and price stay strings.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawPackageRsp(
    var id: Long = 0,
    var points: String = "",
    var price: String = ""
)
