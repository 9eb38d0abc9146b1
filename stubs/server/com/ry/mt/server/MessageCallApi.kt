// Stands in for the backend's endpoints of the message module's calls, matching, video show, online reminder and
// gifts (com.ry.message.api.MessageService), answered from the server replacement's State. Random matching
// really pairs two users who match at the same time; gifts and assists cost the sender's gold.
package com.ry.mt.server

import java.time.LocalDate
import java.time.ZoneId

/** A room of the random call match: [ownerId] waits in it until a user of the other gender is put in with him. */
class MatchRoom(val roomId: String, val ownerId: Long, val rtcType: Int, val token: String, val from: String) {
    var lastBeat = System.currentTimeMillis()
    var peerId: Long? = null
}

/** A heartbeat-match task: [kind] "greet" counts greetings sent today, "call" calls started today. */
class HeartbeatTask(val title: String, val rewards: List<String>, val kind: String, val target: Int)

/** A video of the video-show feed. */
class VideoShow(val id: Long, val userId: Long, val videoUrl: String, val cover: String) {
    val likes = LinkedHashSet<Long>()
}

/** A gift the call room offers during a paid video call: from [triggerSecond] to [endSecond] of the call. */
class AssistGift(
    val giftId: Long, val free: Boolean, val triggerSecond: Long, val endSecond: Long,
    val giftNum: Int = 1, val remark: String = "",
)

/** Something in a user's backpack: [kind] 1 a gift (can be given), 2 a prop (can't). [seen] once listed. */
class BackpackItem(val id: Long, val userId: Long, val kind: Int, val giftId: Long, val title: String, val img: String, var nums: Int) {
    var seen = false
}

/** How long a waiting match room lives without a heartbeat. */
private const val MATCH_BEAT_TIMEOUT = 15_000L

/** The code the app answers with "reply to those waiting first" (it opens the message tab's no-response page). */
private const val UNREPLIED_FIRST = 120026

