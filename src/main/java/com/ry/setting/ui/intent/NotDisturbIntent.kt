/*
 * Events for the do-not-disturb setting: a failure notice for personalized settings and the
 * switch's new open state.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class NotDisturbIntent : BusinessIntent {
    object PersonalizedSetFailed : NotDisturbIntent()
    data class UpdateNotDisturbSwitch (val isOpen :Boolean): NotDisturbIntent()
}
