/*
 * Shows a centered update prompt built from a VersionUpdateResult that cannot be closed by tapping
 * outside it. The update button either opens the download URL through an ACTION_VIEW intent or
 * starts an in-app download. When data.force is set, the back key is disabled and the bottom area
 * with the cancel button is hidden, so the user has no cancel button or back key to close it. An
 * in-app download replaces this popup with a DownloadInstallPopup. It then polls the system
 * DownloadManager on the main thread every 500 ms to drive that popup's progress.
 */
package com.ry.message.ui.dialog

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.data.entity.VersionUpdateResult
import com.obreren.common.tools.DownloadRequestBuilder
import com.obreren.common.tools.query
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

/**
 * 版本更新：强制更新时不能关闭；下载时展示下载进度
 */
class VersionUpdatePopup(context: Context, private val data: VersionUpdateResult) : BasePopupWindow(context) {

    /**
     * Main-looper handler, so the progress poll runs on the UI thread, where the progress popup's
     * views may be updated.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        setContentView(R.layout.dialog_version_update)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(!data.force)
        findViewById<AppCompatTextView>(R.id.tvTitle).text =
            data.title.ifEmpty { context.getString(R.string.update_title) }
        findViewById<AppCompatTextView>(R.id.tvVersionName).text = data.versionName
        // The content may carry literal backslash-n pairs, which become real line breaks; for
        // example, "a\\nb" shows as two lines.
        findViewById<AppCompatTextView>(R.id.tvContent).text = data.content.replace("\\n", "\n")
        findViewById<View>(R.id.layoutBottom).visibility = if (data.force) View.GONE else View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        val btnUpdate = findViewById<AppCompatButton>(R.id.btnUpdate)
        btnUpdate.setText(if (data.browserDownload) R.string.version_upgrade_open_browser else R.string.update_right_now)
        btnUpdate.setOnClickListener {
            if (data.browserDownload) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // In forced mode the popup stays up after the browser opens, so returning to the
                // app still shows the prompt.
                if (!data.force) dismiss()
            } else {
                startDownload()
            }
        }
    }

    private fun startDownload() {
        val downloadId = DownloadRequestBuilder(context, data.downloadUrl).apply {
            title = context.getString(R.string.version_upgrade)
            description = data.versionName
        }.build()
        val progressPopup = DownloadInstallPopup(context, data.force)
        // This prompt is dismissed before the progress popup appears; from then on, only the
        // progress popup reflects the download.
        dismiss()
        progressPopup.showPopupWindow()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        handler.post(object : Runnable {
            override fun run() {
                // Closing the progress popup ends polling, because the runnable returns without
                // re-posting itself.
                if (!progressPopup.isShowing) return
                val progress = manager.query(downloadId) {
                    val total = getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val done = getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // Integer percentage, e.g. 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                    // 12,000,000 = 25; an unknown total of 0 or less reports 0, and a null query
                    // result also counts as 0.
                    if (total > 0) (done * 100 / total).toInt() else 0
                } ?: 0
                progressPopup.updateProgress(progress)
                // At 100 or more the progress popup is dismissed and no further poll is scheduled;
                // otherwise the same runnable checks again in 500 ms.
                if (progress >= 100) progressPopup.dismiss() else handler.postDelayed(this, 500)
            }
        })
    }
}