internal fun ApiServer.messageCallService() {

    // --- random call match ---

    post("user/match_info") { req ->
        val user = req.user
        val state = req.state
        val rtcType = req.int("rtcType")
        linkedMapOf(
            "chargeDesc" to matchChargeDesc(state, rtcType),
            "avatars" to state.accounts.values
                .filter { it.gender != user.gender && it.token.isNotEmpty() && it.avatar.isNotEmpty() && !state.isBlocked(user.userId, it.userId) }
                .take(10).map { it.avatar },
        )
    }

    post("user/start_match") { req ->
        val user = req.user
        val state = req.state
        val rtcType = req.int("rtcType")
        if (rtcType != 1 && rtcType != 2) fail(Codes.BAD_REQUEST, "不支持的通话类型")
        val price = state.matchPrices[rtcType] ?: 0L
        // only a man pays for a matched call (a woman is paid)
        if (price > 0 && user.gender == 1 && user.rechargeGold + user.freeGold < price) {
            val recharged = state.orders.values.any { it.userId == user.userId && it.paid }
            if (recharged) fail(Codes.RECHARGE_REMIND, "余额不足，请充值") else fail(FIRST_RECHARGE_REMIND, "首充优惠，充值后即可匹配")
        }
        val now = System.currentTimeMillis()
        state.matchRooms.values.removeAll { it.ownerId == user.userId && it.peerId == null }
        val waiting = state.matchRooms.values.firstOrNull {
            it.peerId == null && it.rtcType == rtcType && now - it.lastBeat < MATCH_BEAT_TIMEOUT &&
                state.account(it.ownerId)?.gender.let { g -> g != null && g != user.gender } &&
                !state.isBlocked(it.ownerId, user.userId) && !state.isBlocked(user.userId, it.ownerId)
        }
        val room = if (waiting != null) {
            waiting.peerId = user.userId
            state.calls += CallRoom(waiting.roomId, waiting.ownerId, user.userId, rtcType, "match", waiting.token)
            state.touchSession(waiting.ownerId, user.userId)
            waiting
        } else {
            MatchRoom(state.nextId("match"), user.userId, rtcType, state.randomHex(), req.stringOrNull("from") ?: "")
                .also { state.matchRooms[it.roomId] = it; matchWaiting(state, user, rtcType) }
        }
        linkedMapOf(
            "token" to room.token,
            "roomId" to room.roomId,
            "ownerId" to room.ownerId,
            "chargeDesc" to matchChargeDesc(state, rtcType),
            "freeVideoSecond" to if (rtcType == 2 && user.freeVideo) user.freeVideoSecond else 0L,
            "rtcType" to rtcType,
        )
    }

    // the waiting user's heartbeat: keeps the room open; false once it was matched or closed
    post("user/matching") { req ->
        val user = req.user
        val room = req.state.matchRooms[req.string("roomId")] ?: fail(Codes.BAD_REQUEST, "匹配已结束")
        if (room.ownerId != user.userId && room.peerId != user.userId) fail(Codes.BAD_REQUEST, "匹配已结束")
        room.lastBeat = System.currentTimeMillis()
        room.peerId == null
    }

    // --- heartbeat match ---

    post("chatup/heartbeat_match/info") { req ->
        val user = req.user
        val state = req.state
        val others = state.accounts.values.filter { it.gender != user.gender && it.registered && !state.isBlocked(user.userId, it.userId) }
        linkedMapOf(
            "matchNum" to others.count { it.userId in state.heartbeatMatching },
            "speed" to heartbeatSpeed(state, user),
            "matchStatus" to if (user.userId in state.heartbeatMatching) 1 else 0,
            "matchUserNum" to state.heartbeatMatching.size.toLong(),
            "userDataList" to others.map { linkedMapOf("avatar" to it.avatar, "nickname" to it.nickname) },
        )
    }

    post("chatup/heartbeat_match/start") { req ->
        req.state.heartbeatMatching += req.user.userId
        heartbeatMatchStarted(req.state, req.user)
        heartbeatChange(req.state, req.user)
    }

    post("chatup/heartbeat_match/stop") { req ->
        req.state.heartbeatMatching -= req.user.userId
        heartbeatChange(req.state, req.user)
    }

    post("user/query_match_user_task") { req ->
        val user = req.user
        val state = req.state
        linkedMapOf("taskVOList" to state.heartbeatTasks.map {
            val done = taskDone(state, user, it)
            linkedMapOf("title" to it.title, "rewardsType" to it.rewards, "hasCompleteness" to done, "hasReceive" to done)
        })
    }

    // --- video show ---

    post("user/video_show/index_list") { req ->
        val user = req.user
        val state = req.state
        val page = req.intOrNull("page") ?: 1
        val size = req.intOrNull("size") ?: 30
        val first = req.longOrNull("videoShowId")
        val shows = state.videoShows
            .filter { it.userId != user.userId && !state.isBlocked(user.userId, it.userId) && !state.isBlocked(it.userId, user.userId) }
            .sortedByDescending { it.id == first }
        shows.drop((page - 1).coerceAtLeast(0) * size).take(size).map { showRow(state, user, it) }
    }

    // one of the target user's video shows, picked at random (none: empty data)
    post("user/video_show/random") { req ->
        req.state.videoShows.filter { it.userId == req.long("targetUserId") }.randomOrNull()?.let { showRow(req.state, req.user, it) } ?: emptyMap<String, Any>()
    }

    // toggles the user's like
    post("user/video_show/like") { req ->
        val user = req.user
        val show = req.state.videoShows.firstOrNull { it.id == req.long("id") } ?: fail(Codes.BAD_REQUEST, "视频已删除")
        if (!show.likes.remove(user.userId)) show.likes += user.userId
        linkedMapOf("myLike" to (user.userId in show.likes), "likeCnt" to show.likes.size)
    }

    // --- who is online ---

    post("chatup/online/notice/users") { req -> onlineToGreet(req.state, req.user).map { onlineUser(it) } }

    // greets everyone of the list at once
    post("chatup/online/notice") { req ->
        val user = req.user
        val state = req.state
        val waiting = state.greetings.filter { it.toUserId == user.userId }.map { it.fromUserId }.distinct()
            .filter { from -> state.greetings.none { it.fromUserId == user.userId && it.toUserId == from } }
        if (waiting.isNotEmpty()) fail(UNREPLIED_FIRST, "还有${waiting.size}位用户在等你回复，请先回复")
        val targets = onlineToGreet(state, user)
        if (targets.isEmpty()) fail(Codes.BAD_REQUEST, "暂无在线用户")
        val now = System.currentTimeMillis()
        targets.forEach {
            state.greetings += Greeting(user.userId, it.userId, now)
            state.touchSession(user.userId, it.userId)
        }
        true
    }

    // --- in-call assist ---

    post("user/video_view") { req ->
        val user = req.user
        val state = req.state
        val roomId = req.string("roomId")
        val call = state.calls.lastOrNull { it.roomId == roomId } ?: fail(Codes.BAD_REQUEST, "通话已结束")
        if (user.userId != call.ownerId && user.userId != call.toUserId) fail(Codes.BAD_REQUEST, "通话已结束")
        val price = callPrice(state, call)
        val payer = state.account(call.ownerId)!!
        val free = user.userId != call.ownerId || price <= 0 || (call.type == 2 && payer.freeVideo)
        linkedMapOf(
            "freeCall" to free,
            "callSecond" to if (free) 0 else ((payer.rechargeGold + payer.freeGold) * 60 / price).toInt(),
            "videoGiftConfigs" to if (free) emptyList() else state.assistGifts.mapNotNull { a ->
                val gift = state.gifts.firstOrNull { it.id == a.giftId } ?: return@mapNotNull null
                linkedMapOf(
                    "free" to a.free, "triggerSecond" to a.triggerSecond, "endSecond" to a.endSecond,
                    "giftId" to gift.id, "giftName" to gift.title, "picUrl" to gift.picUrl, "giftNum" to a.giftNum,
                    "svga" to gift.svga, "remark" to a.remark, "price" to gift.price.toLong() * a.giftNum,
                    "isAssist" to ((roomId to gift.id) in state.assisted),
                )
            },
        )
    }

    post("user/give_assist_gift") { req ->
        val user = req.user
        val state = req.state
        val roomId = req.string("roomId")
        val target = otherUser(req, req.long("targetUserId"))
        val call = state.calls.lastOrNull { it.roomId == roomId } ?: fail(Codes.BAD_REQUEST, "通话已结束")
        if (setOf(call.ownerId, call.toUserId) != setOf(user.userId, target.userId)) fail(Codes.BAD_REQUEST, "通话已结束")
        val giftId = req.long("giftId")
        val assist = state.assistGifts.firstOrNull { it.giftId == giftId } ?: fail(Codes.BAD_REQUEST, "礼物不存在")
        if ((roomId to giftId) in state.assisted) fail(Codes.BAD_REQUEST, "已经助力过了")
        if (!assist.free) {
            val gift = state.gifts.first { it.id == giftId }
            state.payGold(user, gift.price.toLong() * assist.giftNum, "赠送礼物")
            repeat(assist.giftNum) { state.giftRecords += Triple(user.userId, target.userId, giftId) }
        }
        state.assisted += roomId to giftId
        true
    }

    // "assist for love" at the end of the paid time: buys the recharge-assist package for the call with the target
    post("user/loveAssist") { req ->
        val user = req.user
        val target = otherUser(req, req.long("targetUserId"))
        val state = req.state
        if (state.calls.none { setOf(it.ownerId, it.toUserId) == setOf(user.userId, target.userId) }) fail(Codes.BAD_REQUEST, "通话已结束")
        state.payGold(user, state.loveAssistPrice, "爱心助力")
        state.loveAssists += user.userId to target.userId
        true
    }

    // --- backpack ---

    post("user/backpack_list") { req ->
        val items = req.state.backpacks.filter { it.userId == req.user.userId && it.nums > 0 }
        val answer = linkedMapOf(
            "gifts" to items.filter { it.kind == 1 }.map { backpackItem(it) },
            "props" to items.filter { it.kind == 2 }.map { backpackItem(it) },
        )
        items.forEach { it.seen = true }
        answer
    }

    post("user/backpack_red_dot") { req ->
        val unseen = req.state.backpacks.filter { it.userId == req.user.userId && it.nums > 0 && !it.seen }
        linkedMapOf("gift" to unseen.any { it.kind == 1 }, "prop" to unseen.any { it.kind == 2 })
    }

    post("user/give_backpack_gift") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("toUserId"))
        val nums = req.int("nums")
        val item = state.backpacks.firstOrNull { it.id == req.long("backpackId") && it.userId == user.userId } ?: fail(Codes.BAD_REQUEST, "背包里没有这个礼物")
        if (item.kind != 1) fail(Codes.BAD_REQUEST, "道具不能赠送")
        if (nums <= 0 || item.nums < nums) fail(Codes.BAD_REQUEST, "背包礼物数量不足")
        item.nums -= nums
        repeat(nums) { state.giftRecords += Triple(user.userId, target.userId, item.giftId) }
        giftGiven(state, user, target, item.title, nums)
        state.touchSession(user.userId, target.userId)
        true
    }
}

