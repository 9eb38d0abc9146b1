/*
 * Paging parameters for a dynamic list request, both Parcelable and kotlinx-serializable.
 */
package com.ry.dynamic.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Size defaults to 30; neither field is range-checked, and both stay mutable.
 */
@Parcelize
@Serializable
data class DynamicListPost(
    var page: Int = 1, // 默认从第一页开始
    var size: Int = 30
) : Parcelable
