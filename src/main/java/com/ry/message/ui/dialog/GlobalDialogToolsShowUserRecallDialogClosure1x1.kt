/*
 * Handles a confirm from the user recall popup by posting the chosen user ids to the quickAccost
 * endpoint. A centred loading popup with a transparent background, which outside touches cannot
 * close, is shown through onStart and dismissed through onCompletion. The recall popup itself is
 * dismissed only from onSuccess, so it stays open when that callback does not run.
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

internal class GlobalDialogToolsShowUserRecallDialogClosure1x1(private val activity: Activity) : Function2<BasePopupWindow, List<Long>, Unit> {

    override fun invoke(popupWindow: BasePopupWindow, userIdList: List<Long>) {
        // The body has the same shape as the quick-accost request: the list goes unchanged under
        // targetUserIds, even when it is empty.
        val params = hashMapOf("targetUserIds" to userIdList)
        val dialog = QuickPopupBuilder.with(activity)
            .contentView(R.layout.dialog_loading)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .outSideDismiss(false)
                    .outSideTouchable(false)
                    .backgroundColor(Color.TRANSPARENT)
            )
            .build()

        MessageApiManager.instance.apiService.quickAccost(params.toRequestBody()).httpCoroutine(
            coroutineScope = (activity as AppCompatActivity).lifecycleScope,
            onStart = { dialog.showPopupWindow() },
            onCompletion = { dialog.dismiss() },
            onSuccess = { popupWindow.dismiss() }
        )
    }
}
