/*
 * Carries one dynamicId, default 1, as both a Parcelable and kotlinx-serializable value.
 */
package com.ry.dynamic.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DynamicDetailPost(
    var dynamicId: Long = 1
) : Parcelable
