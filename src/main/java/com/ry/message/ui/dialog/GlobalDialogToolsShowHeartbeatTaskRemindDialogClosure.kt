/*
 * Sends the user ids selected in the heartbeat task reminder popup to friendsInteraction. A
 * blocking loading popup is shown while the request runs. The Heartbeat callbacks show and hide
 * that loading popup and close the reminder popup on success.
 */
package com.ry.message.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obreren.common.R
import com.obreren.common.http.httpCoroutine
import com.obreren.common.http.toRequestBody
import com.ry.message.api.MessageApiManager
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 心动任务提醒确定回调
 */
internal class GlobalDialogToolsShowHeartbeatTaskRemindDialogClosure(private val activity: Activity) : (BasePopupWindow, List<String>) -> Unit {

    override fun invoke(basePopupWindow: BasePopupWindow, userIdList: List<String>) {
        val map = HashMap<String, Any>()

        // The whole list is sent under the single key targetUserIds, and an empty list is sent
        // unchanged.
        map["targetUserIds"] = userIdList

        val dialog: QuickPopup = QuickPopupBuilder.with(activity)
            .contentView(R.layout.dialog_loading)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .outSideDismiss(false)
                    .outSideTouchable(false)
                    .backgroundColor(Color.TRANSPARENT)
            )
            .build()

        // Only the success callback closes the reminder popup. The activity must be an
        // AppCompatActivity for its lifecycleScope to be used.
        MessageApiManager.instance.apiService.friendsInteraction(map.toRequestBody()).httpCoroutine(
            (activity as AppCompatActivity).lifecycleScope,
            onStart = HeartbeatShowLoading(dialog),
            onCompletion = HeartbeatDismissLoading(dialog),
            onSuccess = HeartbeatTaskRemindResult(basePopupWindow)
        )
    }

}