/**
 * A gift sent in a chat or call (the IM gift message): costs the sender the gift's price times [num] in gold
 * (State.payGold), and is recorded as given. Fails with [Codes.RECHARGE_REMIND] when the gold is short.
 */
fun State.giveGift(fromUserId: Long, toUserId: Long, giftId: Long, num: Int) {
    val from = account(fromUserId) ?: fail(Codes.BAD_REQUEST, "用户不存在")
    val gift = gifts.firstOrNull { it.id == giftId } ?: fail(Codes.BAD_REQUEST, "礼物不存在")
    payGold(from, gift.price.toLong() * num, "赠送礼物")
    repeat(num) { giftRecords += Triple(fromUserId, toUserId, giftId) }
    account(toUserId)?.let { giftGiven(this, from, it, gift.title, num) }
}

private const val FIRST_RECHARGE_REMIND = 120018

private fun matchChargeDesc(state: State, rtcType: Int): String {
    val price = state.matchPrices[rtcType] ?: 0L
    return if (price > 0) "匹配成功后${price}金币/分钟" else "匹配免费"
}

/** What a minute of [call] costs its caller. */
internal fun callPrice(state: State, call: CallRoom): Long {
    if (state.matchRooms.containsKey(call.roomId)) return state.matchPrices[call.type] ?: 0L
    val target = state.account(call.toUserId) ?: return 0L
    return if (call.type == 1) target.voiceDeductionGolds else target.videoDeductionGolds
}

