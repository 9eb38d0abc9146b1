package com.ry.message.api

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

/**
 * 视频交友列表数据
 */
@Serializable
open class VideoShowRsp(
    val videoShowId: Long = 0,
    //认证状态
    val realAvatarAuthState: Int = AuthState.None.state,
    val videoUrl: String = "",
    val videoCover: String = "",
    //昵称
    val nickname: String = "",
    val userId: Long = 0,
    val avatar: String = "",
    val age: Int = 18,
    val online: Int = 0,
    //是否点赞
    var myLike: Boolean = false,
    //点赞数量
    var likeCnt: Int = 0,
    val city: String = "",
    //聊天收费说明
    val chargeDesc: String = "",
)
