/*
 * Holds the per-type limits (text, voice, image) on how many quick greetings a user may keep. It
 * can be decoded with kotlinx.serialization, which falls back to the defaults for absent fields,
 * and passed between Android components as a Parcelable.
 */
package com.ry.setting.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 快捷招呼语各类型的最大数量限制
 */
@Serializable
data class QuickAccostMaxCountRsp(
    val textCnt: Int = 8,
    val voiceCnt: Int = 4,
    val imageCnt: Int = 3
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(textCnt)
        parcel.writeInt(voiceCnt)
        parcel.writeInt(imageCnt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickAccostMaxCountRsp> =
            object : Parcelable.Creator<QuickAccostMaxCountRsp> {
                override fun createFromParcel(parcel: Parcel): QuickAccostMaxCountRsp {
                    // Reads the ints in the same order writeToParcel writes them, because the
                    // parcel carries no field names; reordering either side would swap the limits.
                    return QuickAccostMaxCountRsp(parcel.readInt(), parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<QuickAccostMaxCountRsp?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
