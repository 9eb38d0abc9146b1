/*
 * Holds paging values (page 1 and 30 per page by default) and city and county filters. It can be
 * serialized with kotlinx or passed between Android components in a Parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order: the two ints, then city, then county.
 */
package com.ry.blind.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BlindGroupPost(var pageNum: Int = 1,
                          var pageSize: Int = 30,
                          var city: String = "",
                          var county: String = ""): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeString(city)
        parcel.writeString(county)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlindGroupPost> = Creator()
    }

    class Creator : Parcelable.Creator<BlindGroupPost> {
        override fun createFromParcel(parcel: Parcel): BlindGroupPost {
            // Reads the fields back in the order they were written. The !! holds because both
            // strings were written from non-null fields.
            return BlindGroupPost(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BlindGroupPost?> {
            return arrayOfNulls(size)
        }
    }
}
