/*
 * Describes one user in an intimacy list, decodable by kotlinx.serialization and also storable
 * through Java serialization.
 */
package com.ry.message.api

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes.
 */
@Serializable
class IntimacyUserRsp(
    val userId: Long = 0,
    val avatar: String = "",
    val nickname: String = "",
    val relation: Int = 0,//关系
    val introduction: String = "",
    val realAvatarAuthState: Int = AuthState.None.state,
    val intimacyVal: Float = 0.0f,
    val online: Int = 0,
    /**
     * 头像标签 id
     */
    val avatarTag: Int = 0,
) : java.io.Serializable
