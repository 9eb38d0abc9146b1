/*
 * Sealed intent that carries a single group detail response in ShowGroupDetail.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.blind.data.GroupDetailRsp

sealed class JoinGroupDetailIntent : BusinessIntent {

    data class ShowGroupDetail(val groupDetail: GroupDetailRsp) : JoinGroupDetailIntent()
}
