/*
 * Sealed outcomes of two steps: a media upload, carrying the uploaded entities, and a video
 * commit, which carries no data.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity

sealed class SecureLimitIntent : BusinessIntent {

    data class UpLoadSuccess(val mediaList: List<MediaUploadEntity>) : SecureLimitIntent()
    object CommitVideoSuccess : SecureLimitIntent()
}
