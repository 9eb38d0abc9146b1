/*
 * Holds a label's id, text and mutable added flag, storable through kotlinx serialization, Java
 * serialization or Android parcels.
 */
package com.ry.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LabelRsp(
    val id: Long = 0L,
    val wordText:String = "",
    var isAdded:Boolean = false
): java.io.Serializable, Parcelable {
    /**
     * Returning zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
      return 0;
    }
}
