/*
 * Paging request body that defaults to page 1 with 30 items per page.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ActiveRecordPost(
    var pageNum: Int = 1,
    var pageSize: Int = 30
) : Parcelable
