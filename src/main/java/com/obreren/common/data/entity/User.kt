/*
 * User record holding id, nickname and avatar; works with kotlinx and Java serialization, and
 * fields with defaults may be absent when decoding.
 */
package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

@Serializable
open class User(
    val userId: Long = 0L,
    val nickname: String = "",
    val avatar: String = "",
) : java.io.Serializable
