/*
 * Holds a new post's fields and lets it travel between Android components as a Parcel or be
 * serialized with kotlinx.serialization. The Parcel constructor reads type, text, address,
 * longitude, latitude, the media count, then each media item, which is the same order
 * writeToParcel writes them. CREATOR rebuilds instances through that constructor.
 */
package com.ry.dynamic.api

import android.os.Parcel
import android.os.Parcelable

import com.obreren.common.data.entity.DynamicMediaEntity

import kotlinx.serialization.Serializable

@Serializable
data class DynamicPublishPost(
    var type: Int = 1,
    var text: String = "",
    var address: String? = null, // 所在地址
    var longitude: String? = null,        // 经度
    var latitude: String? = null,         // 纬度
    var dynamicMedias: List<DynamicMediaEntity> = emptyList(), // 其他媒体类型
) : Parcelable {
    /**
     * The media list is filled as nullable items because readParcelable can return null, then cast
     * to a non-null list without checking.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        kotlin.run {
            // The count is written before the items, so zero yields an empty list.
            val size = parcel.readInt()
            ArrayList<DynamicMediaEntity?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(DynamicPublishPost::class.java.classLoader))
                }
            } as List<DynamicMediaEntity>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(text)
        parcel.writeString(address)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeInt(dynamicMedias.size)
        dynamicMedias.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicPublishPost> {
            override fun createFromParcel(parcel: Parcel): DynamicPublishPost {
                return DynamicPublishPost(parcel)
            }

            override fun newArray(size: Int): Array<DynamicPublishPost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
