/*
 * Callback for a finished video compression: stores the compressed path on the entity, then
 * appends that entity to the shared upload list.
 */
package com.ry.main.ui.vm

import com.obreren.common.data.entity.MediaUploadEntity

/**
 * 多压缩添加视频
 */
internal class WebViewModelMultiCompressUploadClosure1x2x2(
    private val uploadEntity: MediaUploadEntity,
    private val uploadMediaList: MutableList<MediaUploadEntity>
) : (String) -> Unit {

    override fun invoke(it: String) {
        uploadEntity.videoCompressPath = it
        uploadMediaList.add(uploadEntity)
    }
}
