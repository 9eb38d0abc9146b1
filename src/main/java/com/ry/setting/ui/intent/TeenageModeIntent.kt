/*
 * Two signals with no payload: teenage mode was turned on, or it was turned off.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class TeenageModeIntent : BusinessIntent {
    // 开启青少年防沉迷模式成功
    object OpenTeenageModeSuccess : TeenageModeIntent()

    // 关闭青少年防沉迷模式成功
    object CloseTeenageModeSuccess : TeenageModeIntent()
}
