/*
 * Holds the app configuration decoded from the appConfig endpoint. It is @Serializable for kotlinx
 * JSON decoding and also java.io.Serializable, so it can go through Java serialization.
 */
package com.ry.main.data

import com.obreren.common.data.PayMethodType
import com.obreren.common.data.PayShowStatus
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.HolidayStyle
import kotlinx.serialization.Serializable

/**
 * Only inReview and customerServiceDesc lack defaults, so decoding fails if either is missing from
 * the JSON; every other field falls back to its default.
 */
@Serializable
data class AppConfigRsp(
    val giftList: List<ChatGift> = emptyList(), // 后台配置的礼物列表
    val intimacyGiftList: List<ChatGift> = emptyList(), // 后台配置的亲密礼物列表
    val inReview: Boolean, // 审核模式
    val customerService: Long = 10000, // 官方客服uid
    val customerServiceDesc: String, // 客服自定义相关的文案
    val holidayStyle: HolidayStyle? = null, // 客户端主题样式
    val defaultPayType: Int = PayMethodType.WechatPay.no, // 默认的充值方式
    val defaultPayShowStatus: Int = PayShowStatus.AllShow.status, // 对应不同的充值界面显示状态
    val userInfoList: List<String> = listOf(), // 资料领取界面需要设置的相关信息
    val domain: List<DomainData> = emptyList(),
    val domainSwitchWay: Long = 0,  // 域名切换方式
    val activityType: String = ""
) : java.io.Serializable
