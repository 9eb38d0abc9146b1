package com.ry.dynamic.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 动态评论的数据模型。
 */
@Serializable
@Parcelize
class DynamicComment(
    var commentId: Long = 0,
    var dynamicId: Long = 0,
    var pId: Long = 0,
    var userId: Long = 0,
    var avatar: String = "",
    var nickname: String = "",
    var content: String = "",
    var time: String = "",
    var childCnt: Long = 0,
    var myLike: Boolean = false,
) : Parcelable
