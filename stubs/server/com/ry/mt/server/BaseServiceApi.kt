// Stands in for the backend's endpoints of the app's BaseService (com.obreren.common.http.BaseService),
// answered from the server replacement's State.
package com.ry.mt.server

import java.time.LocalDate
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Registers the app's base endpoints on the server; dispatch runs each handler while holding the
 * State lock. Most handlers first resolve the caller through req.user, which answers 401 for a
 * missing or unknown token. They then reject bad input with fail, which becomes a business-error
 * answer, change the shared State (orders, calls, sessions, remarks, blacklists, sign-ins) and
 * return a map or true as the answer's data. payOrder signs an order with HMAC-SHA256 over
 * "orderId&nonce&timestamp" using state.paySecret and returns the signature as lowercase hex.
 * isNewer compares dotted versions part by part as integers, counting missing or non-numeric parts
 * as 0: "1.10" is newer than "1.9", and "2.0" equals "2".
 */
internal fun ApiServer.baseService() {

    post("user/home_me") { req -> req.state.userBasic(req.user) }

    // The new-user package: an unpaid order; only the payment provider's notice (State.markPaid) pays it.
    post("pay/order_newuser") { req ->
        val user = req.user
        val state = req.state
        val paymentMethod = req.int("paymentMethod")
        if (paymentMethod != 0 && paymentMethod != 1) fail(Codes.BAD_REQUEST, "不支持的支付方式")
        val offered = state.userBasic(user)["showNewUserCharge"] == true
        if (!offered) fail(Codes.BAD_REQUEST, "新人礼包仅限新用户购买")
        val order = Order(state.nextId("NU"), user.userId, "newuser", req.long("packageId"), paymentMethod, System.currentTimeMillis())
        state.orders[order.orderId] = order
        payOrder(state, order)
    }

    post("user/start_call") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("toUserId"))
        val type = req.int("type")
        if (type != 1 && type != 2) fail(Codes.BAD_REQUEST, "不支持的通话类型")
        if (state.isBlocked(target.userId, user.userId) || state.isBlocked(user.userId, target.userId)) {
            fail(Codes.BAD_REQUEST, "对方暂时无法接听")
        }
        if (type == 2 && target.videoCallNotDisturb) fail(Codes.BAD_REQUEST, "对方开启了视频免打扰")
        if (type == 2 && target.hasRealAvatar && user.realAvatarAuthState != 2) fail(1038, "对方仅接受真人认证用户的视频")
        val price = if (type == 1) target.voiceDeductionGolds else target.videoDeductionGolds
        if (price > 0 && user.rechargeGold + user.freeGold < price) fail(Codes.RECHARGE_REMIND, "余额不足，请充值")
        val room = CallRoom(state.nextId("room"), user.userId, target.userId, type, req.stringOrNull("from") ?: "", state.randomHex())
        state.calls += room
        state.touchSession(user.userId, target.userId)
        callStarted(state, room, price)
        linkedMapOf(
            "roomId" to room.roomId,
            "ownerId" to room.ownerId,
            "toUserId" to target.userId,
            "toUserNick" to target.nickname,
            "toUserAvatar" to target.avatar,
            "price" to price.toString(),
            "token" to room.token,
            "videoShow" to target.videoShow,
            "freeVideoSecond" to if (type == 2 && user.freeVideo) user.freeVideoSecond else 0L,
        )
    }

    // Temporary upload credentials. The session token names where files are stored (the COS replacement
    // reads it from there): "<storage base URL>#<secret>". Asked for before sign-up is complete, so no token needed.
    post("uaa/access_credentials") { req ->
        val state = req.state
        val now = System.currentTimeMillis() / 1000
        val credential = CosCredential(
            secretId = "AKID" + state.randomHex(12),
            secretKey = state.randomHex(),
            sessionToken = url + "cos/#" + state.randomHex(),
            createTime = now,
            expireTime = now + 1800,
            userId = req.userOrNull?.userId,
        )
        state.cosCredentials[credential.sessionToken] = credential
        linkedMapOf(
            "tmpSecretId" to credential.secretId,
            "tmpSecretKey" to credential.secretKey,
            "sessionToken" to credential.sessionToken,
            "expireTime" to credential.expireTime,
            "createTime" to credential.createTime,
        )
    }

    post("user/banner") { req ->
        val position = req.int("bannerPosition")
        req.state.banners.filter { it.position == position }.map {
            linkedMapOf("bannerImg" to it.bannerImg, "type" to it.type, "link" to it.link, "data" to it.data.ifEmpty { null })
        }
    }

    post("user/sign_in") { req ->
        val days = req.state.signIns.getOrPut(req.user.userId) { LinkedHashSet() }
        if (!days.add(LocalDate.now())) fail(Codes.SIGN_IN, "今日已签到")
        signedIn(req.state, req.user)
        true
    }

    post("chatup/say_hello") { req ->
        val user = req.user
        val state = req.state
        val target = otherUser(req, req.long("targetUserId"))
        if (state.isBlocked(target.userId, user.userId)) fail(Codes.BAD_REQUEST, "对方拒绝了你的招呼")
        state.greetings += Greeting(user.userId, target.userId, System.currentTimeMillis())
        state.touchSession(user.userId, target.userId)
        greeted(user)
        true
    }

    post("user/client_report") { req ->
        req.state.clientReports[req.user.userId] = linkedMapOf(
            "floatWindow" to req.boolOrNull("floatWindow"),
            "notification" to req.boolOrNull("notification"),
            "riskLabel" to req.stringOrNull("riskLabel"),
        )
        true
    }

    post("user/recent_session") { req ->
        val user = req.user
        val state = req.state
        state.sessions[user.userId].orEmpty().reversed()
            .filter { !state.isBlocked(user.userId, it) }
            .mapNotNull { state.account(it) }
            .map {
                linkedMapOf("userId" to it.userId, "nickname" to it.nickname, "avatar" to it.avatar, "online" to it.token.isNotEmpty())
            }
    }

    post("user/add_remark") { req ->
        val user = req.user
        val target = otherUser(req, req.long("toUserId"))
        val remark = req.stringOrNull("remark") ?: ""
        val remarks = req.state.remarks.getOrPut(user.userId) { HashMap() }
        if (remark.isBlank()) remarks.remove(target.userId) else remarks[target.userId] = remark
        true
    }

    post("user/add_blacklist") { req ->
        val user = req.user
        val ids = req.longs("targetUserIds").ifEmpty { fail(Codes.BAD_REQUEST, "缺少参数 targetUserIds") }
        ids.forEach { otherUser(req, it) }
        req.state.blacklists.getOrPut(user.userId) { LinkedHashSet() }.addAll(ids)
        true
    }

    post("user/delete_blacklist") { req ->
        val user = req.user
        val ids = req.longs("targetUserIds").ifEmpty { fail(Codes.BAD_REQUEST, "缺少参数 targetUserIds") }
        req.state.blacklists[user.userId]?.removeAll(ids.toSet())
        true
    }

    // No data when the app's version (its versionName header) is the latest: the app then shows nothing.
    post("user/check_update") { req ->
        val latest = req.state.latestVersion
        if (latest == null || !isNewer(latest.versionName, req.header("versionName") ?: "")) null
        else linkedMapOf(
            "title" to latest.title,
            "content" to latest.content,
            "force" to latest.force,
            "versionName" to latest.versionName,
            "downloadUrl" to latest.downloadUrl,
            "browserDownload" to latest.browserDownload,
        )
    }
}

