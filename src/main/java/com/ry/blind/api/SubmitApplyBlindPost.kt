/*
 * Holds two ID-card strings as a request body that kotlinx.serialization can encode and that can
 * also pass through an Android Parcel, written and read back in the same order.
 */
package com.ry.blind.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SubmitApplyBlindPost(
    var idcardFront: String = "",
    var idcardBack: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idcardFront);
        parcel.writeString(idcardBack);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitApplyBlindPost> = Creator()
    }

    class Creator : Parcelable.Creator<SubmitApplyBlindPost> {
        override fun createFromParcel(parcel: Parcel): SubmitApplyBlindPost {
            return SubmitApplyBlindPost(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubmitApplyBlindPost?> {
            return arrayOfNulls(size)
        }
    }
}
