/*
 * Click handler for one assist item that posts the item and its index to LiveEventManager as an
 * assist sub-event of a calling change.
 */
package com.ry.live.view.root

import android.view.View
import com.ry.live.LiveEventManager
import com.ry.live.base.VideoAssistConfig

/**
 * 辅助请求Item点击监听事件
 */
internal class CallingC2CViewUpdateAssistLayoutClosure1x1(
    private val item: VideoAssistConfig,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A fresh map per click carries both values under fixed keys.
        val eventInfo = HashMap<String, Any>()
        eventInfo["roomCallAssist"] = item
        eventInfo["roomCallAssistPosition"] = index
        LiveEventManager.getInstance().notifyEvent(
            "eventCallingChanged",
            "eventSubRoomCallAssist",
            eventInfo
        )
    }
}
