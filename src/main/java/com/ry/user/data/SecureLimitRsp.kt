/*
 * Response whose type flag and example video url both default when absent.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class SecureLimitRsp(
    // 1 已上传安全视频
    val type: Int = 0,
    // 示例视频地址
    val caseVideo: String = "",
)
