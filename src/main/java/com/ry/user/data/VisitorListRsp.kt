/*
 * One entry of the visitor list, with the visit time kept as a string. Each field falls back to a
 * default when missing, and the auth state starts at AuthState.None.
 */
package com.ry.user.data

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

@Serializable
data class VisitorListRsp(
    val userId: Long = 0L,
    val avatar: String = "",
    val nickname: String = "",
    val realAvatarAuthState: Int = AuthState.None.state,
    val visitTime: String = "",
    val distance: String = "",
    val city: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val education: String = "",
    val occupation: String = "",
    val income: String = ""
) : java.io.Serializable
