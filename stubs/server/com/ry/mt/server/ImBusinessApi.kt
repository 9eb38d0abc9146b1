// Stands in for the backend's IM business messages: on its events (an order paid, entering the app, a call started,
// a match waiting, a gift given, a review done, a call billed...) the backend sends the user a silent custom IM
// message whose JSON the app's BusinessMessageParser reads (businessID = one of BusinessConstance's types). Here they
// go through the IM replacement from the silent system account; only the user signed in to IM receives them.
package com.ry.mt.server

import com.google.gson.GsonBuilder
import com.tencent.imsdk.v2.V2TIMManager
import java.time.LocalDate
import java.time.ZoneId

/** The silent system account the business messages come from (the app never shows its conversation). */
const val SILENT_IM_ID = "110"

private val gson = GsonBuilder().disableHtmlEscaping().create()

/** Sends [userId] the business message [businessId] with [fields], if that user is the one signed in to IM. */
fun sendBusinessMessage(userId: Long, businessId: String, fields: Map<String, Any?>) {
    val im = V2TIMManager.getInstance()
    if (im.loginUser != userId.toString()) return
    val json = gson.toJson(linkedMapOf<String, Any?>("businessID" to businessId) + fields)
    val msg = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())
    msg.isExcludedFromUnreadCount = true
    msg.isExcludedFromLastMessage = true
    im.deliverMessage(SILENT_IM_ID, null, null, null, msg)
}

private fun online(state: State, except: Account): List<Account> =
    state.accounts.values.filter { it.userId != except.userId && it.token.isNotEmpty() }

private fun gold(user: Account) = linkedMapOf(
    "gold" to user.rechargeGold + user.freeGold, "freeGold" to user.freeGold, "rechargeGold" to user.rechargeGold,
)

/** The user's gold balance changed. */
fun accountChanged(user: Account) = sendBusinessMessage(user.userId, "account_change", gold(user))

// --- money ---

/** A paid order (State.markPaid): its gold reaches the account; the app hears the new balance and a success notice. */
internal fun orderPaid(state: State, order: Order) {
    val user = state.account(order.userId) ?: return
    val pack = state.goldPackages.firstOrNull { it.id == order.packageId && (order.kind == "golds" || order.kind == "card") }
    val content = if (pack != null) {
        user.rechargeGold += pack.golds
        user.freeGold += if (pack.packageType == 1) 0 else pack.giveGold
        accountChanged(user)
        "充值成功，${pack.golds + if (pack.packageType == 1) 0 else pack.giveGold}金币已到账"
    } else {
        "支付成功"
    }
    sendBusinessMessage(user.userId, "recharge_success_tips", mapOf("content" to content))
}

// --- entering the app: the day's sign board, the new-user offer, the recall offer, the match guide ---

internal fun ApiServer.enteredApp(user: Account) {
    val state = state
    val days = state.signIns[user.userId].orEmpty()
    if (state.signInRewards.isNotEmpty() && LocalDate.now() !in days) {
        val row = signedInRow(days)
        sendBusinessMessage(user.userId, "sign_in", linkedMapOf(
            "signInDays" to row,
            "infos" to state.signInRewards.mapIndexed { i, gold ->
                linkedMapOf("days" to i + 1, "desc" to "${gold}金币", "hasSignIn" to (i < row % state.signInRewards.size))
            },
        ))
    }
    val pack = state.newUserPackages.firstOrNull()
    if (pack != null && state.userBasic(user)["showNewUserCharge"] == true) {
        sendBusinessMessage(user.userId, "new_user_recharge", pack.offer(isPayed = false))
    }
    state.recalls[user.userId]?.let { (poster, resource) ->
        val answered = state.greetings.filter { it.fromUserId == user.userId }.map { it.toUserId }.toSet()
        val waiting = state.greetings.filter { it.toUserId == user.userId && it.fromUserId !in answered }
            .map { it.fromUserId }.distinct().mapNotNull { state.account(it) }
        sendBusinessMessage(user.userId, "user_recall", linkedMapOf(
            "imageUrl" to poster, "title" to if (waiting.isEmpty()) "欢迎回来" else "有${waiting.size}位用户在等你回复", "resourceUrl" to resource,
            "infos" to waiting.map { linkedMapOf("userId" to it.userId, "avatar" to it.avatar, "nickname" to it.nickname) },
        ))
    }
    // a man who never called: the speed-match guide with the women online
    val women = online(state, user).filter { it.gender != user.gender && it.registered && !state.isBlocked(it.userId, user.userId) }
    if (user.gender == 1 && women.isNotEmpty() && state.calls.none { it.ownerId == user.userId } && state.speedGuided.add(user.userId)) {
        sendBusinessMessage(user.userId, "speed_matching_guide_dialog", linkedMapOf(
            "buttonType" to 1,
            "userBaseDetails" to women.take(5).map { linkedMapOf("userId" to it.userId, "nickname" to it.nickname, "avatar" to it.avatar, "gender" to it.gender) },
        ))
    }
}

