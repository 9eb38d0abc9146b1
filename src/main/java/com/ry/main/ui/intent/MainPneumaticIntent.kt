/*
 * A sealed business intent with a single case, which carries a list of PneumaticRsp entries.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.main.data.PneumaticRsp

sealed class MainPneumaticIntent : BusinessIntent {
    data class PneumaticData(val pneumaticList: List<PneumaticRsp>) : MainPneumaticIntent()
}
