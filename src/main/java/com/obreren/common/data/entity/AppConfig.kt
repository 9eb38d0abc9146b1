/*
 * Holds app-wide settings (gift lists, quick replies, customer service, payment defaults, a review
 * flag) so they can be both serialized by kotlinx and passed as a Parcelable. writeToParcel writes
 * the fields in a fixed order. The Parcel constructor reads them back in that same order, and
 * CREATOR builds instances through that constructor.
 */
package com.obreren.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.PayShowStatus
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    var chatGiftList: List<ChatGift> = emptyList(),
    var intimacyGiftList: List<ChatGift> = emptyList(),
    var quickReplyList: List<String> = emptyList(),
    var customerService: Long = 10000L, // 客服
    var customerServiceDesc: String = "",
    var isReview: Boolean = true, // 是否审核版本
    var hiddenConfig: HiddenConfig = HiddenConfig(),
    var holidayStyle: HolidayStyle? = null, //节日样式
    var defaultPayType: Int = PayMethodType.WechatPay.no, //默认支付
    var defaultPayShowStatus: Int = PayShowStatus.AllShow.status, // 默认支付展示状态方式
    var userInfoList: List<String> = listOf(),
    var activityType: String = "", // 活动类型
    var withdrawal: Int = 1, // 提现
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order field by field, because adding or moving a field on
     * only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        chatGiftList = mutableListOf<ChatGift>().apply {
            // The count comes first, so for example a stored 2 makes the loop read exactly two
            // gifts.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // The parcelize creator must read exactly the bytes that ChatGift.writeToParcel
                // wrote for each element.
                add(parcelableCreator<ChatGift>().createFromParcel(parcel))
            }
        },
        intimacyGiftList = mutableListOf<ChatGift>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<ChatGift>().createFromParcel(parcel))
            }
        },
        quickReplyList = parcel.createStringArrayList()!!,
        customerService = parcel.readLong(),
        customerServiceDesc = parcel.readString()!!,
        isReview = parcel.readInt() != 0,
        hiddenConfig = HiddenConfig.CREATOR.createFromParcel(parcel),
        holidayStyle = parcel.readSerializable() as HolidayStyle?,
        defaultPayType = parcel.readInt(),
        defaultPayShowStatus = parcel.readInt(),
        userInfoList = parcel.createStringArrayList()!!,
        activityType = parcel.readString()!!,
        withdrawal = parcel.readInt(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writing the size before the elements lets the reader know where this list ends and the
        // next field starts.
        parcel.writeInt(chatGiftList.size)
        chatGiftList.forEach { chatGift -> chatGift.writeToParcel(parcel, flags) }
        parcel.writeInt(intimacyGiftList.size)
        intimacyGiftList.forEach { intimacyGift -> intimacyGift.writeToParcel(parcel, flags) }
        parcel.writeStringList(quickReplyList)
        parcel.writeLong(customerService)
        parcel.writeString(customerServiceDesc)
        parcel.writeInt(if (isReview) 1 else 0)
        hiddenConfig.writeToParcel(parcel, flags)
        parcel.writeSerializable(holidayStyle)
        parcel.writeInt(defaultPayType)
        parcel.writeInt(defaultPayShowStatus)
        parcel.writeStringList(userInfoList)
        parcel.writeString(activityType)
        parcel.writeInt(withdrawal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = object : Parcelable.Creator<AppConfig> {
            override fun createFromParcel(parcel: Parcel) = AppConfig(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<AppConfig?>(size)
        }
    }
}
