/*
 * Holds the only settings result: the maximum-count response, passed on unchanged.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.setting.data.QuickAccostMaxCountRsp

sealed class QuickAccostSettingIntent:BusinessIntent {
    //显示寒暄语最大数量
    data class ShowQuickAccostMaxCount(val data: QuickAccostMaxCountRsp):QuickAccostSettingIntent()
}