private fun startOfToday(): Long = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

private fun taskDone(state: State, user: Account, task: HeartbeatTask): Boolean {
    val today = startOfToday()
    val count = when (task.kind) {
        "greet" -> state.greetings.count { it.fromUserId == user.userId && it.time >= today }
        "call" -> state.calls.count { it.ownerId == user.userId }
        else -> 0
    }
    return count >= task.target
}

/** 1 at the start; 3 more for each done task that rewards acceleration. */
private fun heartbeatSpeed(state: State, user: Account): Int {
    val accelerations = state.heartbeatTasks.count { "1" in it.rewards && taskDone(state, user, it) }
    return if (accelerations == 0) 1 else 3 * accelerations
}

private fun heartbeatChange(state: State, user: Account) = linkedMapOf(
    "matchStatus" to if (user.userId in state.heartbeatMatching) 1 else 0,
    "speed" to heartbeatSpeed(state, user),
    "matchUserNum" to state.heartbeatMatching.size.toLong(),
    "completenessTask" to (state.heartbeatTasks.isNotEmpty() && state.heartbeatTasks.all { taskDone(state, user, it) }),
)

/** Online users of the other gender the user has not greeted today. */
private fun onlineToGreet(state: State, user: Account): List<Account> {
    val today = startOfToday()
    return state.accounts.values.filter { other ->
        other.gender != user.gender && other.token.isNotEmpty() && other.registered &&
            !state.isBlocked(user.userId, other.userId) && !state.isBlocked(other.userId, user.userId) &&
            state.greetings.none { it.fromUserId == user.userId && it.toUserId == other.userId && it.time >= today }
    }
}

private fun onlineUser(a: Account) = linkedMapOf(
    "userId" to a.userId, "avatar" to a.avatar, "nickname" to a.nickname, "age" to a.age,
    "lastOnlineTime" to "", "online" to 1,
)

private fun backpackItem(it: BackpackItem) = linkedMapOf(
    "backpackId" to it.id, "nums" to it.nums, "img" to it.img, "title" to it.title, "backpackType" to it.kind,
)

private fun showRow(state: State, user: Account, show: VideoShow): Map<String, Any> {
    val owner = state.account(show.userId)!!
    return linkedMapOf(
        "videoShowId" to show.id,
        "realAvatarAuthState" to owner.realAvatarAuthState,
        "videoUrl" to show.videoUrl,
        "videoCover" to show.cover,
        "nickname" to owner.nickname,
        "userId" to owner.userId,
        "avatar" to owner.avatar,
        "age" to owner.age,
        "online" to if (owner.token.isNotEmpty()) 1 else 0,
        "myLike" to (user.userId in show.likes),
        "likeCnt" to show.likes.size,
        "city" to owner.city,
        "chargeDesc" to if (owner.videoDeductionGolds > 0) "${owner.videoDeductionGolds}金币/分钟" else "免费",
    )
}
