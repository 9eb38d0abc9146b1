/*
 * Holds five on/off display flags, which kotlinx.serialization can decode and which can travel in
 * Android Parcels.
 */
package com.ry.setting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults, so every flag starts true except
 * giftRecord.
 */
@Serializable
@Parcelize
data class FunctionSwitchRsp(
    //是否显示金币
    val glods: Boolean = true,

    //是否显示财富
    val wealth: Boolean = true,

    //是否显示家乡
    val hometown: Boolean = true,

    //是否显示礼物记录
    val giftRecord: Boolean = false,

    //是否显示头条
    val showTouTiao: Boolean = true,
) : Parcelable
