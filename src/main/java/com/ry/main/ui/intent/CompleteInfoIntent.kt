/*
 * The set of outcomes the profile-completion flow can emit, as a sealed BusinessIntent hierarchy;
 * cases that carry data hold the payload they report.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.UserBasic
import com.ry.main.data.RandomNicknameRsp

/**
 * Sealed, so every case is declared here and a when over it needs no else branch.
 */
sealed class CompleteInfoIntent : BusinessIntent {

    /**
     * 上传成功
     */
    data class UploadSuccess(val avatarUrl: String) : CompleteInfoIntent()

    /**
     * 需要真人认证
     */
    data class ToRealAvatarAuth(val userInfo: UserBasic) : CompleteInfoIntent()

    /**
     * 真人认证中
     */
    object ToRealAvatarAuthInReview : CompleteInfoIntent()

    /**
     * 随机昵称
     */
    data class ShowRandomNickname(val data: RandomNicknameRsp) : CompleteInfoIntent()

    /**
     * 登录成功
     */
    object LoginSuccess : CompleteInfoIntent()
}
