/*
 * Holds an avatar and nickname, each empty by default, for kotlinx and Java serialization.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

@Serializable
class UserFakeData(
    val avatar: String = "",
    val nickname: String = "",
) : java.io.Serializable
