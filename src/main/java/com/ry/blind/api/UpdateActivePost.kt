/*
 * Holds an activity update, two ints and three strings, usable as a kotlinx.serialization body or
 * an Android Parcel. The Parcel form is positional: writeToParcel writes fields in declaration
 * order, and Creator.createFromParcel passes each read straight into the constructor in that same
 * order.
 */
package com.ry.blind.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpdateActivePost(
    var id: Int = 0,
    var groupId: Int = 0,
    var title: String = "",
    var activityDate: String = "",
    var content: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id);
        parcel.writeInt(groupId);
        parcel.writeString(title);
        parcel.writeString(activityDate);
        parcel.writeString(content);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateActivePost> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateActivePost> {
        override fun createFromParcel(parcel: Parcel): UpdateActivePost {
            // Reads follow the write order exactly; swapping any two would put values into the
            // wrong fields, silently for the two ints.
            return UpdateActivePost(parcel.readInt() , parcel.readInt() , parcel.readString()!! , parcel.readString()!! , parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateActivePost?> {
            return arrayOfNulls(size)
        }
    }
}
