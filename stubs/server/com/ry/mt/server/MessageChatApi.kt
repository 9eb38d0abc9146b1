// Stands in for the backend's endpoints of the 1-to-1 chat (com.ry.message.api.MessageService): entering a chat,
// quick reply texts, intimacy, the love lock (a woman's contact a man unlocks with gold), the income rule, stealth
// and the user-recall offer, answered from the server replacement's State.
package com.ry.mt.server

/** A user's own quick reply text; [status] as the app's AuthState: 1 review, 2 passed, 3 failed. */
class QuickReplyText(val id: Long, val userId: Long, val text: String, var status: Int)

/** An intimacy level reached at [value]; [rewardImg] is what upgrading to it gives. */
class IntimacyLevel(val level: Int, val name: String, val value: Long, val privilegeIcon: String = "", val rewardImg: String = "")

class ChatRules {
    var loveLockPrice = 0L
    var loveLockIcon = ""
    var loveLockRuleLink = ""
    var incomeRule = ""
}

private const val REVIEW = 1
private const val PASSED = 2
private const val FAILED = 3
private const val MAN = 1

/** A text with a run of 5+ digits looks like a contact: it fails review. */
private val CONTACT_LIKE = Regex("\\d{5,}")

internal fun ApiServer.messageChatService() {

    // type 0: all of mine (the manage page); type 1: those usable in a chat (passed review).
    post("user/query_quick_reply_text") { req ->
        val user = req.user
        val type = req.intOrNull("type") ?: 0
        req.state.quickReplyTexts.filter { it.userId == user.userId && (type == 0 || it.status == PASSED) }.map { quickReply(it) }
    }

    post("user/add_quick_reply_text") { req ->
        val user = req.user
        val state = req.state
        val text = (req.stringOrNull("text") ?: "").trim()
        if (text.isEmpty()) fail(Codes.BAD_REQUEST, "快捷回复内容不能为空")
        if (text.length > 30) fail(Codes.BAD_REQUEST, "快捷回复不能超过30个字")
        if (state.quickReplyTexts.any { it.userId == user.userId && it.text == text }) fail(Codes.BAD_REQUEST, "该快捷回复已存在")
        // fails review at once (not kept): the app shows its review-failed notice
        if (CONTACT_LIKE.containsMatchIn(text)) return@post Tips("内容疑似包含联系方式，请修改后重新提交", quickReply(QuickReplyText(0, user.userId, text, FAILED)))
        val item = QuickReplyText(state.nextNumber(), user.userId, text, REVIEW)
        state.quickReplyTexts += item
        quickReply(item)
    }

    post("user/del_quick_reply_text") { req ->
        val user = req.user
        val id = req.long("id")
        if (!req.state.quickReplyTexts.removeIf { it.id == id && it.userId == user.userId }) fail(Codes.BAD_REQUEST, "快捷回复不存在")
        true
    }

    post("user/enter_session") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("targetUserId"))
        when (state.closedAccounts[target.userId]) {
            1105 -> fail(1105, "该用户已注销")
            1106 -> fail(1106, "该用户已被封禁")
        }
        val intimacy = state.intimacy(user.userId, target.userId)
        val p = state.profile(target.userId)
        val (woman, man) = couple(user, target)
        val lockShown = woman != null && man != null && state.profile(woman.userId).contact.isNotEmpty()
        linkedMapOf(
            "profileCard" to linkedMapOf(
                "online" to if (target.token.isNotEmpty()) 1 else 0,
                "lastOnlineTime" to "",
                "age" to target.age,
                "height" to p.height,
                "weight" to p.weight,
                "location" to target.city,
                "mobileAuthState" to target.mobileAuthState,
                "realAvatarAuthState" to target.realAvatarAuthState,
                "realNameAuthState" to target.realNameAuthState,
                "education" to p.education,
                "occupation" to p.occupation,
                "hometown" to p.hometown,
                "albums" to p.albums,
            ),
            "intimacyVal" to intimacy.toFloat(),
            "intimacyLevel" to level(state, intimacy)?.level.orZero(),
            "block" to state.isBlocked(user.userId, target.userId),
            "stealth" to ((user.userId to target.userId) in state.stealths),
            "msgCardNum" to (state.msgCards[user.userId] ?: 0),
            "loveLockIcon" to if (lockShown) state.chatRules.loveLockIcon else "",
            "hitOnMe" to !state.isBlocked(target.userId, user.userId),
        )
    }

    post("user/relation_settings") { req ->
        val user = req.user
        val target = otherUser(req, req.long("targetUserId"))
        val key = user.userId to target.userId
        if (req.boolOrNull("stealth") == true) req.state.stealths += key else req.state.stealths -= key
        true
    }

    post("user/intimacy/info/v2") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("targetUserId"))
        val intimacy = state.intimacy(user.userId, target.userId)
        val current = level(state, intimacy)
        val next = state.intimacyLevels.firstOrNull { it.value > intimacy }
        val (woman, _) = couple(user, target)
        linkedMapOf(
            "intimacyLevel" to current?.level.orZero(),
            "intimacyLevelName" to (current?.name ?: ""),
            "maxIntimacyLevel" to (next == null),
            "upgradeIntimacyVal" to ((next?.value ?: intimacy) - intimacy).toString(),
            "intimacyVal" to intimacy.toString(),
            "nextIntimacyLevelVal" to (next?.value ?: intimacy).toString(),
            "intimacyConfigVOs" to state.intimacyLevels.map { linkedMapOf("level" to it.level, "privilegeIcon" to it.privilegeIcon) },
            "loveLockConfig" to woman?.let {
                linkedMapOf(
                    "icon" to state.chatRules.loveLockIcon,
                    "title" to "亲密度Lv${state.profile(it.userId).loveLockLevel}可解锁联系方式",
                    "ruleDesc" to "爱情锁规则",
                    "ruleLink" to state.chatRules.loveLockRuleLink,
                )
            },
        )
    }

    post("user/intimacy/upgrade/package") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("targetUserId"))
        val current = level(state, state.intimacy(user.userId, target.userId)) ?: fail(Codes.BAD_REQUEST, "还没有亲密度等级")
        linkedMapOf("level" to current.level, "content" to current.rewardImg, "ruleDesc" to "与${target.nickname}的亲密度升至Lv${current.level}")
    }

    post("user/chatRule") { req ->
        req.user
        linkedMapOf("content" to req.state.chatRules.incomeRule)
    }

    post("user/intimacy/love_lock/info") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("targetUserId"))
        val (woman, man) = couple(user, target)
        if (woman == null || man == null) fail(Codes.BAD_REQUEST, "仅异性之间可解锁联系方式")
        val lock = state.profile(woman.userId)
        val unlocked = (man.userId to woman.userId) in state.loveLockUnlocks
        val levelOk = level(state, state.intimacy(man.userId, woman.userId))?.level.orZero() >= lock.loveLockLevel
        // 1 may unlock / invite, 2 unlocked, 3 contact missing, 0 level not reached
        val status = when {
            unlocked -> 2
            lock.contact.isEmpty() -> 3
            levelOk -> 1
            else -> 0
        }
        linkedMapOf(
            "loveLockIcon" to state.chatRules.loveLockIcon,
            "price" to state.chatRules.loveLockPrice,
            "unlockLevel" to lock.loveLockLevel,
            "contact" to if (unlocked || user.userId == woman.userId) lock.contact else "",
            "ruleLink" to state.chatRules.loveLockRuleLink,
            "ruleDesc" to "亲密度达到Lv${lock.loveLockLevel}后可解锁对方的联系方式",
            if (user.userId == man.userId) "manView" to linkedMapOf("status" to status) else "womanView" to linkedMapOf("status" to status),
        )
    }

    post("user/love_lock/unlock") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("targetUserId"))
        val (woman, man) = couple(user, target)
        if (woman == null || man?.userId != user.userId) fail(Codes.BAD_REQUEST, "仅男用户可解锁联系方式")
        val lock = state.profile(woman.userId)
        if ((man.userId to woman.userId) in state.loveLockUnlocks) fail(Codes.BAD_REQUEST, "已解锁")
        if (lock.contact.isEmpty()) fail(Codes.BAD_REQUEST, "对方还未填写联系方式")
        if (level(state, state.intimacy(man.userId, woman.userId))?.level.orZero() < lock.loveLockLevel) fail(Codes.BAD_REQUEST, "亲密度等级不足")
        val price = state.chatRules.loveLockPrice
        state.payGold(user, price, "解锁联系方式")
        state.loveLockUnlocks += man.userId to woman.userId
        true
    }

    post("user/love_lock/notice/unlock") { req ->
        val user = req.user
        val target = otherUser(req, req.long("targetUserId"))
        val (woman, man) = couple(user, target)
        if (woman?.userId != user.userId || man == null) fail(Codes.BAD_REQUEST, "仅女用户可邀请解锁")
        req.state.loveLockInvites += woman.userId to man.userId
        true
    }

    post("user/love_lock/notice/complete_contact") { req ->
        val user = req.user
        val target = otherUser(req, req.long("targetUserId"))
        req.state.contactInvites += user.userId to target.userId
        true
    }

    // The recall offer set up for the user (State.recalls), with the users who greeted them and wait for an answer.
    post("user/user_recall_task_tips") { req ->
        val user = req.user
        val state = req.state
        val (poster, resource) = state.recalls[user.userId] ?: fail(Codes.BAD_REQUEST, "暂无召回活动")
        val answered = state.greetings.filter { it.fromUserId == user.userId }.map { it.toUserId }.toSet()
        val waiting = state.greetings.filter { it.toUserId == user.userId && it.fromUserId !in answered }
            .map { it.fromUserId }.distinct().mapNotNull { state.account(it) }
        linkedMapOf(
            "imageUrl" to poster,
            "title" to if (waiting.isEmpty()) "欢迎回来" else "有${waiting.size}位用户在等你回复",
            "resourceUrl" to resource,
            "infos" to waiting.map { linkedMapOf("userId" to it.userId, "avatar" to it.avatar, "nickname" to it.nickname) },
        )
    }
}

private fun quickReply(q: QuickReplyText) = linkedMapOf("id" to q.id, "text" to q.text, "status" to q.status)

private fun level(state: State, intimacy: Long): IntimacyLevel? = state.intimacyLevels.lastOrNull { intimacy >= it.value }

private fun Int?.orZero(): Int = this ?: 0

/** (the woman, the man) of two users, or nulls when they are not a man and a woman. */
private fun couple(a: Account, b: Account): Pair<Account?, Account?> = when {
    a.gender == MAN && b.gender != MAN -> b to a
    b.gender == MAN && a.gender != MAN -> a to b
    else -> null to null
}
