package com.ry.main.data

import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.HiddenConfig
import com.obreren.common.data.entity.UserRecallData
import kotlinx.serialization.Serializable

/**
 * 进入app上报的返回
 */
@Serializable
class EnterAppRsp(
    val userRecallData: UserRecallData? = null, // 召回活动
    val hd: HiddenConfig = HiddenConfig(), // 隐藏功能配置
    val quickReplyVOList: List<String> = emptyList(), // 快捷回复
    val withdrawal: Int = 1, // 提现
    val giftList: List<ChatGift> = emptyList(), // 聊天礼物
    val isOpenYouthMode: Boolean = false, // 是否开启了青少年模式
)
