// Stands in for the backend's profile endpoints of the app's UserService (com.ry.user.api.UserService): profiles
// and their editing, albums, labels, the contact "love lock", follows, visitors, user search, the recommend and
// nearby lists, sign-in records, inviter and friend binding. Answered from the server replacement's State.
package com.ry.mt.server

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

internal fun ApiServer.userProfileService() {

    // A profile: the caller's own (userId 0 or their own id) or another user's; viewing another user records a visit.
    post("user/profile") { req ->
        val user = req.user
        val state = req.state
        val id = req.longOrNull("userId")?.takeIf { it > 0 } ?: user.userId
        val target = state.account(id) ?: fail(Codes.BAD_REQUEST, "用户不存在")
        if (target.userId != user.userId) state.visits += Visit(user.userId, target.userId, System.currentTimeMillis())
        profileOf(state, user, target)
    }

    post("user/profile_progress") { req -> progressOf(req.state, req.user) }

    // Changes the fields sent; texts shown to others (nickname, signature, self-introduction) go to review first.
    post("user/update_profile") { req ->
        val user = req.user
        val p = req.state.profile(user.userId)
        val body = req.body
        for ((key, value) in body.entrySet()) {
            if (value.isJsonNull) continue
            when (key) {
                "avatar" -> user.avatar = value.asString
                "nickname" -> p.nicknameIn = value.asString
                "introduction" -> p.introductionIn = value.asString
                "birthday" -> user.birthday = value.asString
                "education" -> p.education = value.asString
                "occupation" -> p.occupation = value.asString
                "school" -> p.school = value.asString
                "hometown" -> p.hometown = value.asString
                "height" -> p.height = value.asInt
                "weight" -> p.weight = value.asInt
                "income" -> p.income = value.asInt
                "emotionalState" -> p.emotionalState = value.asInt
                "hasHouse" -> p.hasHouse = value.asInt
                "hasCar" -> p.hasCar = value.asInt
                "selfIntroduction" -> {
                    val intro = value.asJsonObject
                    val text = intro.get("selfIntroduction")?.asString ?: ""
                    if (text.length < 30) fail(Codes.BAD_REQUEST, "自我介绍不能少于30个字")
                    p.selfIntroductionIn = text
                    p.selfIntroductionPictureIn = intro.get("picture")?.asString ?: ""
                }
            }
        }
        progressOf(req.state, user)
    }

    // The recorded voice introduction, in review until approved.
    post("user/submit_real_voice") { req ->
        val p = req.state.profile(req.user.userId)
        p.voiceInReviewUrl = req.string("voiceUrl")
        p.voiceInReviewDuration = req.long("voiceDuration")
        if (p.voiceInReviewDuration !in 3_000..15_000) fail(Codes.BAD_REQUEST, "语音时长需在3-15秒") // in ms, as the app records it
        true
    }

    // The body is the list of album URLs itself (at most 9).
    post("user/edit_albums") { req ->
        val urls = req.json.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: fail(Codes.BAD_REQUEST, "缺少相册")
        if (urls.size > 9) fail(Codes.BAD_REQUEST, "最多上传9张照片")
        req.state.profile(req.user.userId).albums = urls.toMutableList()
        true
    }

    post("user/query_label") { req ->
        val mine = req.state.profile(req.user.userId).labels
        req.state.labels.map { (id, text) -> linkedMapOf("id" to id, "wordText" to text, "isAdded" to (id in mine)) }
    }

    post("user/add_user_label") { req ->
        val ids = req.longs("labelList")
        if (ids.any { id -> req.state.labels.none { it.first == id } }) fail(Codes.BAD_REQUEST, "标签不存在")
        req.state.profile(req.user.userId).labels = ids.toMutableList()
        true
    }

    post("user/get_love_lock") { req ->
        val p = req.state.profile(req.user.userId)
        linkedMapOf("contact" to p.contact, "loveLockLevel" to p.loveLockLevel)
    }

    post("user/set_love_lock/level") { req ->
        val level = req.int("level")
        if (level !in 1..10) fail(Codes.BAD_REQUEST, "等级不正确")
        req.state.profile(req.user.userId).loveLockLevel = level
        true
    }

    // A 6-digit code for the contact number; the app reads it back (as for the login code).
    post("user/gen_contact_verification_code") { req ->
        val contact = req.string("contact")
        if (!contact.matches(Regex("1\\d{10}"))) fail(Codes.BAD_REQUEST, "手机号格式不正确")
        val code = "%06d".format((0 until 1_000_000).random())
        req.state.contactCodes[req.user.userId to contact] = code
        mapOf("verificationCode" to code)
    }

    post("user/set_love_lock/contact") { req ->
        val contact = req.string("contact")
        val code = req.string("verificationCode")
        if (req.state.contactCodes[req.user.userId to contact] != code) fail(Codes.BAD_REQUEST, "验证码错误")
        req.state.contactCodes.remove(req.user.userId to contact)
        req.state.profile(req.user.userId).contact = contact
        true
    }

    // Asks the target to fill in a contact: recorded as a greeting-like request.
    post("user/invite_set_contact") { req ->
        val target = otherUser(req, req.long("targetUserId"))
        req.state.contactInvites += req.user.userId to target.userId
        true
    }

    post("user/follow") { req ->
        val target = otherUser(req, req.long("userId"))
        if (req.state.isBlocked(target.userId, req.user.userId)) fail(Codes.BAD_REQUEST, "对方已将你拉黑")
        req.state.follows.getOrPut(req.user.userId) { LinkedHashSet() }.add(target.userId)
        true
    }

    post("user/cancel_follow") { req ->
        val target = otherUser(req, req.long("userId"))
        req.state.follows[req.user.userId]?.remove(target.userId)
        true
    }

    // type 1: whom I follow; 2: who follows me. Latest first.
    post("user/follow_list") { req ->
        val user = req.user
        val state = req.state
        val ids = when (req.int("type")) {
            1 -> state.follows[user.userId].orEmpty().reversed()
            2 -> state.follows.filter { (follower, followed) -> follower != user.userId && user.userId in followed }.keys.toList()
            else -> fail(Codes.BAD_REQUEST, "type 不正确")
        }
        page(req, ids.mapNotNull { state.account(it) }).map { listItemOf(state, user, it) + ("relation" to relationOf(state, user.userId, it.userId)) }
    }

    // type 1: who saw me; 2: whom I saw. One line per user, at the latest visit.
    post("user/visitors_list") { req ->
        val user = req.user
        val state = req.state
        val type = req.int("type")
        val latest = state.visits
            .filter { if (type == 1) it.userId == user.userId else it.visitorId == user.userId }
            .sortedByDescending { it.time }
            .distinctBy { if (type == 1) it.visitorId else it.userId }
        val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
        page(req, latest).mapNotNull { v ->
            state.account(if (type == 1) v.visitorId else v.userId)?.let { listItemOf(state, user, it) + ("visitTime" to format.format(Date(v.time))) }
        }
    }

    // Users whose nickname (or id) contains the name.
    post("user/search_name") { req ->
        val user = req.user
        val state = req.state
        val name = req.string("name").trim()
        if (name.isEmpty()) fail(Codes.BAD_REQUEST, "请输入昵称")
        val found = state.accounts.values.filter {
            it.userId != user.userId && it.registered && !state.isBlocked(it.userId, user.userId) &&
                (it.nickname.contains(name) || it.userId.toString() == name)
        }
        page(req, found).map {
            val p = state.profile(it.userId)
            linkedMapOf(
                "userId" to it.userId, "avatar" to it.avatar, "nickname" to it.nickname, "city" to it.city,
                "notHometown" to if (p.hometown.isEmpty() || p.hometown == it.city) 0 else 1, "height" to p.height,
                "realAvatarAuthState" to it.realAvatarAuthState, "online" to if (it.token.isNotEmpty()) 1 else 0,
                "introduction" to it.introduction,
            )
        }
    }

    post("user/recommend_user") { req -> page(req, candidates(req)).map { recommendItemOf(req.state, req.user, it) } }

    // As recommend_user, restricted to the city of the caller's location (headers province/city, URL-encoded).
    post("user/near_user") { req ->
        val city = URLDecoder.decode(req.header("city") ?: "", "UTF-8")
        if (city.isEmpty()) fail(Codes.BAD_REQUEST, "无法获取位置")
        page(req, candidates(req).filter { it.city == city }).map { recommendItemOf(req.state, req.user, it) }
    }

    post("user/upload_location") { req ->
        val user = req.user
        user.longitude = req.string("longitude")
        user.latitude = req.string("latitude")
        req.header("city")?.let { user.city = URLDecoder.decode(it, "UTF-8") }
        true
    }

    // Signed in today, and the days signed in a row up to today (or yesterday).
    post("user/search_sign_in") { req ->
        val days = req.state.signIns[req.user.userId].orEmpty()
        linkedMapOf("hasSignIn" to (LocalDate.now() in days), "signInDays" to streak(days))
    }

    // The week of rewards: day n gives state.signInRewards[n-1] gold; the days of the current streak are done.
    post("user/search_sign_in_info") { req ->
        val user = req.user
        val days = req.state.signIns[user.userId].orEmpty()
        val done = streak(days) % 7
        linkedMapOf(
            "goldsAmount" to user.freeGold,
            "avatar" to user.avatar,
            "infos" to req.state.signInRewards.mapIndexed { i, gold ->
                linkedMapOf("days" to i + 1, "hasSignIn" to (i < done), "awardResourceUrl" to "", "awardNum" to gold)
            },
        )
    }

    // Binds the inviter by invite code (the inviter's user id), once.
    post("user/homeMe/bind_invite") { req ->
        val user = req.user
        val code = req.string("inviteCode").trim()
        if (user.bindInviteCode.isNotEmpty()) fail(Codes.BAD_REQUEST, "已绑定邀请人")
        val inviter = code.toLongOrNull()?.let { req.state.account(it) } ?: fail(Codes.BAD_REQUEST, "邀请码不存在")
        if (inviter.userId == user.userId) fail(Codes.BAD_REQUEST, "不能绑定自己")
        user.bindInviteCode = code
        true
    }

    // An application to bind a friend (by id) with photos; kept for review.
    post("user/apply_binding") { req ->
        val friend = otherUser(req, req.long("bindUserId"))
        val imgs = req.body.getAsJsonArray("imgs")?.map { it.asString }.orEmpty()
        if (imgs.isEmpty()) fail(Codes.BAD_REQUEST, "请上传照片")
        req.state.friendBindings += Triple(req.user.userId, friend.userId, imgs)
        true
    }

    // Gifts the user received, one line per gift with the count.
    post("user/gifts_record") { req ->
        val id = req.longOrNull("userId")?.takeIf { it > 0 } ?: req.user.userId
        req.state.giftRecords.filter { it.second == id }.groupBy { it.third }.mapNotNull { (giftId, list) ->
            req.state.gifts.firstOrNull { it.id == giftId }?.let {
                linkedMapOf("id" to it.id, "title" to it.title, "picUrl" to it.picUrl, "price" to it.price, "num" to list.size)
            }
        }
    }
}

