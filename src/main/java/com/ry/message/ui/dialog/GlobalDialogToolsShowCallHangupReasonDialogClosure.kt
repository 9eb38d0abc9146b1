/*
 * Sends the reason the user picked for hanging up a call. It builds a body from roomId and reason
 * and posts it to hangupReason, with a blocking loading popup shown during the request. The
 * loading popup goes to the 1x1 and 1x2 callbacks, and the reason popup is passed to the 1x3
 * success callback.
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
 * 确定事件
 */
internal class GlobalDialogToolsShowCallHangupReasonDialogClosure(
    private val roomId: String,
    private val activity: Activity
) : (BasePopupWindow, String) -> Unit {

    override fun invoke(basePopupWindow: BasePopupWindow, reason: String) {
        val map = HashMap<String, Any>()

        map["roomId"] = roomId
        map["reason"] = reason

        // The loading popup is centred on a transparent background and ignores outside taps, so
        // the user cannot dismiss it while the request runs.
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

        // The request runs in the activity's lifecycleScope, so the activity must be an
        // AppCompatActivity for this cast to succeed.
        MessageApiManager.instance.apiService.hangupReason(map.toRequestBody()).httpCoroutine(
            (activity as AppCompatActivity).lifecycleScope,
            onStart = GlobalDialogToolsShowCallHangupReasonDialogClosure1x1(dialog),
            onCompletion = GlobalDialogToolsShowCallHangupReasonDialogClosure1x2(dialog),
            onSuccess = GlobalDialogToolsShowCallHangupReasonDialogClosure1x3(basePopupWindow),
        )
    }


}
