/*
 * Carries a withdrawal account's payment type, account, ID card and phone between components by
 * writing the four strings to a Parcel in a fixed order that Creator reads back in the same order.
 */
package com.ry.user.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
open class WithdrawalAccountRsp(
    val paymentType: String = "",
    val account: String = "",
    val idCard: String = "",
    val phone: String = "",
) : Parcelable {

    /**
     * The write order must match the argument order in createFromParcel, because fields are read
     * back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(account)
        parcel.writeString(idCard)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawalAccountRsp> = Creator()
    }

    class Creator : Parcelable.Creator<WithdrawalAccountRsp> {
        override fun createFromParcel(parcel: Parcel): WithdrawalAccountRsp {
            // Each !! throws if a read returns null, for instance when the parcel holds fewer than
            // four strings.
            return WithdrawalAccountRsp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WithdrawalAccountRsp?> {
            return arrayOfNulls(size)
        }
    }
}
