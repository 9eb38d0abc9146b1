/*
 * Parcelable, serializable contact text and level; an absent level defaults to 4.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
open class LoveLockLevelAndContactRsp(
    val contact: String = "",
    val loveLockLevel: Int = 4
) : Parcelable
