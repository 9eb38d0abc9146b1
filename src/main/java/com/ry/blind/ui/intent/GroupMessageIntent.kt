/*
 * Sealed set of BusinessIntent cases, each a data class carrying either uploaded media, a group
 * detail response or a commit outcome message.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity
import com.ry.blind.data.GroupDetailRsp

sealed class GroupMessageIntent : BusinessIntent {

    /**
     * 群公示活动图片上传
     */
    data class AddPhotoMediaList(val mediaList: List<MediaUploadEntity>) : GroupMessageIntent()
    data class ShowGroupDetail(val groupDetail: GroupDetailRsp) : GroupMessageIntent()

    /**
     * Same payload type as AddPhotoMediaList; only the case itself tells the two upload lists
     * apart.
     */
    data class AddQrCodeMediaList(val mediaList: List<MediaUploadEntity>) : GroupMessageIntent()

    data class CommitSuccess(val msg: String) : GroupMessageIntent()

    data class CommitFail(val msg: String) : GroupMessageIntent()
}
