/*
 * Serializable, parcelable payload holding a mobile number and a verification code, both empty by
 * default.
 */
package com.ry.main.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LoginBySMSPost(var mobile: String = "", var verificationCode: String = "") : Parcelable
