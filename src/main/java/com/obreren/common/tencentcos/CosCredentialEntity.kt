/*
 * Temporary COS credential, decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.obreren.common.tencentcos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * expiredTime maps the JSON key expireTime and startTime maps createTime; absent keys fall back to
 * the defaults.
 */
@Parcelize
@Serializable
data class CosCredentialEntity(
    //临时密钥
    @SerialName("tmpSecretId")
    var tmpSecretId: String = "",
    @SerialName("tmpSecretKey")
    val tmpSecretKey: String = "",
    //临时token
    @SerialName("sessionToken")
    val sessionToken: String = "",
    //过期时间
    @SerialName("expireTime")
    val expiredTime: Long = 0L,
    //创建时间
    @SerialName("createTime")
    val startTime: Long = 0L
) : Parcelable
