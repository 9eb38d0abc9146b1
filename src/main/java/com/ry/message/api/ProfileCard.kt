/*
 * Carries profile attributes as read-only values, serializable by both kotlinx.serialization and
 * Java serialization.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so decoding accepts input missing any field; age
 * falls back to 18, the rest to zero or empty.
 */
@Serializable
open class ProfileCard(
    val online: Int = 0,
    val lastOnlineTime: String = "",
    val age: Int = 18,
    val height: Int = 0,
    val weight: Int = 0,
    val distanceDesc: String = "",
    val location: String = "",
    val comeFrom: String = "",
    val mobileAuthState: Int = 0,
    val realAvatarAuthState: Int = 0,
    val realNameAuthState: Int = 0,
    val education: String = "",
    val occupation: String = "",
    val income: String = "",
    val hometown: String = "",
    val albums: List<String> = emptyList()
) : java.io.Serializable
