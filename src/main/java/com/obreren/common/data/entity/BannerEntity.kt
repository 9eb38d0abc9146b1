package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

/**
 * 轮播图
 */
@Serializable
data class BannerEntity(
    val bannerImg: String = "",
    val link: String = "",                          // type 1: 路由路径, type 2: 网页地址
    val type: Int = 0,                              // 1: app 内页面, 2: 内置浏览器
    val data: Map<String, String>? = null,          // 路由参数
)
