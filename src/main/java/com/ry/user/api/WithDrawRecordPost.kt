/*
 * Paging parameters for a withdrawal record request, defaulting to page 0 with 30 entries.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class WithDrawRecordPost(
    var pageNum: Int =0,
    var pageSize:Int = 30
) : Parcelable
