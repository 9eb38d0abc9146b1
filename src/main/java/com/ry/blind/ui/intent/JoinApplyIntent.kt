/*
 * Sealed set of BusinessIntent cases: four carry uploaded media for one document slot, one carries
 * a success message, and BalanceNotEnough carries nothing.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.MediaUploadEntity

sealed class JoinApplyIntent : BusinessIntent {

    /**
     * 正面
     */
    data class AddIdCardFontMediaList(val mediaList: List<MediaUploadEntity>) : JoinApplyIntent()

    /**
     * 反面
     */
    data class AddIdCardBackMediaList(val mediaList: List<MediaUploadEntity>) : JoinApplyIntent()

    /**
     * 工作证明
     */
    data class AddIncomeMediaList(val mediaList: List<MediaUploadEntity>) : JoinApplyIntent()

    /**
     * 学籍证明
     */
    data class AddSchoolCertificateMediaList(val mediaList: List<MediaUploadEntity>) :
        JoinApplyIntent()

    data class JoinApplySuccess(val msg: String) : JoinApplyIntent()


    /**
     * 余额不足
     */
    object BalanceNotEnough : JoinApplyIntent()
}
