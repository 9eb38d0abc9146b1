/*
 * Response data for entering a chat; kotlinx.serialization decodes it, and java.io.Serializable
 * lets the object itself be serialized as well.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

/**
 * Every field except profileCard has a default, so an absent key takes that default; block is the
 * only field that can change after construction.
 */
@Serializable
class EnterChatRsp(
    val profileCard: ProfileCard?,
    val intimacyVal: Float = 0f,
    val intimacyLevel: Int = 0,
    var block: Boolean = false,//主动拉黑使用
    val stealth: Boolean = false,//隐身
    val msgCardNum: Int = 0, //留言墙牌子剩余数量
    val unlockContact: Boolean = false,//是否强制解锁通讯
    val loveLockIcon:String = "", //精力透支图片
    val hitOnMe: Boolean = true//被动拉黑使用
) : java.io.Serializable
