/*
 * Closed set of call-match results, so a when over C2CCallMatchIntent needs no else branch.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.message.api.CallMatchInfoRsp
import com.ry.message.api.StartCallMatchRsp

sealed class C2CCallMatchIntent : BusinessIntent{
    class ShowCallMatchInfo(val data: CallMatchInfoRsp) : C2CCallMatchIntent()
    class StartCallMatch(val data: StartCallMatchRsp) : C2CCallMatchIntent()
    /**
     * Data class, so equal flags give equal instances, unlike the two classes above.
     */
    data class ShowRechargeRemind(val isFirst: Boolean) : C2CCallMatchIntent()
}
