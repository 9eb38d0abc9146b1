package com.ry.main.data

import kotlinx.serialization.Serializable

/**
 * 备用域名组
 */
@Serializable
data class DomainData(
    val api: String = "", // 接口域名
    val h5: String = "" // H5域名
) : java.io.Serializable
