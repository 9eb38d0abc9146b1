// Stands in for the backend's money endpoints of the app's UserService (com.ry.user.api.UserService): gold packages
// and pay orders, the points wallet (balance, exchange, withdraw packages and applications, withdraw accounts),
// gold/points flows and the safety video, answered from the server replacement's State. Orders stay unpaid: only
// the payment provider's notice (State.markPaid, a test's own call) pays them.
package com.ry.mt.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A gold package; [packageType] 1 is a weekly card (its gold comes over 7 days). */
class GoldPackage(
    val id: Long,
    val golds: Int,
    val price: Int,
    val giveGold: Int = 0,
    val packageType: Int = 0,
    val content: String = "",
    val tag: String = "",
    val chatNums: Int = 0,
    val videoSeconds: Int = 0,
    val packageInfoIcon: String = "",
)

class NewUserPackage(val packageId: Long, val title: String, val desc: String, val contentPic: String = "", val originPrice: Int = 0, val price: Int = 0)

/** The package as the app reads it, in the new-user offer dialog and its business message alike. */
internal fun NewUserPackage.offer(isPayed: Boolean) = linkedMapOf<String, Any?>(
    "packageId" to packageId, "isPayed" to isPayed, "packagePic" to contentPic, "title" to title, "desc" to desc,
    "originPrice" to originPrice, "price" to price,
)

/** A package for one target user; [type] 3 is an intimacy privilege of [level]. */
class SpecificPackage(val id: Long, val type: Int, val source: String, val amount: Int, val level: Int = 0)

class WithdrawPackage(val id: Long, val points: Int, val price: Int)

class RealName(val realName: String, val mobile: String, val idCard: String)

class Withdrawal(val userId: Long, val packageId: Long, val points: Int, val price: Int, val paymentType: String, val applyTime: String) {
    var status = "apply"
}

/** A line of a wallet: [kind] "golds" or "points"; [operateType] 1 spent, 2 received. */
class WalletFlow(val id: Long, val userId: Long, val kind: String, val desc: String, val operateType: Int, val amount: Double, val afterBalance: Double, val time: String)

private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun now(): String = LocalDateTime.now().format(timeFormat)

/**
 * Takes [price] gold from [user] (free gold first) and lists it in the wallet as [title]; refused with
 * [Codes.RECHARGE_REMIND] when the gold is short.
 */
internal fun State.payGold(user: Account, price: Long, title: String) {
    if (price <= 0) return
    if (user.freeGold + user.rechargeGold < price) fail(Codes.RECHARGE_REMIND, "金币不足，请充值")
    val fromFree = minOf(user.freeGold, price)
    user.freeGold -= fromFree
    user.rechargeGold -= price - fromFree
    flows += WalletFlow(flows.size + 1L, user.userId, "golds", title, 1, price.toDouble(), (user.rechargeGold + user.freeGold).toDouble(), now())
}

private fun amountText(value: Double): String = if (value == Math.floor(value)) value.toLong().toString() else value.toString()

