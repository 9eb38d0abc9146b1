/*
 * Holds paging parameters for an intimacy user request and lets them pass through Android Parcels;
 * by default it asks for page 1 with 30 items.
 */
package com.ry.message.api

import android.os.Parcel
import android.os.Parcelable

class IntimacyUserPost(
    var page: Int = 1,
    var size: Int = 30,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntimacyUserPost> {
        override fun createFromParcel(parcel: Parcel): IntimacyUserPost {
            // Reads page then size, the same order writeToParcel writes them; swapping either side
            // would exchange the two values.
            return IntimacyUserPost(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<IntimacyUserPost?> {
            return arrayOfNulls(size)
        }
    }
}
