/*
 * Carries an id and an Int type, each defaulting to 1, as a Parcelable and serializable value.
 */
package com.ry.dynamic.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DynamicLikePost(
    var id: Long = 1,
    var type: Int = 1,
) : Parcelable
