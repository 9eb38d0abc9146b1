/*
 * Shows a centered popup with a close icon and an open button, and runs the caller's onClose
 * before dismissing on either button.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.obreren.common.tools.PermissionsTools
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

class NoticePermissionRemindPopup(context: Context, onClose: (() -> Unit)) : BasePopupWindow(context) {

    private val ivClose by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }
    private val btnOpen by lazy { findViewById<AppCompatButton>(R.id.btnOpen) }

    init {
        setContentView(R.layout.dialog_notice_permission_remind)
        setPopupGravity(Gravity.CENTER)
        // With outside taps and the back key both disabled, the user can close the popup only
        // through ivClose or btnOpen.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        ivClose.setOnShakeProofClickListener {
            onClose()
            dismiss()
        }
        btnOpen.setOnShakeProofClickListener {
            // The open button hands the popup's context to PermissionsTools before closing.
            PermissionsTools.intentNoticeSystemSet(context)
            onClose()
            dismiss()
        }
    }

}
