/*
 * Carries a single integer id, defaulting to 0, serializable and parcelable through generated
 * code.
 */
package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DeleteGroupPost(
    var id: Int = 0) : Parcelable
