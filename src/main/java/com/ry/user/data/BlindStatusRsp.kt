/*
 * Serializable status response holding an integer status and failure text, both defaulting when
 * absent.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class BlindStatusRsp(
    var status: Int = 0,
    var failDesc: String = "",
)
