/*
 * Fetches one group's detail by id and hands the response data to the screen as ShowGroupDetail;
 * joinCoin is a mutable coin amount starting at 0.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.JoinGroupDetailPost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.JoinGroupDetailIntent

class JoinGroupDetailViewModel : MviViewModel<JoinGroupDetailIntent>() {

    /**
     * 入群所需金币
     */
    var joinCoin: Int = 0

    /**
     * 婚介所详情
     */
    fun loadGroupDetail(id: Int) {
        httpCoroutine(blindService.getJoinGroupDetail(JoinGroupDetailPost(id).toRequestBody())) {
            emitCoroutine(_intent, JoinGroupDetailIntent.ShowGroupDetail(it.data))
        }
    }
}
