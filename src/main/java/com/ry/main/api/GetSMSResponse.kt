/*
 * Models a response carrying one code string that kotlinx.serialization encodes and that Android
 * can parcel.
 */
package com.ry.main.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSMSResponse(
    @SerialName("verificationCode")
    var code : String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetSMSResponse> {
            // code is a non-null String, so the string written by writeToParcel makes the !! hold
            // here.
            override fun createFromParcel(source: Parcel): GetSMSResponse = GetSMSResponse(source.readString()!!)
            override fun newArray(size: Int): Array<GetSMSResponse?> = arrayOfNulls(size)
        }
    }
}
