/*
 * Carries one integer id that kotlinx.serialization can encode and Android can pass as a
 * Parcelable, with the parcel holding only that int.
 */
package com.ry.blind.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class JoinCheckPost(
    var id: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinCheckPost> = Creator()
    }

    class Creator : Parcelable.Creator<JoinCheckPost> {
        override fun createFromParcel(parcel: Parcel): JoinCheckPost {
            // Must read fields in the order writeToParcel wrote them; here that is just the id.
            return JoinCheckPost(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<JoinCheckPost?> {
            return arrayOfNulls(size)
        }
    }
}
