/*
 * Checks for app updates through the settings service and decides whether the charge option is
 * visible from the locally stored user gender.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.SettingIntent

class SettingViewModel : MviViewModel<SettingIntent>() {
    /**
     * 版本检测
     */
    fun checkUpdate() {
        settingService.checkUpdate().httpCoroutine(onSuccess = {
            emitCoroutine(_intent, SettingIntent.ShowUpdateDialog(it.data))
        })
    }

    /**
     * True only when the stored gender, converted to an Int, equals the Woman type.
     */
    fun optionChargeVisible(): Boolean = MMKVUser.gender.toInt() == Gender.Woman.type
}
