/*
 * Sealed BusinessIntent family carrying MediaUploadEntity lists for separate fore and back slots,
 * plus a payload-free signal that submission succeeded.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity

sealed class ApplyBlindIntent : BusinessIntent {

    data class AddForeMediaList(val mediaList: List<MediaUploadEntity>) : ApplyBlindIntent()

    data class AddBackMediaList(val mediaList: List<MediaUploadEntity>) : ApplyBlindIntent()

    object SubmitApplyBlindSuccess : ApplyBlindIntent()
}
