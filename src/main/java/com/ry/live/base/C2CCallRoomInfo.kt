/*
 * Serializable record of one call room: its ids, type, both participants, charge, token and
 * timing; isCaller is true when the local user's userId equals ownerId.
 */
package com.ry.live.base

import java.io.Serializable

data class C2CCallRoomInfo(

    // 房间号
    var roomId: String = "",
    // 调用方,可能是C端或者是主播
    var ownerId: String = "",

    // 聊天室类型
    var roomType: RoomType = RoomType.AUDIO_CALL,
    // 自己信息
    var self: LiveUser,

    // 对方信息
    var other: LiveUser,

    // 收费项目
    var charge: String = "",

    // 房间Token
    var token: String = "",

    // 房间创建时间
    var createTime: Long = 0,

    // 免费时间 秒
    var freeVideoSecond: Long = 0,

    // 通话展示资源
    val videoShow: String = ""

) : Serializable {
    val isCaller: Boolean get() = self.userId == ownerId
}
