/*
 * Sealed intent base for the mine screen; its body declares no subtypes.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class MainMineIntent : BusinessIntent {

}