/** The page asked for (page from 1, size) of [list]. */
private fun <T> page(req: ApiRequest, list: List<T>): List<T> {
    val page = (req.intOrNull("page") ?: 1).coerceAtLeast(1)
    val size = (req.intOrNull("size") ?: 30).coerceAtLeast(1)
    return list.drop((page - 1) * size).take(size)
}

/** 0 none, 1 I follow, 2 follows me, 3 mutual. */
private fun relationOf(state: State, me: Long, other: Long): Int =
    (if (state.isFollowing(me, other)) 1 else 0) + (if (state.isFollowing(other, me)) 2 else 0)

private fun streak(days: Set<LocalDate>): Int {
    var day = if (LocalDate.now() in days) LocalDate.now() else LocalDate.now().minusDays(1)
    var n = 0
    while (day in days) { n++; day = day.minusDays(1) }
    return n
}

/** Registered others of the filter (gender, age range, real-avatar auth), not blocking each other. */
private fun candidates(req: ApiRequest): List<Account> {
    val user = req.user
    val state = req.state
    val gender = req.intOrNull("gender")
    val ageBegin = req.intOrNull("ageBegin") ?: 0
    val ageEnd = req.intOrNull("ageEnd") ?: 200
    val realAvatar = req.intOrNull("realAvatarAuthState") ?: 0
    return state.accounts.values.filter {
        it.userId != user.userId && it.registered && (gender == null || it.gender == gender) && it.age in ageBegin..ageEnd &&
            (realAvatar == 0 || it.realAvatarAuthState == realAvatar) &&
            !state.isBlocked(it.userId, user.userId) && !state.isBlocked(user.userId, it.userId)
    }
}

