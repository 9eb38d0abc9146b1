package com.ry.blind.data

import kotlinx.serialization.Serializable

/**
 * 群相册类
 * @param name 群组名称
 * @param albums 这个群包含的相册
 */
@Serializable
open class GroupAlbums(
    var name: String = "群相册",
    var albums: List<String> = emptyList()
) : java.io.Serializable
