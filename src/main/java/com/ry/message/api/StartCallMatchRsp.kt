/*
 * Carries a call-match start response for kotlinx and Java serialization; only rtcType lacks a
 * default, so decoding requires it.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

@Serializable
open class StartCallMatchRsp(
    val token: String = "",
    val roomId: String = "",
    val ownerId: Long = 0,
    val chargeDesc: String = "",
    val freeVideoSecond: Long = 0,
    val rtcType: Int,
) : java.io.Serializable
