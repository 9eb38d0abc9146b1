/*
 * Holds two reminder flags, built by kotlinx.serialization or rebuilt from a Parcel, where each
 * flag travels as an int.
 */
package com.obreren.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
open class ActiveRemindRsp(val activityRemind: Boolean = false, // true-有， false-没有
                           val taskRemind: Boolean = false) : Parcelable {

    class Creator : Parcelable.Creator<ActiveRemindRsp> {
        override fun createFromParcel(parcel: Parcel): ActiveRemindRsp {
            // Reads in the order writeToParcel writes, activityRemind then taskRemind, and any
            // nonzero int counts as true.
            return ActiveRemindRsp(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ActiveRemindRsp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveRemindRsp> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activityRemind) 1 else 0)
        parcel.writeInt(if (taskRemind) 1 else 0)
    }
}
