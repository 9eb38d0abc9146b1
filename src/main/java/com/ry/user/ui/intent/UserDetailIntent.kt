/*
 * Sealed outcomes for a user profile screen: profile data, remark, gifts, media, blacklist and
 * follow results, call checks, and authentication or recharge prompts. Objects carry no data, and
 * data classes carry only the value their case needs.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.data.entity.StartCallRsp
import com.ry.user.data.UserProfileRsp

sealed class UserDetailIntent : BusinessIntent {

    /**
     * isAdd marks whether the blacklist change was an addition.
     */
    data class AddBlacklist(val isAdd: Boolean) : UserDetailIntent()

    // 用户信息
    data class ShowUserInfo(val data: UserProfileRsp) : UserDetailIntent()
    data class ShowRemark(val remark: String) : UserDetailIntent()
    data class ShowUserProfileGift(val data: List<ChatGift>) : UserDetailIntent()
    data class ShowProfileDynamic(val data: List<DynamicMediaEntity>) : UserDetailIntent()

    //点击关注成功
    data class FollowSuccess(val isCancel: Boolean) : UserDetailIntent()

    //点击打招呼成功
    object AccostSuccess : UserDetailIntent()

    //检查发起聊天
    data class StartCall(val callType: Int, val data: StartCallRsp) : UserDetailIntent()

    object ShowRealNameAuthRemind : UserDetailIntent()   //通知实名认证
    object GoRealNameAuth : UserDetailIntent()   //跳转实名认证
    object ShowRealAvatarAuthRemind : UserDetailIntent()   //展示真人认证
    data class ShowRechargeRemind(val isFirstRecharge: Boolean) : UserDetailIntent()
}
