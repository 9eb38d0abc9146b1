// Stands in for the backend's settings endpoints of the app's SettingService (com.ry.setting.api.SettingService):
// blacklist, charge settings, function switches, personalization, quick-accost greetings, reports and the youth
// mode. Answered from the server replacement's State (the settings block, State.blacklists, State.chatUps, Account).
package com.ry.mt.server


/** A woman's charge settings besides her call prices (Account.voiceDeductionGolds / videoDeductionGolds). */
class ChargeSetting(var msgDeductionGolds: Long = 0, var enableVoice: Boolean = true, var enableVideo: Boolean = true)

/** A report of a user or of a post; [resources] are stored file URLs (pictures when [resourceType] 1, a video when 2). */
class Report(
    val reporterId: Long,
    val targetUserId: Long,
    val businessType: Int,
    val contentId: Long,
    val type: Int,
    val content: String,
    val resourceType: Int,
    val resources: List<String>,
    val time: Long,
)

/** The function switches by name, with what each is while unset. */
private val FEATURES = linkedMapOf("glods" to true, "wealth" to true, "hometown" to true, "giftRecord" to false, "showTouTiao" to true)

/** set_feature's type -> switch name (5 is the video-call do-not-disturb, kept on the account). */
private val FEATURE_TYPES = mapOf(1 to "wealth", 2 to "glods", 3 to "giftRecord", 4 to "hometown", 6 to "showTouTiao")

internal fun ApiServer.settingService() {

    // The caller's blocked users, the latest first, a page at a time.
    post("user/view_blacklist") { req ->
        val state = req.state
        val page = req.intOrNull("page") ?: 1
        val size = req.intOrNull("size") ?: 30
        val blocked = state.blacklists[req.user.userId].orEmpty().reversed().mapNotNull { state.account(it) }
        blocked.drop((page - 1).coerceAtLeast(0) * size).take(size).map {
            linkedMapOf("targetUserId" to it.userId, "gender" to it.gender, "avatar" to it.avatar, "nickname" to it.nickname, "createTime" to "")
        }
    }

    post("user/view_charge_settings") { req -> chargeSettings(req.state, req.user) }

    // One setting per call: msgDeductionGolds, enableVoice, voiceDeductionGolds, enableVideo or videoDeductionGolds.
    post("user/charge_settings") { req ->
        val user = req.user
        val state = req.state
        if (user.gender != 2) fail(Codes.BAD_REQUEST, "仅女用户可设置收费")
        val setting = state.chargeSettings.getOrPut(user.userId) { ChargeSetting() }
        when {
            req.has("msgDeductionGolds") -> setting.msgDeductionGolds = price(req, "msgDeductionGolds", state.messagePrices)
            req.has("voiceDeductionGolds") -> user.voiceDeductionGolds = price(req, "voiceDeductionGolds", state.callPrices)
            req.has("videoDeductionGolds") -> user.videoDeductionGolds = price(req, "videoDeductionGolds", state.callPrices)
            req.has("enableVoice") -> setting.enableVoice = req.boolOrNull("enableVoice")!!
            req.has("enableVideo") -> setting.enableVideo = req.boolOrNull("enableVideo")!!
            else -> fail(Codes.BAD_REQUEST, "缺少设置项")
        }
        true
    }

    post("user/get_feature") { req ->
        val mine = req.state.features[req.user.userId].orEmpty()
        FEATURES.mapValuesTo(LinkedHashMap()) { (name, default) -> mine[name] ?: default }
    }

    post("user/set_feature") { req ->
        val user = req.user
        val type = req.int("type")
        if (type == 5) {
            user.videoCallNotDisturb = req.boolOrNull("videoCallNotDisturb") ?: fail(Codes.BAD_REQUEST, "缺少参数 videoCallNotDisturb")
        } else {
            val name = FEATURE_TYPES[type] ?: fail(Codes.BAD_REQUEST, "未知的功能开关")
            req.state.features.getOrPut(user.userId) { HashMap() }[name] = req.boolOrNull(name) ?: fail(Codes.BAD_REQUEST, "缺少参数 $name")
        }
        true
    }

    post("user/personalization_settings") { req ->
        req.user.disablePersonalization = req.boolOrNull("disablePersonalization") ?: fail(Codes.BAD_REQUEST, "缺少参数 disablePersonalization")
        true
    }

    post("user/query_chatup_count") { req ->
        val (text, voice, image) = req.state.chatUpLimits
        linkedMapOf("textCnt" to text, "voiceCnt" to voice, "imageCnt" to image)
    }

    // The caller's greetings of one type (1 text, 2 voice, 3 image), oldest first.
    post("user/query_chatup_hello") { req ->
        val user = req.user
        val type = req.int("type")
        req.state.chatUps.filter { it.userId == user.userId && it.type == type }.map { chatUp(req.state, it) }
    }

    post("user/add_chatup_hello") { req ->
        val user = req.user
        val state = req.state
        val type = req.int("type")
        val content = when (type) {
            1 -> req.stringOrNull("text")?.trim().orEmpty().ifEmpty { fail(Codes.BAD_REQUEST, "招呼语不能为空") }
            2 -> storedFile(req, req.stringOrNull("voice").orEmpty())
            3 -> storedFile(req, req.stringOrNull("image").orEmpty())
            else -> fail(Codes.BAD_REQUEST, "未知的招呼语类型")
        }
        val limit = state.chatUpLimits.toList()[type - 1]
        if (state.chatUps.count { it.userId == user.userId && it.type == type } >= limit) fail(Codes.BAD_REQUEST, "最多可添加${limit}条")
        val chatUp = ChatUp((state.chatUps.maxOfOrNull { it.id } ?: 0) + 1, user.userId, type, content)
        state.chatUps += chatUp
        if (type == 2) state.chatUpDurations[chatUp.id] = req.longOrNull("voiceDuration") ?: 0L
        chatUp(state, chatUp)
    }

    post("user/del_chatup_hello") { req ->
        val user = req.user
        val id = req.long("id")
        if (!req.state.chatUps.removeAll { it.id == id && it.userId == user.userId }) fail(Codes.BAD_REQUEST, "招呼语不存在")
        req.state.chatUpDurations.remove(id)
        true
    }

    // A report needs a reason type and a description of at least 10 characters; its media must be stored files.
    post("user/report") { req ->
        val user = req.user
        val state = req.state
        val targetUserId = req.longOrNull("targetUserId") ?: 0L
        if (targetUserId > 0) otherUser(req, targetUserId)
        val type = req.int("type")
        if (type < 0) fail(Codes.BAD_REQUEST, "请选择举报类型")
        val content = req.stringOrNull("content")?.trim().orEmpty()
        if (content.length < 10) fail(Codes.BAD_REQUEST, "举报描述至少10个字")
        val resources = req.body.getAsJsonArray("reportResource")?.map { storedFile(req, it.asString) }.orEmpty()
        state.reports += Report(
            user.userId, targetUserId, req.intOrNull("businessType") ?: 0, req.longOrNull("contentId") ?: 0L, type, content,
            req.intOrNull("reportResourceType") ?: 0, resources, System.currentTimeMillis(),
        )
        true
    }

    // Opening sets the password (4 digits) that closing must give again.
    post("user/open_youth_mode") { req ->
        val user = req.user
        val password = req.string("password")
        if (!password.matches(Regex("\\d{4}"))) fail(Codes.BAD_REQUEST, "请输入4位数字密码")
        req.state.youthMode += user.userId
        req.state.youthPasswords[user.userId] = password
        true
    }

    post("user/close_youth_mode") { req ->
        val user = req.user
        if (user.userId !in req.state.youthMode) fail(Codes.BAD_REQUEST, "青少年模式未开启")
        if (req.string("password") != req.state.youthPasswords[user.userId]) fail(Codes.BAD_REQUEST, "密码错误")
        req.state.youthMode -= user.userId
        req.state.youthPasswords -= user.userId
        true
    }
}

