/*
 * Serializable, parcelable comment-list request whose defaults are dynamicId 1, page 1 and size
 * 30.
 */
package com.ry.dynamic.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DynamicCommentListPost(
    var dynamicId: Long = 1,
    var page: Int = 1,
    var size: Int = 30
): Parcelable
