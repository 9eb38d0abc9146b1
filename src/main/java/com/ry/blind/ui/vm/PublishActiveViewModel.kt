/*
 * Creates or edits an activity for a group and, on success, broadcasts a change on the shared flow
 * bus before telling the screen; it also keeps the picked activity time as a string.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.AddActivePost
import com.ry.blind.api.UpdateActivePost
import com.ry.blind.api.blindService
import com.ry.blind.ui.intent.PublishActiveIntent

class PublishActiveViewModel : MviViewModel<PublishActiveIntent>() {

    private var mOptionTime = ""

    /** 选中的活动时间 */
    val optionTime: String
        get() = mOptionTime

    fun setOptionTime(time: String) {
        mOptionTime = time
    }

    /**
     * 发布活动（id 为 0），或修改活动
     */
    fun publishActive(id: Int, groupId: Int, title: String, time: String, content: String) {
        // id 0 selects the add body; any other id selects the update body carrying that id.
        val body = if (id == 0) {
            AddActivePost(groupId, title, time, content).toRequestBody()
        } else {
            UpdateActivePost(id, groupId, title, time, content).toRequestBody()
        }
        httpCoroutine(blindService.addUpdateActive(body)) {
            // Posted on ActiveChange before the success intent reaches the screen, with its
            // message.
            SharedFlowBus.post(FlowBusTag.ActiveChange, true)
            emitCoroutine(_intent, PublishActiveIntent.PublishSuccess(it.message))
        }
    }
}