private fun incomeText(i: Int) = listOf("5千以下", "5千-1万", "1万-2万", "2万-5万", "5万以上").getOrElse(i) { "" }

private fun listItemOf(state: State, me: Account, a: Account): Map<String, Any?> {
    val p = state.profile(a.userId)
    return linkedMapOf(
        "userId" to a.userId, "avatar" to a.avatar, "nickname" to (state.remarks[me.userId]?.get(a.userId) ?: a.nickname),
        "realAvatarAuthState" to a.realAvatarAuthState, "distance" to "", "city" to a.city, "gender" to a.gender, "age" to a.age,
        "education" to p.education, "occupation" to p.occupation, "income" to incomeText(p.income),
    )
}

private fun recommendItemOf(state: State, me: Account, a: Account): Map<String, Any?> =
    listItemOf(state, me, a) + linkedMapOf(
        "hitOnMe" to state.greetings.any { it.fromUserId == me.userId && it.toUserId == a.userId },
        "online" to if (a.token.isNotEmpty()) 1 else 0,
        "introduction" to a.introduction,
        "albums" to state.profile(a.userId).albums,
    )

private fun progressOf(state: State, a: Account): Map<String, Any?> {
    val p = state.profile(a.userId)
    val filled = listOf(
        a.avatar, a.nickname, a.birthday, a.introduction, p.education, p.occupation, p.school, p.hometown, p.contact,
        p.selfIntroduction, p.voiceUrl,
    ).count { it.isNotEmpty() } + listOf(p.height, p.weight).count { it > 0 } +
        listOf(p.income, p.emotionalState, p.hasHouse, p.hasCar).count { it >= 0 } + (if (p.albums.isEmpty()) 0 else 1)
    return linkedMapOf("totalProject" to 18, "completedProject" to filled.coerceAtMost(18), "contact" to p.contact)
}

