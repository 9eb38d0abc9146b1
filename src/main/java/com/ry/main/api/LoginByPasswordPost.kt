/*
 * Password-login request body where mobile and password serialize under matching JSON keys and
 * both default to empty strings.
 */
package com.ry.main.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LoginByPasswordPost(
    @SerialName("mobile")
    var mobile: String = "",
    @SerialName("password")
    var password: String = "",
) : Parcelable
