/*
 * Sealed intents for album editing: a data-free success object, or a list of MediaUploadEntity
 * items.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity

sealed class EditAlbumIntent : BusinessIntent {
    object EditAlbumSuccess : EditAlbumIntent()

    data class AddMediaList(val mediaList: List<MediaUploadEntity>) :
        EditAlbumIntent()
}
