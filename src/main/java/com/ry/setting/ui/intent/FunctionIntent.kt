/*
 * Carries either a full snapshot of function switches or one switch change, named by its Int type
 * and new checked state.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.setting.data.FunctionSwitchRsp

sealed class FunctionIntent : BusinessIntent {
    data class ShowFunctionSwitchState(val data: FunctionSwitchRsp) : FunctionIntent()
    data class UpdateFunctionSwitch(
        val type: Int,
        val checkState: Boolean,
    ) : FunctionIntent()
}
