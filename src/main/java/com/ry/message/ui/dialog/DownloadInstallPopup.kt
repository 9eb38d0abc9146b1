/*
 * Shows a centered download progress popup that starts at 0. The owner pushes new values through
 * updateProgress as the download advances. With force true, the user cannot close it by tapping
 * outside or pressing back.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.ry.message.R

import java.text.MessageFormat

import razerdp.basepopup.BasePopupWindow

class DownloadInstallPopup(context: Context, force: Boolean) : BasePopupWindow(context) {

    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
    private val tvProgress by lazy { findViewById<AppCompatTextView>(R.id.tvProgress) }

    init {
        setContentView(R.layout.dialog_download_install)
        setPopupGravity(Gravity.CENTER)
        // Force mode blocks both ways of closing the popup, so it goes away only when code calls
        // dismiss.
        setOutSideDismiss(!force)
        setBackPressEnable(!force)
        tvTitle.text = context.getString(R.string.downloading)
        progressBar.progress = 0
        tvProgress.text =
            MessageFormat.format(context.getString(R.string.download_progress), 0)
    }

    /**
     * Updates the bar and its label together. MessageFormat puts the number into the
     * download_progress text, so for example 42 sets the bar to 42 and formats 42 into that text.
     */
    fun updateProgress(progress: Int) {
        progressBar.progress = progress
        tvProgress.text =
            MessageFormat.format(context.getString(R.string.download_progress), progress)
    }

}
