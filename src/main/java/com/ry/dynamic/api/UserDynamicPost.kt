/*
 * Carries paging and target-user fields for a list request, with defaults of page 1, size 30 and
 * user 0, and moves them across Android Parcels.
 */
package com.ry.dynamic.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 用户动态列表请求
 */
@Serializable
data class UserDynamicPost(var page: Int = 1, var size: Int = 30, var targetUserId:Long = 0) :
    Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static field, which Android requires to rebuild Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDynamicPost> = object : Parcelable.Creator<UserDynamicPost> {
            override fun createFromParcel(source: Parcel): UserDynamicPost {
                return source.run {
                    // Reads in writeToParcel's order, two ints then a long, so reordering either
                    // method would silently swap page and size.
                    UserDynamicPost(readInt(), readInt(), readLong())
                }
            }

            override fun newArray(size: Int): Array<UserDynamicPost?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(page)
            writeInt(size)
            writeLong(targetUserId)
        }
    }
}
