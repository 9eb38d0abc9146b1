/*
 * Serializable, parcelable holder of comment content for a dynamicId, which defaults to 1 with
 * empty content.
 */
package com.ry.dynamic.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DynamicCommentPost(
    var dynamicId: Long = 1,
    var content: String = ""
) : Parcelable
