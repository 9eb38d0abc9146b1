/*
 * Holds a group message submission as one mutable value that kotlinx.serialization can encode and
 * Android can pass between components in a Parcel.
 */
package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when keys are absent and the class can be built
 * with no arguments.
 */
@Serializable
@Parcelize
data class CommitGroupMessagePost(
    var name: String = "",
    var qrCode: String = "",
    var joinKnow: String = "",
    var joinCondition: String = "",
    var joinGold: Int = 0,
    var pictures: String = "",
    var labels: String = "",
    var city: String = "",
    var county: String = ""
) : Parcelable