private fun chargeSettings(state: State, user: Account): Map<String, Any?> {
    val setting = state.chargeSettings[user.userId] ?: ChargeSetting()
    fun desc(price: Long, unit: String) = if (price == 0L) "免费" else "$price$unit"
    fun options(prices: List<Long>, unit: String) = prices.map { linkedMapOf("price" to it, "desc" to desc(it, unit)) }
    return linkedMapOf(
        "remind" to "通话价格按分钟计算，私信价格按条计算",
        "msgDeductionGolds" to setting.msgDeductionGolds,
        "msgDeductionGoldsDesc" to desc(setting.msgDeductionGolds, "金币/条"),
        "msgDeductionGoldsCondition" to options(state.messagePrices, "金币/条"),
        "enableVoice" to setting.enableVoice,
        "voiceDeductionGolds" to user.voiceDeductionGolds,
        "voiceDeductionGoldsDesc" to desc(user.voiceDeductionGolds, "金币/分钟"),
        "voiceDeductionGoldsCondition" to options(state.callPrices, "金币/分钟"),
        "enableVideo" to setting.enableVideo,
        "videoDeductionGolds" to user.videoDeductionGolds,
        "videoDeductionGoldsDesc" to desc(user.videoDeductionGolds, "金币/分钟"),
        "videoDeductionGoldsCondition" to options(state.callPrices, "金币/分钟"),
    )
}

/** A price the request sets, which must be one of [allowed]. */
private fun price(req: ApiRequest, name: String, allowed: List<Long>): Long =
    req.long(name).also { if (it !in allowed) fail(Codes.BAD_REQUEST, "价格不在可选范围内") }

private fun chatUp(state: State, it: ChatUp) = linkedMapOf(
    "id" to it.id,
    "type" to it.type,
    "status" to 2,                  // reviewed: passed
    "text" to if (it.type == 1) it.content else "",
    "voice" to if (it.type == 2) it.content else "",
    "voiceDuration" to (state.chatUpDurations[it.id] ?: 0L),
    "image" to if (it.type == 3) it.content else "",
    "reason" to "",
)

/** [url] when it names a file stored through the server's COS replacement, else a refusal. */
private fun storedFile(req: ApiRequest, url: String): String {
    val key = url.substringAfter(req.server.url + "cos/", "")
    if (key.isEmpty() || req.state.cosObjects.keys.none { it == key || it == java.net.URLDecoder.decode(key, "UTF-8") }) {
        fail(Codes.BAD_REQUEST, "文件未上传")
    }
    return url
}