/** Another existing user than the caller. */
internal fun otherUser(req: ApiRequest, userId: Long): Account {
    val target = req.state.account(userId) ?: fail(Codes.BAD_REQUEST, "用户不存在")
    if (target.userId == req.user.userId) fail(Codes.BAD_REQUEST, "不能对自己操作")
    return target
}

/** What the app hands to the payment SDKs for [order] (WeChat fields, Alipay order string), signed by the server. */
internal fun payOrder(state: State, order: Order): Map<String, Any?> {
    val nonce = state.randomHex(8)
    val timestamp = (order.createdAt / 1000).toString()
    val sign = sign(state.paySecret, "${order.orderId}&$nonce&$timestamp")
    return linkedMapOf(
        "type" to 1,
        "appId" to "",
        "partnerId" to "",
        "prepayId" to order.orderId,
        "nonceStr" to nonce,
        "timestamp" to timestamp,
        "sign" to sign,
        "orderStr" to "out_trade_no=${order.orderId}&package_id=${order.packageId}&timestamp=$timestamp&sign=$sign",
        "wapUrl" to "",
    )
}

internal fun sign(key: String, text: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
    return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

private fun isNewer(latest: String, current: String): Boolean {
    val a = latest.split('.').map { it.toIntOrNull() ?: 0 }
    val b = current.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
        if (d != 0) return d > 0
    }
    return false
}
