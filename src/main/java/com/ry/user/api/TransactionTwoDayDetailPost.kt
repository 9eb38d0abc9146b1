/*
 * Carries a cursor, page size and integer type (defaults 0, 30, 0), serializable by
 * kotlinx.serialization and passable as an Android Parcelable.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransactionTwoDayDetailPost(
    var cursor: Long = 0,
    var size: Int = 30,
    var type:Int = 0
) : Parcelable
