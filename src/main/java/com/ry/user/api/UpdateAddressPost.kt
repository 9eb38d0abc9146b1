/*
 * Address-update payload, serializable with kotlinx and parcelable; every field has a default, so
 * it can be built empty.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UpdateAddressPost(
    var id: Long = 0,
    var name: String = "",
    var mobile: String = "",
    var address: String = ""
):Parcelable
