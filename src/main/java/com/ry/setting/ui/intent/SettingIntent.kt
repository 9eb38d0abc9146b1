/*
 * Declares the one settings outcome, a request to show an update dialog for the given version
 * result.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.VersionUpdateResult

sealed class SettingIntent : BusinessIntent {
    //显示更新弹框
    data class ShowUpdateDialog(val newVersion: VersionUpdateResult) : SettingIntent()
}
