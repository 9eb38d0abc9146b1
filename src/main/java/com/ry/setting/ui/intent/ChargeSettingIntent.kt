/*
 * Defines the charge-setting screen events: one full settings payload, then single-field updates
 * for the voice and video call switches and prices, and the message price.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.setting.data.ChargeSettingRsp

sealed class ChargeSettingIntent : BusinessIntent {
    data class ShowChargeSetting(val data: ChargeSettingRsp) : ChargeSettingIntent()
    data class EnableVoiceCall(val isEnable: Boolean) : ChargeSettingIntent()
    data class SetVoiceCallPrice(val price: Int) : ChargeSettingIntent()
    data class EnableVideoCall(val isEnable: Boolean) : ChargeSettingIntent()
    data class SetVideoCallPrice(val price: Int) : ChargeSettingIntent()
    data class SetMessagePrice(val price: Int) : ChargeSettingIntent()
}
