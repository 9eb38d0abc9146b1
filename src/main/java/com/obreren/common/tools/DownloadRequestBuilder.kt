/*
 * Collects an optional title, description and file name. build() turns them into a DownloadManager
 * request with a notification shown during and after the download, then enqueues it.
 */
package com.obreren.common.tools

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * 系统 DownloadManager 的下载请求，build() 时加入下载队列
 */
class DownloadRequestBuilder(private val context: Context, private val url: String) {

    var title: String? = null
    var description: String? = null

    /** 保存到 Download 目录下的文件名，为空时取地址的最后一段 */
    var fileName: String? = null

    /**
     * 加入下载队列，返回下载 id
     */
    fun build(): Long {
        val uri = Uri.parse(url)
        // Title and file name fall back to the last path segment, so ".../pkg/app.apk" gives
        // app.apk, saved in this app's external Downloads folder. If both are null, no destination
        // is set.
        val request = DownloadManager.Request(uri)
            .setTitle(title ?: uri.lastPathSegment)
            .setDescription(description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .apply { (fileName ?: uri.lastPathSegment)?.let { setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, it) } }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return manager.enqueue(request)
    }
}
