/*
 * Request body for one-key login, serializable to JSON and parcelable for passing between Android
 * components.
 */
package com.ry.main.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike processId and token, authcode has no default, so callers must supply it.
 */
@Parcelize
@Serializable
data class LoginByOneKeyPost(
    @SerialName("processId")
    var processId: String = "",
    @SerialName("token")
    var token: String = "",
    @SerialName("authcode")
    var authcode: String
) : Parcelable
