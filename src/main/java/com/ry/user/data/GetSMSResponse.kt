/*
 * Holds a verification code decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding reads the JSON key verificationCode into the code property.
 */
@Serializable
@Parcelize
data class GetSMSResponse(@SerialName("verificationCode") var code: String): Parcelable