/** Days signed in one after another up to yesterday. */
private fun signedInRow(days: Set<LocalDate>): Int {
    var day = LocalDate.now().minusDays(1)
    var row = 0
    while (day in days) { row++; day = day.minusDays(1) }
    return row
}

/** The day's sign-in reward: free gold, shown as a red packet. */
internal fun signedIn(state: State, user: Account) {
    if (state.signInRewards.isEmpty()) return
    val days = state.signIns[user.userId].orEmpty()
    val reward = state.signInRewards[signedInRow(days) % state.signInRewards.size]
    user.freeGold += reward
    accountChanged(user)
    sendBusinessMessage(user.userId, "red_package", linkedMapOf(
        "title" to "签到奖励", "content" to reward.toString(), "unit" to "金币", "desc" to "已存入钱包",
    ))
}

// --- greetings and tasks ---

/** After a greeting: a heartbeat task just done (its target reached with this one) has its reward to collect. */
internal fun ApiServer.greeted(user: Account) {
    val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val count = state.greetings.count { it.fromUserId == user.userId && it.time >= today }
    state.heartbeatTasks.filter { it.kind == "greet" && it.target == count }.forEach {
        sendBusinessMessage(user.userId, "task_receive_remind", linkedMapOf(
            "topTitle" to "任务完成", "centerText" to "「${it.title}」奖励待领取", "buttonText" to "去领取", "resourceUrl" to url + "h5/task",
        ))
    }
}

// --- calls ---

/** A party's signalling to the silent account (the callee refuses: action 3): the other party of the room hears it. */
internal fun callSignalled(state: State, from: Account, roomId: String?, action: Int) {
    val room = state.calls.firstOrNull { it.roomId == roomId } ?: return
    val other = if (from.userId == room.ownerId) room.toUserId else room.ownerId
    sendBusinessMessage(other, "signaling_call", linkedMapOf("action" to action, "roomId" to room.roomId, "callType" to room.type))
}

/** A call started (user/start_call): the callee is invited (signalling action 1) until the invite expires. */
internal fun callStarted(state: State, room: CallRoom, price: Long) {
    val caller = state.account(room.ownerId) ?: return
    val callee = state.account(room.toUserId) ?: return
    sendBusinessMessage(callee.userId, "signaling_call", linkedMapOf(
        "action" to 1, "roomId" to room.roomId, "callType" to room.type, "ownerId" to caller.userId.toString(),
        "userId" to caller.userId.toString(), "nickname" to caller.nickname, "avatar" to caller.avatar,
        "charge" to price.toString(), "token" to room.token, "expireTime" to System.currentTimeMillis() / 1000 + 60,
        "freeVideoSecond" to if (room.type == 2 && caller.freeVideo) caller.freeVideoSecond else 0L, "videoShow" to callee.videoShow,
    ))
}

/** A match waits for a peer (user/start_match): the users of the other gender online may grab it. */
internal fun matchWaiting(state: State, user: Account, rtcType: Int) {
    state.snatchOffers.removeAll { it.first == user.userId }
    state.snatchOffers += user.userId to rtcType
    online(state, user).filter { it.gender != user.gender && !state.isBlocked(user.userId, it.userId) }.forEach {
        sendBusinessMessage(it.userId, "rtc_match", mapOf("rtcType" to rtcType))
    }
}

