package com.ry.message.api

import com.obreren.common.data.AuthState
import kotlinx.serialization.Serializable

/**
 * 通话记录
 */
@Serializable
class CallRecordRsp(
    val userId: Long = 0,
    val avatar: String = "",
    val nickname: String = "",
    val realAvatarAuthState: Int = AuthState.None.state,
    val online: Int = 0,
    //通话类型
    val rtcType: Int = 0,
    //通话时长
    val callDuration: String = "",
    //上次通话结束时间
    val lastCloseTime: String = "",
    val intimacyVal: Float = 0.0f,
) : java.io.Serializable
