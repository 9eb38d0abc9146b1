/*
 * Whether the user has signed in and how many days, both zero or false by default.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class SignInInfoRsp(
    val hasSignIn: Boolean = false,
    val signInDays: Long = 0L
) : java.io.Serializable
