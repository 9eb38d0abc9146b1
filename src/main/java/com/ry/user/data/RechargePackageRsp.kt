/*
 * Response that splits packages into card and gold lists, each empty when absent.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class RechargePackageRsp(
    // 周卡套餐（packageType == 1）
    val cardPackages: List<GoldPackageRsp> = emptyList(),
    // 金币套餐
    val goldsPackages: List<GoldPackageRsp> = emptyList(),
)
