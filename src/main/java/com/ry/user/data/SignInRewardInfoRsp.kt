/*
 * Sign-in reward response, decoded by kotlinx.serialization and also Java-serializable.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * Decoding requires infos, while the other fields default when absent.
 */
@Serializable
data class SignInRewardInfoRsp(
  val goldsAmount: Long = 0, // 乐豆数量
  val avatar: String = "", // 签到头像
  val infos: List<RewardInfo>, // 奖励列表
) : java.io.Serializable
