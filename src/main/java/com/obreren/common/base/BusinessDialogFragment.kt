/*
 * Provides a base dialog fragment with a lazily built loading popup. Showing and dismissing the
 * popup are coordinated through its show listener, in the same way as in the activity base. The
 * message is filled in by a before-show callback. The popup is closed whenever the dialog itself
 * is dismissed.
 */
package com.obreren.common.base

import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.obreren.common.BusinessApplication
import com.obreren.common.R
import com.obreren.common.extend.asString
import com.obreren.mvi.base.BaseDialogFragment
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

abstract class BusinessDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    private val loadingDialog: QuickPopup by lazy {
        createLoadingDialog()
    }

    private fun createLoadingDialog(): QuickPopup {
        return QuickPopupBuilder.with(this)
            .contentView(R.layout.dialog_loading)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT).outSideDismiss(false).outSideTouchable(false))
            .build()
    }

    fun showLoadingDialog(msg: String?) {
        // The text is set only when a show actually happens, so calling this while the popup is
        // already visible does not change its message; returning true lets the show proceed.
        loadingDialog.setOnBeforeShowCallback { contentView, anchorView, showAsDropDown ->
            contentView?.run {
                val textView = findViewById<AppCompatTextView>(R.id.tvText)
                if (msg.isNullOrBlank()) {
                    // The fragment's context can be null once it is detached, so the application
                    // instance is used to resolve the default string.
                    textView.text = com.obreren.mvi.R.string.loading.asString(this@BusinessDialogFragment.context ?: BusinessApplication.instance)
                } else {
                    textView.text = msg
                }
            }

            return@setOnBeforeShowCallback true
        }
        loadingDialog.setOnPopupWindowShowListener(null)
        if (!loadingDialog.isShowing) loadingDialog.showPopupWindow()
    }

    fun dismissLoadingDialog() {
        // a show still pending (the window not attached yet) is dismissed as soon as it is carried out
        loadingDialog.setOnPopupWindowShowListener { loadingDialog.dismiss() }
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes the loading popup together with the dialog so that it does not outlive it.
        dismissLoadingDialog()
    }
}
