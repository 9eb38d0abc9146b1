/*
 * Holds two boolean flags that can travel through kotlinx serialization and as an Android
 * Parcelable. The parcel form writes each flag as an int.
 */
package com.obreren.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class HiddenConfig(
    val invite: Boolean = false,
    val unlockContact: Boolean = false
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<HiddenConfig> {
        override fun createFromParcel(parcel: Parcel): HiddenConfig {
            // Reads must match the write order: the first int is invite and the second is
            // unlockContact. Any nonzero value reads as true.
            return HiddenConfig(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HiddenConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (invite) 1 else 0)
        parcel.writeInt(if (unlockContact) 1 else 0)
    }

}
