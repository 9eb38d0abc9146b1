/*
 * Carries one user id that can be serialized with kotlinx.serialization and passed between Android
 * components as a Parcelable.
 */
package com.ry.user.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UserIdPost(
    var userId: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
    }

    class Creator : Parcelable.Creator<UserIdPost> {

        /**
         * Reads back the single long that writeToParcel wrote, so both sides must keep the same
         * field order.
         */
        override fun createFromParcel(source: Parcel): UserIdPost =
            UserIdPost(
                source.readLong(),
            )


        override fun newArray(size: Int): Array<UserIdPost?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserIdPost> = Creator()
    }
}
