/*
 * Open holder of four mutable strings, each defaulting to empty so kotlinx decoding accepts
 * missing keys; also Parcelable.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
open class ActiveContentRsp(
    var backdropImg: String = "",
    var total: String = "",
    var activityImg: String = "",
    var name: String = ""
) : Parcelable
