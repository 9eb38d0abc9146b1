/*
 * Request body with a url plus a width and height that default to zero.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SubmitRealAvatarPost(
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Parcelable
