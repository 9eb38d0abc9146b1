/*
 * Intents for a web view: show a share board, or report a single or multiple media upload along
 * with a JavaScript method name.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity
import com.ry.main.data.ShareInfoRsp

sealed class WebIntent : BusinessIntent {

    data class ShowShareBoard(val data: ShareInfoRsp) : WebIntent()

    /**
     * The single-upload result carries the URL with its pixel width and height.
     */
    data class UploadSuccess(
        val avatarUrl: String,
        val width: Int,
        val height: Int,
        val callJSMethodName: String,
    ) : WebIntent()

    data class MultiUploadSuccess(
        val mediaList: List<MediaUploadEntity>,
        val callJSMethodName: String,
    ) : WebIntent()
}
