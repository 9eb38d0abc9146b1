// Stands in for the backend's endpoints that the message part's global popups and floats call (hang-up reason,
// greeting a batch of users, greeting old friends, grabbing a match), answered from the server replacement's State.
package com.ry.mt.server

internal fun ApiServer.messageGlobalService() {

    // A reason for hanging up a call the caller took part in.
    post("user/hangUp/reason") { req ->
        val user = req.user
        val roomId = req.string("roomId")
        val reason = req.string("reason").trim()
        val room = req.state.calls.firstOrNull { it.roomId == roomId } ?: fail(Codes.BAD_REQUEST, "通话不存在")
        if (user.userId != room.ownerId && user.userId != room.toUserId) fail(Codes.BAD_REQUEST, "不是你的通话")
        if (reason.isEmpty()) fail(Codes.BAD_REQUEST, "请填写挂断原因")
        req.state.hangupReasons += Triple(user.userId, roomId, reason)
        true
    }

    // Greets each of the given users (quick accost, reply to recalled users).
    post("chatup/say_hello_batch") { req -> greetAll(req) }

    // Greets old friends (heartbeat-match task).
    post("chatup/send_old_user_text") { req -> greetAll(req) }

    // Takes the oldest match still waiting to be grabbed and opens a call room with its matcher.
    post("user/grab_match") { req ->
        val user = req.user
        val state = req.state
        val offer = state.snatchOffers.firstOrNull { (matcher, _) ->
            matcher != user.userId && !state.isBlocked(matcher, user.userId) && !state.isBlocked(user.userId, matcher)
        } ?: fail(Codes.BAD_REQUEST, "手慢了，已被别人抢走")
        state.snatchOffers.remove(offer)
        val matcher = state.account(offer.first) ?: fail(Codes.BAD_REQUEST, "用户不存在")
        val type = if (offer.second == 2) 2 else 1
        val room = CallRoom(state.nextId("room"), matcher.userId, user.userId, type, "grab_match", state.randomHex())
        state.calls += room
        state.touchSession(matcher.userId, user.userId)
        val price = if (type == 1) user.voiceDeductionGolds else user.videoDeductionGolds
        linkedMapOf(
            "token" to room.token,
            "roomId" to room.roomId,
            "ownerId" to matcher.userId,
            "chargeDesc" to price.toString(),
            "nickname" to matcher.nickname,
            "avatar" to matcher.avatar,
            "rtcType" to type,
        )
    }
}

private fun greetAll(req: ApiRequest): Boolean {
    val user = req.user
    val state = req.state
    val ids = req.longs("targetUserIds").distinct().ifEmpty { fail(Codes.BAD_REQUEST, "请选择要打招呼的人") }
    val targets = ids.map { otherUser(req, it) }.filter { !state.isBlocked(it.userId, user.userId) }
    if (targets.isEmpty()) fail(Codes.BAD_REQUEST, "对方拒绝了你的招呼")
    val now = System.currentTimeMillis()
    targets.forEach {
        state.greetings += Greeting(user.userId, it.userId, now)
        state.touchSession(user.userId, it.userId)
    }
    return true
}
