/*
 * Carries user-filter criteria and paging (page 1, 30 per page, ages 18 to 100 by default) that
 * travel as kotlinx serialization data or in an Android Parcel. The Parcel form is seven ints with
 * no field names, so their order alone decides which value lands in which field.
 */
package com.ry.user.api

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SuppressLint("ParcelClassLoader")
data class FilterUserPost(
    var priority: Int = 1,
    var gender: Int = Gender.Man.type,
    var realAvatarAuthState: Int = AuthState.None.state,
    var ageBegin: Int = 18,
    var ageEnd: Int = 100,
    var page: Int = 1,
    var size: Int = 30
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterUserPost> {
            override fun newArray(size: Int): Array<FilterUserPost?> = arrayOfNulls(size)
            // Constructor arguments follow reading order, so the fifth int read becomes ageEnd;
            // this must match writeToParcel.
            override fun createFromParcel(source: Parcel): FilterUserPost {
                return FilterUserPost(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }
        }
    }

    /**
     * Writes fields in declaration order, and any added or reordered field needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(priority)
            writeInt(gender)
            writeInt(realAvatarAuthState)
            writeInt(ageBegin)
            writeInt(ageEnd)
            writeInt(page)
            writeInt(size)
        }
    }

    override fun describeContents(): Int = 0
}
