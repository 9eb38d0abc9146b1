/*
 * Carries a mobile number as a serializable request body, and parcels it as a single string.
 */
package com.ry.main.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GetSMSPost(
    var mobile : String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mobile)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetSMSPost> {
            // writeToParcel always writes a non-null mobile, so the !! holds for parcels this
            // class wrote.
            override fun createFromParcel(source: Parcel): GetSMSPost = GetSMSPost(source.readString()!!)
            override fun newArray(size: Int): Array<GetSMSPost?> = arrayOfNulls(size)
        }
    }
}
