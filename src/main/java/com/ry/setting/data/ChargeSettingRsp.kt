/*
 * Holds gold deduction settings for messages, voice calls and video calls, each with an amount, a
 * description and PriceConfig conditions, plus voice and video enable flags and a reminder text.
 */
package com.ry.setting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input with fields missing,
 * while Parcelize lets instances travel in Android Bundles.
 */
@Parcelize
@Serializable
data class ChargeSettingRsp(
    var remind: String = "",
    var msgDeductionGolds: Int = 0,
    var msgDeductionGoldsDesc: String = "",
    var msgDeductionGoldsCondition: List<PriceConfig> = listOf(),
    var enableVoice: Boolean = true,//是否支持语音通话
    var voiceDeductionGolds: Int = 0,
    var voiceDeductionGoldsDesc: String = "",
    var voiceDeductionGoldsCondition: List<PriceConfig> = listOf(),
    var enableVideo: Boolean = true,//是否支持视频通话
    var videoDeductionGolds: Int = 0,
    var videoDeductionGoldsDesc: String = "",
    var videoDeductionGoldsCondition: List<PriceConfig> = listOf()
):Parcelable
