/*
 * Asks the settings service for the maximum quick accost count and passes the returned data to the
 * view as an intent.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.setting.api.settingService
import com.ry.setting.data.QuickAccostMaxCountRsp
import com.ry.setting.ui.intent.QuickAccostSettingIntent

class QuickAccostSettingViewModel : MviViewModel<QuickAccostSettingIntent>() {
    /**
     * 获取快捷搭讪的最大数量
     */
    fun queryQuickAccostMaxCount() {
        // Only the success path is handled here, so nothing is emitted when the request fails.
        settingService.queryQuickAccostMaxCount().httpCoroutine2(
            onSuccess = {
                emitCoroutine(_intent, QuickAccostSettingIntent.ShowQuickAccostMaxCount(it.data))
            }
        )
    }
}
