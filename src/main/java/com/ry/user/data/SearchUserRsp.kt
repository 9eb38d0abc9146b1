/*
 * One user in search results. All fields default when absent from the JSON, and the avatar auth
 * state defaults to AuthState.None.
 */
package com.ry.user.data

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

@Serializable
data class SearchUserRsp(
    val userId: Long = 0L,
    val avatar: String = "",
    val nickname: String = "",
    val city: String = "",
    val notHometown: Int = 0,
    val height: Int = 0,
    val realAvatarAuthState: Int = AuthState.None.state,
    val online: Int = 0,
    val introduction: String = ""
) : java.io.Serializable
