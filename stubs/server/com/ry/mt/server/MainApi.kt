// Stands in for the backend's endpoints of the app's MainService (com.ry.main.api.MainService): entering the app,
// the home tab (headlines, friends data, search, girls' quick accost), the popularity tab and the app config,
// answered from the server replacement's State.
package com.ry.mt.server

import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId

internal fun ApiServer.mainService() {

    post("user/enter_app") { req ->
        val user = req.user
        val state = req.state
        val city = URLDecoder.decode(req.header("city") ?: "", "UTF-8")
        state.enterApps += EnterApp(user.userId, city, req.longOrNull("numberOfStarts") ?: 0, req.longOrNull("numberOfLoginStarts") ?: 0)
        if (city.isNotEmpty()) user.city = city
        enteredApp(user)
        linkedMapOf(
            "userRecallData" to state.recalls[user.userId]?.let { (icon, resource) -> linkedMapOf("iconUrl" to icon, "resourceUrl" to resource) },
            "hd" to linkedMapOf("invite" to state.app.hiddenInvite, "unlockContact" to state.app.hiddenUnlockContact),
            "quickReplyVOList" to state.quickReplies[user.userId].orEmpty(),
            "withdrawal" to state.app.withdrawal,
            "giftList" to state.gifts.filter { !it.intimacy }.map { gift(it) },
            "isOpenYouthMode" to (user.userId in state.youthMode),
        )
    }

    post("wallet/golds_balance") { req ->
        val user = req.user
        linkedMapOf("goldsAmount" to user.rechargeGold, "goldsFreeAmount" to user.freeGold)
    }

    post("user/activity/complete") { req ->
        val (activity, task) = req.state.reminds[req.user.userId] ?: (false to false)
        linkedMapOf("activityRemind" to activity, "taskRemind" to task)
    }

    // An invite code is the inviter's user id; it can be bound once.
    post("user/bind_invite") { req ->
        val user = req.user
        val code = req.string("inviteCode").trim()
        if (user.bindInviteCode.isNotEmpty()) fail(Codes.BAD_REQUEST, "已绑定过邀请码")
        val inviter = code.toLongOrNull()?.let { req.state.account(it) } ?: fail(Codes.BAD_REQUEST, "邀请码不存在")
        if (inviter.userId == user.userId) fail(Codes.BAD_REQUEST, "不能绑定自己的邀请码")
        user.bindInviteCode = code
        true
    }

    post("user/invite_info") { req ->
        val user = req.user
        val code = user.userId.toString()
        linkedMapOf(
            "inviteCode" to code,
            "invitePoster" to req.state.app.invitePosters,
            "inviteLink" to url + "h5/invite?code=" + code,
            "content" to req.state.app.inviteContent,
        )
    }

    // Latest first, with the sender's current avatar.
    post("user/toutiao/list") { req ->
        req.state.headlines.sortedByDescending { it.time }.take(20).map {
            linkedMapOf("senderAvatar" to (req.state.account(it.senderId)?.avatar ?: ""), "content" to it.content)
        }
    }

    // How a woman answers the men who greet her: the share of them she greeted back, 1 (best) .. 5 (worst).
    post("user/friends/data") { req ->
        val user = req.user
        val greeters = req.state.greetings.filter { it.toUserId == user.userId }.map { it.fromUserId }.toSet()
        val answered = req.state.greetings.filter { it.fromUserId == user.userId && it.toUserId in greeters }.map { it.toUserId }.toSet()
        val rate = if (greeters.isEmpty()) 0.5 else answered.size.toDouble() / greeters.size
        val level = when {
            rate >= 0.8 -> 1
            rate >= 0.6 -> 2
            rate >= 0.4 -> 3
            rate >= 0.2 -> 4
            else -> 5
        }
        linkedMapOf("dataLevel" to level)
    }

    // Another user's public profile by id; an empty profile (userId 0) when there is none to show.
    post("user/search") { req ->
        val user = req.user
        val target = req.long("targetUserId").let { req.state.account(it) }
        if (target == null || target.userId == user.userId || !target.registered || req.state.isBlocked(target.userId, user.userId)) {
            linkedMapOf<String, Any?>()
        } else {
            req.state.userBasic(target) - setOf("token", "imSign")
        }
    }

    // For a woman: the signed-in men she hasn't greeted today, and her greeting texts and voices.
    post("user/query_chatup_man") { req ->
        val user = req.user
        val state = req.state
        val today = LocalDate.now()
        val greetedToday = state.greetings.filter { it.fromUserId == user.userId && day(it.time) == today }.map { it.toUserId }.toSet()
        val men = state.accounts.values.filter {
            it.gender == 1 && it.registered && it.token.isNotEmpty() && it.userId !in greetedToday &&
                !state.isBlocked(it.userId, user.userId) && !state.isBlocked(user.userId, it.userId)
        }.take(9)
        val mine = state.chatUps.filter { it.userId == user.userId }
        linkedMapOf(
            "userList" to men.map { linkedMapOf("userId" to it.userId, "nickname" to it.nickname, "avatar" to it.avatar) },
            "chatUpText" to mine.filter { it.type == 1 }.map { linkedMapOf("id" to it.id, "text" to it.content) },
            "chatUpVoice" to mine.filter { it.type == 2 }.map { linkedMapOf("id" to it.id) },
        )
    }

    // Greets each man with one of her texts and voices. While someone who greeted her is left unanswered: 120026.
    post("chatup/quick_say_hello_batch") { req ->
        val user = req.user
        val state = req.state
        val text = req.long("chatUpTextId")
        val voice = req.long("chatUpVoiceId")
        if (state.chatUps.none { it.id == text && it.userId == user.userId && it.type == 1 }) fail(Codes.BAD_REQUEST, "搭讪文本不存在")
        if (state.chatUps.none { it.id == voice && it.userId == user.userId && it.type == 2 }) fail(Codes.BAD_REQUEST, "搭讪语音不存在")
        val targets = req.longs("targetUserIds").ifEmpty { fail(Codes.BAD_REQUEST, "缺少参数 targetUserIds") }.map { otherUser(req, it) }
        val greeters = state.greetings.filter { it.toUserId == user.userId }.map { it.fromUserId }.toSet()
        val answered = state.greetings.filter { it.fromUserId == user.userId }.map { it.toUserId }.toSet()
        if ((greeters - answered).isNotEmpty()) fail(UNANSWERED_GREETINGS, "还有人在等你回复，先去回复吧")
        val now = System.currentTimeMillis()
        targets.filter { !state.isBlocked(it.userId, user.userId) }.forEach {
            state.greetings += Greeting(user.userId, it.userId, now)
            state.touchSession(user.userId, it.userId)
        }
        true
    }

    post("user/pneumatic/list") { req ->
        req.user
        req.state.pneumatic.map { (title, lines) ->
            linkedMapOf("title" to title, "contentList" to lines.map { linkedMapOf("content" to it) })
        }
    }

    // Asked at every start, signed in or not: records the device headers.
    post("user/start_app") { req ->
        req.state.appStarts += listOf("androidId", "oaid", "umId", "ua", "channel", "versionName").associateWith { req.header(it) }
        true
    }

    // Asked before sign-in too.
    post("user/open") { req ->
        val app = req.state.app
        linkedMapOf(
            "giftList" to req.state.gifts.filter { !it.intimacy }.map { gift(it) },
            "intimacyGiftList" to req.state.gifts.filter { it.intimacy }.map { gift(it) },
            "inReview" to app.inReview,
            "customerService" to app.customerService,
            "customerServiceDesc" to app.customerServiceDesc,
            "holidayStyle" to app.holidayStyle,
            "defaultPayType" to app.defaultPayType,
            "defaultPayShowStatus" to app.defaultPayShowStatus,
            "userInfoList" to app.userInfoList,
            "domain" to app.standbyHosts.map { (api, h5) -> linkedMapOf("api" to api, "h5" to h5) },
            "domainSwitchWay" to app.domainSwitchWay,
            "activityType" to app.activityType,
        )
    }
}

/** quick_say_hello_batch: someone who greeted the user is still waiting for an answer */
internal const val UNANSWERED_GREETINGS = 120026

private fun gift(g: Gift) =
    linkedMapOf("id" to g.id, "picUrl" to g.picUrl, "price" to g.price, "remark" to "", "title" to g.title, "svga" to g.svga)

private fun day(millis: Long): LocalDate = java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
