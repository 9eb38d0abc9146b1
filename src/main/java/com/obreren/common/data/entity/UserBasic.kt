package com.obreren.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 登录用户的基本信息（登录、注册、完善资料、用户信息接口返回）
 */
@Parcelize
@Serializable
data class UserBasic(
    val token: String = "",
    val imSign: String = "",                        // IM 签名
    val userId: Long = 0L,
    val avatar: String = "",
    val nickname: String = "",
    val introduction: String = "",                  // 简介
    val gender: Int = 0,                            // 性别 Gender.type
    val age: Int = 18,
    val realAvatarAuthState: Int = 0,               // 实人认证状态 AuthState.state
    val realNameAuthState: Int = 0,                 // 实名认证状态
    val mobileAuthState: Int = 0,                   // 手机认证状态
    val follow: Int = 0,                            // 关注
    val fans: Int = 0,                              // 粉丝
    val friends: Int = 0,                           // 好友
    val visitRecordCnt: Int = 0,                    // 访客数
    val longitude: String = "",
    val latitude: String = "",
    val city: String = "",
    val disablePersonalization: Boolean? = null,    // 是否禁用个性化推荐
    val bindInvite: Boolean = false,                // 是否绑定了邀请码
    val bindInviteCode: String = "",
    val tomorrowReceive: Boolean = false,           // 明日奖励领取状态
    val freeVideo: Boolean? = null,                 // 是否有免费视频次数
    val showNewUserCharge: Boolean = false,         // 是否展示新用户充值
    val videoCallNotDisturb: Boolean? = null,       // 视频勿扰
    val hasRealAvatar: Boolean? = null,             // 只有真人才可以与我视频
    val isRegistered: Boolean = false,              // 是否已注册（资料已完善）
    val needRealAvatarAuth: Boolean = false,        // 是否需要实人认证
    val needUploadRealAvatar: Boolean = false,      // 是否需要上传真人头像
) : Parcelable
