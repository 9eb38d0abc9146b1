/*
 * Starts a call from the call-matching popup. It posts the target user and call type to startCall
 * and connects the response to the CallMatching callbacks. The loading popup is shown on start and
 * hidden on completion. A failure goes to CallMatchingRechargeResult. A success goes to
 * CallMatchingStartResult, which also receives the matching popup and the camera choice.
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
import com.ry.message.tuikit.business.bean.CallMatchingMessageBean
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 发起通话回调
 */
internal class GlobalDialogToolsShowCallMatchingDialogClosure(
    private val activity: Activity,
    private val callMatching: CallMatchingMessageBean.CallMatchingMessage,
    private val appCompatActivity: AppCompatActivity
) : (BasePopupWindow, Boolean) -> Unit {

    /**
     * The popup is built from activity, while the request is scoped to appCompatActivity's
     * lifecycleScope.
     */
    override fun invoke(basePopupWindow: BasePopupWindow, isOpenCamera: Boolean) {

        // A new loading popup is built on every invocation, so each request shows and hides its
        // own instance.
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

        val map: HashMap<String, Any> = HashMap()
        // Both body values come straight from the matching message. callType is the same value
        // CallMatchingStartResult later compares with the video room type.
        map["toUserId"] = callMatching.targetUserId
        map["type"] = callMatching.callType
        MessageApiManager.instance.apiService.startCall(map.toRequestBody()).httpCoroutine(
            appCompatActivity.lifecycleScope,
            onStart = CallMatchingShowLoading(dialog),
            onCompletion = CallMatchingDismissLoading(dialog),
            onFail = CallMatchingRechargeResult(activity),
            onSuccess = CallMatchingStartResult(basePopupWindow, callMatching, isOpenCamera, activity)
        )
    }

}
