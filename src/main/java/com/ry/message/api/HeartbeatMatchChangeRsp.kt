/*
 * Carries a match status update, serializable through both kotlinx and Java serialization.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts missing keys; speed falls back to 1.
 */
@Serializable
open class HeartbeatMatchChangeRsp(
    val matchStatus: Int = 0,
    val speed :Int =1,
    val matchUserNum: Long = 0,
    val completenessTask: Boolean = false
):java.io.Serializable
