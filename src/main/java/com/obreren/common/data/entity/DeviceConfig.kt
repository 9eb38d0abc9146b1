package com.obreren.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 本地设备
 */
@Parcelize
@Serializable
data class DeviceConfig(
    var isRemindQuickAccost: Boolean = true // 是否弹出搭讪模板弹窗
) : Parcelable
