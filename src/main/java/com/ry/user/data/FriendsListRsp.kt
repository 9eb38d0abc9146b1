/*
 * One user entry in a friends list response. Every field has a default, so missing JSON keys
 * decode to empty values, and the auth state starts at AuthState.None. relation is the only var,
 * so it can be updated in place.
 */
package com.ry.user.data

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

@Serializable
data class FriendsListRsp(
    val userId: Long = 0L,
    val avatar: String = "",
    val nickname: String = "",
    val realAvatarAuthState: Int = AuthState.None.state,
    val distance: String = "",
    val city: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val education: String = "",
    val occupation: String = "",
    val income: String = "",
    var relation: Int = 0 // 0:未关注 1:关注 2:关注我 3:互相关注
) : java.io.Serializable
