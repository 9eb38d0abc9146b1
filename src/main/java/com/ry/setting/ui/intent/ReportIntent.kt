/*
 * Lists the two outcomes a report flow can receive: chosen media to show, and a successful
 * submission.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.tools.MediaType

sealed class ReportIntent : BusinessIntent {
    /**
     * localMediaList is nullable, so receivers must handle a null list.
     */
    data class AddMediaList(
        val mediaType: MediaType,
        val localMediaList: List<MediaUploadEntity>?
    ) : ReportIntent()

    //提交举报申请成功
    object ReportSuccess : ReportIntent()
}
