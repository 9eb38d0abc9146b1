package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * 认证状态：手机、实人、实名（见 AuthState），以及审核微信号
 */
@Serializable
data class QueryAuthStateRsp(
    var realAvatarAuthState: Int = 0,
    var realNameAuthState: Int = 0,
    var mobileAuthState: Int = 0,
    var wechat: String = "",
)
