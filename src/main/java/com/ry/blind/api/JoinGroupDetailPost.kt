/*
 * Carries one integer id for kotlinx.serialization and for Parcelable transport, writing and
 * reading exactly one int per parcel.
 */
package com.ry.blind.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class JoinGroupDetailPost(
    var id: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by
         * reflection when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JoinGroupDetailPost> = Creator()
    }

    class Creator : Parcelable.Creator<JoinGroupDetailPost> {
        override fun createFromParcel(parcel: Parcel): JoinGroupDetailPost {
            return JoinGroupDetailPost(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<JoinGroupDetailPost?> {
            return arrayOfNulls(size)
        }
    }
}
