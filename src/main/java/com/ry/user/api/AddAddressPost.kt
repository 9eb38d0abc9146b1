/*
 * Request body carrying a name, a mobile number and an address, each empty unless set.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AddAddressPost(
    var name: String = "",
    var mobile: String = "",
    var address: String = ""
) : Parcelable
