/*
 * Sealed BusinessIntent results: a data-free success object, or a list of MediaUploadEntity items,
 * which may be empty.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity

sealed class BindFriendIntent : BusinessIntent {

    object BindFriendSuccess : BindFriendIntent()

    data class AddMediaList(val mediaList: List<MediaUploadEntity>) : BindFriendIntent()

}
