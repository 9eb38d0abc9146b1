package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

/**
 * 下单结果，用于调起支付
 */
@Serializable
data class PayOrderRsp(
    // 微信支付
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val nonceStr: String = "",
    val timestamp: String = "",
    val sign: String = "",
    // 支付宝 app 支付
    val orderStr: String = "",
    // 支付宝 h5 支付
    val wapUrl: String = "",
    val type: Int = 1,                              // 1: app 支付, 2: h5 支付
)
