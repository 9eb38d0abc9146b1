// Stands in for the backend's endpoints of the app's UserService (com.ry.user.api.UserService) for the auth
// screens, the activity tasks, the shipping addresses and the reward records, answered from State.
package com.ry.mt.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A real-avatar photo submitted for review. */
class RealAvatarSubmission(val userId: Long, val url: String, val width: Int, val height: Int, val time: Long)

/** The activity page's head: its name and pictures. */
class ActivityContent(var name: String = "", var backdropImg: String = "", var activityImg: String = "")

/** A task of the activity: reaching [target] points of the day earns [reward]; [giftType] 1 is a physical gift. */
class ActivityTask(val id: Long, val name: String, val reward: String, val icon: String, val target: Int, val giftType: Int)

/** A user's shipping address. */
class Address(val id: Long, val userId: Long, var name: String, var mobile: String, var address: String, var updatedAt: Long)

/** A claimed reward; a physical one waits for shipping (status 2) until it is shipped (status 3). */
class TaskClaim(val id: Long, val userId: Long, val taskId: Long, val addressId: Long, val time: LocalDateTime) {
    var company = ""
    var waybill = ""
    val shipped: Boolean get() = waybill.isNotEmpty()
}

internal fun ApiServer.userAuthService() {

    post("user/real_name_auth_state") { req ->
        val user = req.user
        linkedMapOf(
            "realAvatarAuthState" to user.realAvatarAuthState,
            "realNameAuthState" to user.realNameAuthState,
            "mobileAuthState" to user.mobileAuthState,
            "wechat" to req.state.authWechat,
        )
    }

    // A live photo for the real-avatar auth: it goes into review (the answer false = not passed yet).
    post("user/register_submit_real_avatar") { req ->
        val user = req.user
        val url = req.string("url").trim()
        if (url.isEmpty()) fail(Codes.BAD_REQUEST, "请上传本人照片")
        if (user.avatar.isEmpty()) fail(Codes.BAD_REQUEST, "请先上传头像")
        if (user.realAvatarAuthState == 2) fail(Codes.BAD_REQUEST, "已通过真人认证")
        req.state.realAvatarSubmissions[user.userId] =
            RealAvatarSubmission(user.userId, url, req.intOrNull("width") ?: 0, req.intOrNull("height") ?: 0, System.currentTimeMillis())
        user.realAvatarAuthState = 1
        false
    }

    post("user/activityTask/getActivityTaskContent") { req ->
        val user = req.user
        val content = req.state.activityContent
        linkedMapOf(
            "name" to content.name,
            "backdropImg" to content.backdropImg,
            "activityImg" to content.activityImg,
            "total" to req.state.activityScore(user.userId).toString(),
        )
    }

    post("user/activityTask/getActivityTaskList") { req ->
        val user = req.user
        val state = req.state
        val score = state.activityScore(user.userId)
        page(req, state.activityTasks).map { task ->
            val claim = state.claims.lastOrNull { it.userId == user.userId && it.taskId == task.id }
            val status = when {
                claim != null && claim.shipped -> 3
                claim != null -> 2
                score >= task.target -> 1
                else -> 0
            }
            linkedMapOf(
                "id" to task.id, "reward" to task.reward, "total" to score.toString(), "icon" to task.icon,
                "name" to task.name, "status" to status, "target" to task.target, "giftType" to task.giftType,
            )
        }
    }

    // Claims a reward once; a physical one is shipped to one of the user's addresses (infoId).
    post("user/activityTask/receive") { req ->
        val user = req.user
        val state = req.state
        val task = state.activityTasks.firstOrNull { it.id == req.long("id") } ?: fail(Codes.BAD_REQUEST, "活动不存在")
        if (state.claims.any { it.userId == user.userId && it.taskId == task.id }) fail(Codes.BAD_REQUEST, "奖励已领取")
        if (state.activityScore(user.userId) < task.target) fail(Codes.BAD_REQUEST, "未达到领取资格")
        val addressId = req.longOrNull("infoId") ?: 0L
        if (task.giftType == 1 && state.addresses.none { it.id == addressId && it.userId == user.userId }) {
            fail(Codes.BAD_REQUEST, "请填写收货信息")
        }
        state.claims += TaskClaim(state.nextNumber(), user.userId, task.id, if (task.giftType == 1) addressId else 0L, LocalDateTime.now())
        true
    }

    // The user's addresses, the latest added or changed first.
    post("user/activityTask/getAddressInfoList") { req ->
        val user = req.user
        page(req, req.state.addresses.filter { it.userId == user.userId }.sortedByDescending { it.updatedAt }).map { address(it) }
    }

    // Adds an address, or changes one of the user's (with id).
    post("user/activityTask/modifyAddressInfo") { req ->
        val user = req.user
        val state = req.state
        val name = req.string("name").trim()
        val mobile = req.string("mobile").trim()
        val text = req.string("address").trim()
        if (name.isEmpty() || text.isEmpty()) fail(Codes.BAD_REQUEST, "请填写完整的收货信息")
        if (!Regex("1\\d{10}").matches(mobile)) fail(Codes.BAD_REQUEST, "请填写正确的手机号")
        val id = req.longOrNull("id") ?: 0L
        val now = System.nanoTime()
        val saved = if (id > 0) {
            val old = state.addresses.firstOrNull { it.id == id && it.userId == user.userId } ?: fail(Codes.BAD_REQUEST, "地址不存在")
            old.apply { this.name = name; this.mobile = mobile; this.address = text; updatedAt = now }
        } else {
            Address(state.nextNumber(), user.userId, name, mobile, text, now).also { state.addresses += it }
        }
        address(saved)
    }

    // What the user claimed, latest first, with the shipping of physical gifts.
    post("user/activityTask/getActivityTaskRecordList") { req ->
        val user = req.user
        val state = req.state
        page(req, state.claims.filter { it.userId == user.userId }.reversed()).map { claim ->
            val task = state.activityTasks.first { it.id == claim.taskId }
            linkedMapOf(
                "id" to claim.id, "icon" to task.icon, "goods" to task.reward, "company" to claim.company,
                "createTime" to claim.time.format(TIME), "waybill" to claim.waybill, "status" to if (claim.shipped) 3 else 2,
            )
        }
    }
}

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

private fun address(a: Address) = linkedMapOf("id" to a.id, "name" to a.name, "mobile" to a.mobile, "address" to a.address)

/** One page of [list] by the request's pageNum / pageSize. */
private fun <T> page(req: ApiRequest, list: List<T>): List<T> {
    val num = (req.intOrNull("pageNum") ?: 1).coerceAtLeast(1)
    val size = (req.intOrNull("pageSize") ?: 30).coerceAtLeast(1)
    return list.drop((num - 1) * size).take(size)
}
