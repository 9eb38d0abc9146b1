/*
 * Holds two Long counters that kotlinx.serialization can encode and that Android can pass between
 * components as a Parcelable. The parcel stores both counters in a fixed field order and reads
 * them back in that order.
 */
package com.ry.main.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EnterAppPost(
    var numberOfStarts : Long,
    var numberOfLoginStarts : Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(numberOfStarts)
        writeLong(numberOfLoginStarts)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnterAppPost> {
            // Reads numberOfStarts first, then numberOfLoginStarts. This order must match
            // writeToParcel, or the two values come back swapped.
            override fun createFromParcel(source: Parcel): EnterAppPost =
                EnterAppPost(source.readLong(), source.readLong())
            override fun newArray(size: Int): Array<EnterAppPost?> = arrayOfNulls(size)
        }
    }
}
