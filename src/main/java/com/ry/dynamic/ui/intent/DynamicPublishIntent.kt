/*
 * Defines the closed set of publish screen events as BusinessIntent subtypes, matchable
 * exhaustively with `when`.
 */
package com.ry.dynamic.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.tools.MediaType
import com.ry.dynamic.data.DynamicRsp

sealed class DynamicPublishIntent: BusinessIntent {

    /**
     * localMediaList is nullable and mutable, so receivers must handle null.
     */
    data class AddMediaList(val mediaType: MediaType, val localMediaList: MutableList<LocalMediaEntity>?): DynamicPublishIntent()

    /**
     * 发布动态成功
     */
    data class PublishSuccess(val dynamic: DynamicRsp): DynamicPublishIntent()
}