private fun profileOf(state: State, me: Account, a: Account): Map<String, Any?> {
    val p = state.profile(a.userId)
    val self = me.userId == a.userId
    return linkedMapOf(
        "userId" to a.userId, "avatar" to a.avatar, "nickname" to a.nickname,
        "remark" to (state.remarks[me.userId]?.get(a.userId) ?: ""),
        "contact" to if (self) p.contact else "", "loveLockLevel" to p.loveLockLevel,
        "introduction" to a.introduction, "realAvatarAuthState" to a.realAvatarAuthState, "location" to a.city,
        "gender" to a.gender, "age" to a.age, "birthday" to a.birthday, "education" to p.education, "occupation" to p.occupation,
        "albums" to p.albums, "hitOnMe" to state.greetings.any { it.fromUserId == me.userId && it.toUserId == a.userId },
        "height" to p.height, "weight" to p.weight, "emotionalState" to p.emotionalState, "hasHouse" to p.hasHouse,
        "hasCar" to p.hasCar, "school" to p.school, "hometown" to p.hometown, "income" to p.income,
        "realNameAuthState" to a.realNameAuthState, "mobileAuthState" to a.mobileAuthState,
        "selfIntroduction" to if (p.selfIntroduction.isEmpty()) null else linkedMapOf("selfIntroduction" to p.selfIntroduction, "picture" to p.selfIntroductionPicture),
        "relation" to relationOf(state, me.userId, a.userId), "block" to state.isBlocked(me.userId, a.userId),
        "voiceUrl" to p.voiceUrl, "voiceDuration" to p.voiceDuration, "voiceAuthState" to if (p.voiceUrl.isEmpty()) 0 else 2,
        "voiceInReviewUrl" to if (self) p.voiceInReviewUrl else "", "voiceInReviewDuration" to if (self) p.voiceInReviewDuration else 0,
        "voiceInReviewAuthState" to if (self && p.voiceInReviewUrl.isNotEmpty()) 1 else 0,
        "nicknameStatus" to if (self && p.nicknameIn.isNotEmpty()) 1 else 0, "nicknameIn" to if (self) p.nicknameIn else "",
        "introductionStatus" to if (self && p.introductionIn.isNotEmpty()) 1 else 0, "introductionIn" to if (self) p.introductionIn else "",
        "selfIntroductionStatus" to if (self && p.selfIntroductionIn.isNotEmpty()) 1 else 0,
        "selfIntroductionIn" to if (self) p.selfIntroductionIn else "", "selfIntroductionPictureIn" to if (self) p.selfIntroductionPictureIn else "",
        "labelList" to state.labels.filter { it.first in p.labels }.map { (id, text) -> linkedMapOf("id" to id, "wordText" to text, "isAdded" to true) },
    )
}
