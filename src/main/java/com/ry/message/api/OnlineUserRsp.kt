/*
 * Carries a user's profile and online value; the defaults let kotlinx decode payloads missing any
 * field, with age falling back to 18.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

@Serializable
class OnlineUserRsp(
    val userId: Long = 0,
    val avatar: String = "",
    val nickname: String = "",
    val age: Int = 18,
    val lastOnlineTime: String = "",
    val online: Int = 0,
) : java.io.Serializable