internal fun ApiServer.userMoneyService() {

    // --- recharge ---

    post("pay/golds_package/v2") { req ->
        req.user
        val packages = req.state.goldPackages
        linkedMapOf(
            "cardPackages" to packages.filter { it.packageType == 1 }.map { goldPackage(it) },
            "goldsPackages" to packages.filter { it.packageType != 1 }.map { goldPackage(it) },
        )
    }

    // the quick-recharge sheet: gold packages only
    post("pay/golds_package") { req ->
        req.user
        req.state.goldPackages.filter { it.packageType != 1 }.map { goldPackage(it) }
    }

    post("pay/order") { req ->
        val pack = req.state.goldPackages.firstOrNull { it.id == req.long("goldsPackageId") && it.packageType != 1 }
            ?: fail(Codes.BAD_REQUEST, "套餐不存在")
        req.state.payRisks[req.user.userId]?.let { (code, warning) -> fail(code, warning) }
        createOrder(req, "golds", pack.id)
    }

    post("pay/card_recharge/order") { req ->
        val pack = req.state.goldPackages.firstOrNull { it.id == req.long("cardPackageId") && it.packageType == 1 }
            ?: fail(Codes.BAD_REQUEST, "周卡不存在")
        createOrder(req, "card", pack.id)
    }

    post("pay/new_user_charge_package") { req ->
        req.user
        linkedMapOf("packages" to req.state.newUserPackages.map {
            linkedMapOf("packageId" to it.packageId, "title" to it.title, "desc" to it.desc, "contentPic" to it.contentPic)
        })
    }

    post("pay/specific_package") { req ->
        otherUser(req, req.long("targetUserId"))
        val type = req.int("type")
        val level = if (type == 3) req.int("intimacyPackageLevel") else 0
        val pack = req.state.specificPackages.firstOrNull { it.type == type && it.level == level }
            ?: fail(Codes.BAD_REQUEST, "暂无可用套餐")
        linkedMapOf("id" to pack.id, "source" to pack.source, "amount" to pack.amount)
    }

    post("pay/order_specific") { req ->
        otherUser(req, req.long("targetUserId"))
        val pack = req.state.specificPackages.firstOrNull { it.id == req.long("specificPackageId") }
            ?: fail(Codes.BAD_REQUEST, "套餐不存在")
        createOrder(req, "specific", pack.id)
    }

    // --- safety video ---

    post("user/upload_video_type") { req ->
        val uploaded = req.state.secureVideos.containsKey(req.user.userId)
        linkedMapOf("type" to if (uploaded) 1 else 0, "caseVideo" to req.state.secureCaseVideo)
    }

    post("user/upload_video") { req ->
        val url = req.string("url")
        if (url.isBlank()) fail(Codes.BAD_REQUEST, "请上传视频")
        req.state.secureVideos[req.user.userId] = url
        true
    }

    // --- points wallet ---

    post("wallet/points_balance") { req ->
        val user = req.user
        val state = req.state
        val today = now().substring(0, 10)
        val received = state.flows.filter { it.userId == user.userId && it.kind == "points" && it.operateType == 2 }
        linkedMapOf(
            "balance" to (state.points[user.userId] ?: 0.0),
            "totalIncome" to received.sumOf { it.amount },
            "todayIncome" to received.filter { it.time.startsWith(today) }.sumOf { it.amount },
        )
    }

    post("wallet/points_exchange_golds") { req ->
        val user = req.user
        val state = req.state
        val num = req.int("exchangeGoldsNum")
        if (num < 10) fail(Codes.BAD_REQUEST, "最少兑换10积分")
        val balance = state.points[user.userId] ?: 0.0
        if (num > balance) fail(Codes.BAD_REQUEST, "积分不足")
        state.points[user.userId] = balance - num
        user.rechargeGold += num
        state.flows += WalletFlow(state.flows.size + 1L, user.userId, "points", "兑换金币", 1, num.toDouble(), balance - num, now())
        state.flows += WalletFlow(state.flows.size + 1L, user.userId, "golds", "积分兑换", 2, num.toDouble(), (user.rechargeGold + user.freeGold).toDouble(), now())
        linkedMapOf("pointsBalance" to balance - num)
    }

    post("wallet/withdrawal_package") { req ->
        req.user
        req.state.withdrawPackages.map { linkedMapOf("id" to it.id, "points" to it.points.toString(), "price" to it.price.toString()) }
    }

    post("wallet/submit_withdrawal_apply") { req ->
        val user = req.user
        val state = req.state
        val pack = state.withdrawPackages.firstOrNull { it.id == req.long("packageId") } ?: fail(Codes.BAD_REQUEST, "提现套餐不存在")
        val paymentType = req.string("paymentType")
        if (user.realNameAuthState != 2) fail(1037, "请先完成实名认证")
        if (state.withdrawAccounts[user.userId]?.containsKey(paymentType) != true) fail(1506, "请先绑定提现账号")
        val balance = state.points[user.userId] ?: 0.0
        if (pack.points > balance) fail(Codes.BAD_REQUEST, "积分不足")
        state.points[user.userId] = balance - pack.points
        state.withdrawals += Withdrawal(user.userId, pack.id, pack.points, pack.price, paymentType, now())
        state.flows += WalletFlow(state.flows.size + 1L, user.userId, "points", "提现", 1, pack.points.toDouble(), balance - pack.points, now())
        true
    }

    post("wallet/getWithdrawalRecordList") { req ->
        val user = req.user
        val pageNum = maxOf(1, req.intOrNull("pageNum") ?: 1)
        val pageSize = maxOf(1, req.intOrNull("pageSize") ?: 30)
        req.state.withdrawals.filter { it.userId == user.userId }.asReversed()
            .drop((pageNum - 1) * pageSize).take(pageSize)
            .map { linkedMapOf("packagePoints" to it.points, "packagePrice" to it.price, "applyTime" to it.applyTime, "status" to it.status) }
    }

    post("wallet/withdrawal_info_confirm") { req ->
        val info = req.state.realNames[req.user.userId] ?: fail(1037, "请先完成实名认证")
        linkedMapOf("realName" to info.realName, "mobile" to info.mobile, "idCard" to info.idCard)
    }

    post("wallet/all_withdrawal_account") { req ->
        val user = req.user
        val info = req.state.realNames[user.userId]
        req.state.withdrawAccounts[user.userId].orEmpty().map { (type, account) ->
            linkedMapOf("paymentType" to type, "account" to account, "idCard" to (info?.idCard ?: ""), "phone" to (info?.mobile ?: ""))
        }
    }

    post("wallet/add_withdrawal_account") { req ->
        val (type, account) = withdrawAccount(req)
        val accounts = req.state.withdrawAccounts.getOrPut(req.user.userId) { LinkedHashMap() }
        if (accounts.containsKey(type)) fail(Codes.BAD_REQUEST, "已绑定该提现方式")
        accounts[type] = account
        true
    }

    post("wallet/change_withdrawal_account") { req ->
        val (type, account) = withdrawAccount(req)
        val accounts = req.state.withdrawAccounts[req.user.userId]
        if (accounts?.containsKey(type) != true) fail(Codes.BAD_REQUEST, "未绑定该提现方式")
        accounts[type] = account
        true
    }

    // --- flows: newest first, a page ends before the cursor (the last line's id) ---

    post("wallet/golds_flow") { req -> flows(req, "golds") }
    post("wallet/points_flow") { req -> flows(req, "points") }
}