/** A user started the heartbeat match: the users of the other gender online get a card to call them. */
internal fun heartbeatMatchStarted(state: State, user: Account) {
    online(state, user).filter { it.gender != user.gender && !state.isBlocked(user.userId, it.userId) }.forEach {
        sendBusinessMessage(it.userId, "call_matching", linkedMapOf(
            "callType" to 1, "targetUserId" to user.userId, "nickname" to user.nickname, "avatar" to user.avatar,
            "online" to 1, "realAvatarAuthState" to user.realAvatarAuthState,
            "basicInfo" to listOf(if (user.gender == 2) "女" else "男", if (user.age > 0) "${user.age}岁" else "").filter { it.isNotEmpty() }.joinToString(" "),
            "tips" to "${user.nickname}想和你语音",
        ))
    }
}

/** Bills a minute of a connected call (what the backend's call timer does): the payer's gold, time left and reminder. */
fun ApiServer.billCallMinute(roomId: String) = synchronized(state) {
    val call = state.calls.lastOrNull { it.roomId == roomId } ?: error("no call $roomId")
    val payer = state.account(call.ownerId) ?: error("no user ${call.ownerId}")
    val price = callPrice(state, call)
    if (price <= 0) return@synchronized
    val fromRecharge = minOf(payer.rechargeGold, price)
    payer.rechargeGold -= fromRecharge
    payer.freeGold = maxOf(0L, payer.freeGold - (price - fromRecharge))
    accountChanged(payer)
    val seconds = (payer.rechargeGold + payer.freeGold) * 60 / price
    sendBusinessMessage(payer.userId, "call_surplus_duration", linkedMapOf("type" to 2, "callMinute" to seconds / 60, "callSecond" to seconds % 60))
    if (seconds < 60) {
        sendBusinessMessage(payer.userId, "call_recharge_remind", linkedMapOf(
            "content" to "余额不足，{0}秒后将自动挂断", "timestamp" to System.currentTimeMillis() + seconds * 1000,
        ))
        // a video call about to end: the love-assist package that keeps it going
        if (call.type == 2 && state.loveAssistPrice > 0) {
            sendBusinessMessage(payer.userId, "call_love_assist_dialog", linkedMapOf(
                "titlePic" to "", "packagePic" to "", "countdown" to seconds.toInt(),
                "isNeedRecharge" to (payer.rechargeGold + payer.freeGold < state.loveAssistPrice),
            ))
        }
    }
}

/** The backend's review closes a stream of a call ([type] 1 audio, 2 video) for both sides. */
fun ApiServer.closeCallStream(roomId: String, type: Int) = synchronized(state) {
    val call = state.calls.lastOrNull { it.roomId == roomId } ?: error("no call $roomId")
    listOf(call.ownerId, call.toUserId).forEach {
        sendBusinessMessage(it, "call_close_stream", linkedMapOf("roomId" to roomId, "callType" to type))
    }
}

// --- gifts: the headline everyone online sees ---

internal fun giftGiven(state: State, from: Account, to: Account, title: String, num: Int) {
    val text = "${from.nickname} 送给 ${to.nickname} ${num}个$title"
    state.headlines += Headline(from.userId, text, System.currentTimeMillis())
    state.accounts.values.filter { it.token.isNotEmpty() }.forEach {
        sendBusinessMessage(it.userId, "index_tips", mapOf("text" to text))
    }
}

// --- the operator's actions ---

/** Publishes a new app version: the users online are told at once. */
fun ApiServer.publishVersion(version: AppVersion) = synchronized(state) {
    state.latestVersion = version
    state.accounts.values.filter { it.token.isNotEmpty() }.forEach {
        sendBusinessMessage(it.userId, "version_update_check", linkedMapOf(
            "title" to version.title, "content" to version.content, "force" to version.force, "versionName" to version.versionName,
            "downloadUrl" to version.downloadUrl, "browserDownload" to version.browserDownload,
        ))
    }
}

/** A warning to a user who broke the rules. */
fun ApiServer.warn(userId: Long, title: String, desc: String) = synchronized(state) {
    state.account(userId) ?: error("no user $userId")
    sendBusinessMessage(userId, "warning_remind", linkedMapOf("title" to title, "desc" to desc))
}

/** The review of a real-avatar photo (user/register_submit_real_avatar): passed (2) or failed (3). */
fun ApiServer.reviewRealAvatar(userId: Long, passed: Boolean) = synchronized(state) {
    val user = state.account(userId) ?: error("no user $userId")
    user.realAvatarAuthState = if (passed) 2 else 3
    sendBusinessMessage(userId, "info_change", linkedMapOf("realAvatarAuthState" to user.realAvatarAuthState, "freeVideo" to user.freeVideo))
}
