/*
 * Request body carrying one required, mutable target user id.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TargetUserIdPost(var targetUserId: Long) : Parcelable
