package com.ry.user.data

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

/**
 * A user card decoded from JSON and also java.io.Serializable, so it can be stored in a Bundle.
 * Absent keys take defaults, such as an empty albums list and AuthState.None. hitOnMe is the only
 * mutable field.
 */
@Serializable
data class UserRsp(
    val userId: Long = 0L,
    val avatar: String = "",
    val nickname: String = "",
    val distance: String = "",
    val city: String = "",
    val age: Int = 0,
    val education: String = "",
    val occupation: String = "",
    val income: String = "",
    val realAvatarAuthState: Int = AuthState.None.state,
    var hitOnMe: Boolean = false,
    val avatarTag: Int = 0,
    val online: Int = 0,
    val tuhaoIcon: String = "",
    val introduction: String = "",
    val albums: List<String> = listOf()
) : java.io.Serializable
