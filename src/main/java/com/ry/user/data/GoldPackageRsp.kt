package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the response decode as 0 or "".
 */
@Serializable
data class GoldPackageRsp (
    val packageType:Int = 0, //套餐类型
    val id:Long = 0, //ID
    val golds:Int = 0, //金币数
    val content:String = "", //价格说明
    val price:Int = 0, //价格
    val tag:String = "", //标签
    val chatNums :Int = 0,//聊天条数
    val videoSeconds:Int = 0,//通话时长
    val rechargeGold:Int = 0,//体验金
    val giveGold:Int = 0,//赠送
    val totalGolds:Int = 0,//总价值
    val packageInfoIcon:String = "", //切换套餐背景图
)
