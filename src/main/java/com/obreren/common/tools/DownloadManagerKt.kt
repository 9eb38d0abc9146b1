/*
 * Small DownloadManager helpers: a builder-lambda download call and a cursor query by download id.
 */
package com.obreren.common.tools

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor

fun download(context: Context, url: String, block: DownloadRequestBuilder.() -> Unit) {
    DownloadRequestBuilder(context, url).apply(block).build()
}

/**
 * 使用Cursor进行查询
 */
inline fun <R> DownloadManager.query(downloadId: Long, block: Cursor.() -> R): R? {
    // The result is null when the cursor is null or has no rows; use closes the cursor after block
    // reads the first row.
    return query(DownloadManager.Query().setFilterById(downloadId))?.use {
        if (it.moveToFirst()) {
            it.block()
        } else null
    }
}
