/*
 * Signs the user in from the sign board popup with a call that takes no request body. A centred
 * loading popup with a transparent background, which outside touches cannot close, is shown
 * through onStart and removed through onCompletion. The sign board popup is dismissed only from
 * onSuccess.
 */
package com.ry.message.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obreren.common.R
import com.obreren.common.http.httpCoroutine
import com.ry.message.api.MessageApiManager
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

internal class GlobalDialogToolsShowSignBoardDialogClosure(private val activity: Activity) : Function1<BasePopupWindow, Unit> {

    override fun invoke(popupWindow: BasePopupWindow) {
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

        // The request runs in the activity's lifecycleScope, so the cast requires an
        // AppCompatActivity and throws ClassCastException for any other Activity; the scope also
        // cancels the call once that activity is destroyed.
        MessageApiManager.instance.apiService.signIn().httpCoroutine(
            coroutineScope = (activity as AppCompatActivity).lifecycleScope,
            onStart = { dialog.showPopupWindow() },
            onCompletion = { dialog.dismiss() },
            onSuccess = { popupWindow.dismiss() }
        )
    }
}
