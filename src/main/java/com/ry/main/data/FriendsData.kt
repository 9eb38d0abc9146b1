package com.ry.main.data

import kotlinx.serialization.Serializable

/**
 * 交友数据
 */
@Serializable
class FriendsData(
    val dataLevel: Int = 0, // 1优 2良 3中 4差 5极差
)
