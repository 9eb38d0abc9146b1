// Stands in for the backend's endpoints of the message main tab and its tab pages (com.ry.message: MainMessage,
// NoResponse, Intimacy and CallRecord tabs), answered from the server replacement's State.
package com.ry.mt.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun ApiServer.messageTabService() {

    // The new-user package offer of the message tab: only while the user may still buy it.
    post("pay/new_user_dialog/v3") { req ->
        val user = req.user
        val state = req.state
        if (state.userBasic(user)["showNewUserCharge"] != true) fail(Codes.BAD_REQUEST, "暂无新人礼包")
        val pack = state.newUserPackages.firstOrNull() ?: fail(Codes.BAD_REQUEST, "暂无新人礼包")
        val payed = state.orders.values.any { it.userId == user.userId && it.kind == "newuser" && it.paid }
        pack.offer(payed)
    }

    // Users who greeted me and were not greeted back since, latest first.
    post("user/un_reply_list") { req ->
        val user = req.user
        val state = req.state
        val waiting = state.greetings.filter { it.toUserId == user.userId }
            .groupBy { it.fromUserId }
            .mapValues { (_, list) -> list.maxOf { it.time } }
            .filter { (from, time) -> state.greetings.none { it.fromUserId == user.userId && it.toUserId == from && it.time >= time } }
            .filter { (from, _) -> !state.isBlocked(user.userId, from) }
            .entries.sortedByDescending { it.value }
            .mapNotNull { state.account(it.key) }
        page(req, waiting).map {
            linkedMapOf("userId" to it.userId, "nickname" to it.nickname, "avatar" to it.avatar, "text" to "向你打了招呼")
        }
    }

    // Online users of the other gender (signed in), for the empty tab pages.
    post("user/online/recommend/list") { req ->
        val user = req.user
        val state = req.state
        state.accounts.values
            .filter { it.userId != user.userId && it.registered && it.gender != user.gender && it.token.isNotEmpty() }
            .filter { !state.isBlocked(user.userId, it.userId) && !state.isBlocked(it.userId, user.userId) }
            .take(10)
            .map { linkedMapOf("userId" to it.userId, "avatar" to it.avatar, "nickname" to it.nickname, "age" to it.age, "lastOnlineTime" to "", "online" to 1) }
    }

    // Intimacy: 0.1°C per gold of the gifts given between the two users; only those of at least 0.1°C.
    post("user/intimacy_list") { req ->
        val user = req.user
        val state = req.state
        val prices = state.gifts.associate { it.id to it.price }
        val totals = HashMap<Long, Long>()
        for ((sender, receiver, giftId) in state.giftRecords) {
            val other = when (user.userId) {
                sender -> receiver
                receiver -> sender
                else -> continue
            }
            totals[other] = (totals[other] ?: 0L) + (prices[giftId] ?: 0)
        }
        val users = totals.filter { it.value > 0 && !state.isBlocked(user.userId, it.key) }
            .entries.sortedByDescending { it.value }
            .mapNotNull { e -> state.account(e.key)?.let { it to e.value / 10.0 } }
        page(req, users).map { (it, intimacy) ->
            linkedMapOf(
                "userId" to it.userId, "avatar" to it.avatar, "nickname" to it.nickname, "introduction" to it.introduction,
                "realAvatarAuthState" to it.realAvatarAuthState, "intimacyVal" to intimacy,
                "online" to if (it.token.isNotEmpty()) 1 else 0,
            )
        }
    }

    // Call records: the latest call with each user, latest first.
    post("user/rtc_record") { req ->
        val user = req.user
        val state = req.state
        val latest = LinkedHashMap<Long, CallRoom>()
        for (room in state.calls.reversed()) {
            val other = when (user.userId) {
                room.ownerId -> room.toUserId
                room.toUserId -> room.ownerId
                else -> continue
            }
            if (other !in latest && !state.isBlocked(user.userId, other)) latest[other] = room
        }
        val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
        page(req, latest.entries.toList()).mapNotNull { (other, room) ->
            val account = state.account(other) ?: return@mapNotNull null
            val end = state.callEnds[room.roomId]
            linkedMapOf(
                "userId" to account.userId, "avatar" to account.avatar, "nickname" to account.nickname,
                "realAvatarAuthState" to account.realAvatarAuthState, "online" to if (account.token.isNotEmpty()) 1 else 0,
                "rtcType" to room.type,
                "callDuration" to (end?.let { "%02d:%02d".format(it.second / 60, it.second % 60) } ?: "未接通"),
                "lastCloseTime" to (end?.let { format.format(Date(it.first)) } ?: ""),
            )
        }
    }
}

/** The page the request asks for (page from 1, size). */
private fun <T> page(req: ApiRequest, all: List<T>): List<T> {
    val page = (req.intOrNull("page") ?: 1).coerceAtLeast(1)
    val size = (req.intOrNull("size") ?: 30).coerceAtLeast(1)
    return all.drop((page - 1) * size).take(size)
}
