/*
 * Holds one dynamic post's response data: author details, text, media list, counters and flags.
 * Kotlin and Java serialization handle it, and a hand-written Parcelable lets it pass through a
 * Parcel. writeToParcel writes the fields in a fixed sequence and CREATOR reads them back in that
 * same sequence, so any field added or moved must change both places identically.
 */
package com.ry.dynamic.data

import android.os.Parcel
import android.os.Parcelable
import com.obreren.common.data.AuthState
import com.obreren.common.data.entity.DynamicMediaEntity
import kotlinx.serialization.Serializable

/**
 * Every constructor property has a default, so kotlinx decoding can leave out keys that are
 * missing from the payload.
 */
@Serializable
open class DynamicRsp(
    var dynamicId: Long = 0,
    var userId: Long = 0,
    var avatar: String = "",
    var nickname: String = "",
    var city: String = "",
    var text: String = "",
    var dynamicMedias: List<DynamicMediaEntity> = listOf(),
    var visiteCnt: Int = 0,
    var timeDesc: String = "",
    var likeCnt: Int = 0,
    var address: String = "",
    var commentCnt: Int = 0,
    var myLike: Boolean = false,
    val wealthImg: String = "",
    var levelIcon:String = "",
    var realAvatarAuthState: Int = AuthState.None.state,  //this user 头像审核状态
    var hitOnMe: Boolean = false, //是否看过我
) : Parcelable, java.io.Serializable {
    companion object {
        /**
         * JvmField makes CREATOR a real static field, which the Android Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicRsp> = object : Parcelable.Creator<DynamicRsp> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DynamicRsp {
                // Kotlin evaluates named arguments in the order they are written here, so this
                // list must mirror the write sequence in writeToParcel.
                return DynamicRsp(
                    dynamicId = parcel.readLong(),
                    userId = parcel.readLong(),
                    avatar = parcel.readString()!!,
                    nickname = parcel.readString()!!,
                    city = parcel.readString()!!,
                    text = parcel.readString()!!,
                    dynamicMedias = mutableListOf<DynamicMediaEntity?>().apply {
                        // The count was written just before the items, so a size of 2 reads
                        // exactly two media entries and then moves on to visiteCnt.
                        val size = parcel.readInt()
                        repeat(size) {
                            // The cast below does not check elements, so whatever readParcelable
                            // returns goes into the list as is.
                            add(parcel.readParcelable(DynamicRsp::class.java.classLoader))
                        }
                    } as List<DynamicMediaEntity>,
                    visiteCnt = parcel.readInt(),
                    timeDesc = parcel.readString()!!,
                    likeCnt = parcel.readInt(),
                    address = parcel.readString()!!,
                    commentCnt = parcel.readInt(),
                    myLike = parcel.readInt() != 0,
                    wealthImg = parcel.readString()!!,
                    levelIcon = parcel.readString()!!,
                    realAvatarAuthState = parcel.readInt(),
                    hitOnMe = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<DynamicRsp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(dynamicId)
            writeLong(userId)
            writeString(avatar)
            writeString(nickname)
            writeString(city)
            writeString(text)
            // The size goes ahead of the items so the reader knows how many parcelables to read.
            writeInt(dynamicMedias.size)
            // Each element is written with its class name, and the caller's flags are passed
            // through.
            dynamicMedias.forEach { writeParcelable(it, flags) }
            writeInt(visiteCnt)
            writeString(timeDesc)
            writeInt(likeCnt)
            writeString(address)
            writeInt(commentCnt)
            writeInt(if (myLike) 1 else 0)
            writeString(wealthImg)
            writeString(levelIcon)
            writeInt(realAvatarAuthState)
            writeInt(if (hitOnMe) 1 else 0)
        }
    }
}