private fun goldPackage(p: GoldPackage) = linkedMapOf(
    "packageType" to p.packageType,
    "id" to p.id,
    "golds" to p.golds,
    "content" to p.content,
    "price" to p.price,
    "tag" to p.tag,
    "chatNums" to p.chatNums,
    "videoSeconds" to p.videoSeconds,
    "rechargeGold" to p.golds,
    "giveGold" to p.giveGold,
    "totalGolds" to if (p.packageType == 1) p.golds + p.giveGold * 7 else p.golds + p.giveGold,
    "packageInfoIcon" to p.packageInfoIcon,
)

private fun createOrder(req: ApiRequest, kind: String, packageId: Long): Map<String, Any?> {
    val user = req.user
    val paymentMethod = req.int("paymentMethod")
    if (paymentMethod != 0 && paymentMethod != 1) fail(Codes.BAD_REQUEST, "不支持的支付方式")
    val order = Order(req.state.nextId("PO"), user.userId, kind, packageId, paymentMethod, System.currentTimeMillis())
    req.state.orders[order.orderId] = order
    return payOrder(req.state, order)
}

private fun withdrawAccount(req: ApiRequest): Pair<String, String> {
    req.user
    val type = req.string("paymentType")
    if (type != "alipay" && type != "bank") fail(Codes.BAD_REQUEST, "不支持的提现方式")
    val account = req.string("account").trim()
    if (account.isEmpty()) fail(Codes.BAD_REQUEST, "请输入账号")
    return type to account
}

private fun flows(req: ApiRequest, kind: String): List<Map<String, Any?>> {
    val user = req.user
    val cursor = req.longOrNull("cursor") ?: 0L
    val size = maxOf(1, req.intOrNull("size") ?: 30)
    return req.state.flows.filter { it.userId == user.userId && it.kind == kind && (cursor == 0L || it.id < cursor) }
        .asReversed().take(size)
        .map {
            linkedMapOf(
                "desc" to it.desc,
                "operateType" to it.operateType,
                "amount" to (if (it.operateType == 1) "-" else "+") + amountText(it.amount),
                "time" to it.time,
                "afterBalance" to amountText(it.afterBalance),
                "cursor" to it.id,
                "outTimeType" to 1,
            )
        }
}
