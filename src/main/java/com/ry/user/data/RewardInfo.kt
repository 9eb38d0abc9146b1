/*
 * One day's reward entry: whether it is signed in, plus its resource url and count.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class RewardInfo(
    val days: Int = 0, // 第几天
    val hasSignIn: Boolean = false,
    val awardResourceUrl: String = "",
    val awardNum: Long = 0L
) : java.io.Serializable
