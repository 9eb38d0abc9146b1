// Stands in for the backend's blind-date group endpoints the app's browsing side calls (com.ry.blind.api.BlindService
// and the mine tab's matchmaker status): the group list by city / county, a group's detail with its activities,
// applying to join a group (paid in gold) and applying to be a matchmaker. Answered from the server replacement's
// State (matchmakers, blindGroups, joinApplications, blindActivities).
package com.ry.mt.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val activityDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

internal fun ApiServer.blindGroupService() {

    // Groups in the city / county asked for (all when empty), newest first, paged.
    post("user/matchmaker/getAllGroupList") { req ->
        req.user
        val state = req.state
        val city = req.stringOrNull("city").orEmpty()
        val county = req.stringOrNull("county").orEmpty()
        val pageNum = (req.intOrNull("pageNum") ?: 1).coerceAtLeast(1)
        val pageSize = (req.intOrNull("pageSize") ?: 30).coerceAtLeast(1)
        state.blindGroups.values.reversed()
            .filter { (city.isEmpty() || it.city == city) && (county.isEmpty() || it.county == county) }
            .drop((pageNum - 1) * pageSize).take(pageSize)
            .map {
                linkedMapOf(
                    "id" to it.id,
                    "name" to it.name,
                    "headUrl" to it.headUrl,
                    "labels" to it.labels,
                    "number" to members(state, it.id),
                    "joinGold" to it.joinGold,
                )
            }
    }

    post("user/matchmaker/getGroupInfoById") { req ->
        req.user
        val state = req.state
        val group = state.blindGroups[req.int("id")] ?: fail(Codes.BAD_REQUEST, "群组不存在")
        val now = LocalDateTime.now()
        linkedMapOf(
            "id" to group.id,
            "name" to group.name,
            "headUrl" to group.headUrl,
            "labels" to group.labels,
            "joinGold" to group.joinGold,
            "pictures" to group.pictures,
            "activitys" to state.blindActivities.values.filter { it.groupId == group.id }.map {
                val ended = runCatching { LocalDateTime.parse(it.activityDate, activityDateFormat).isBefore(now) }.getOrDefault(false)
                linkedMapOf(
                    "id" to it.id,
                    "title" to it.title,
                    "content" to it.content,
                    "isEnd" to if (ended) 2 else 1,
                    "activityDate" to it.activityDate,
                )
            },
            "joinCondition" to group.joinCondition,
            "joinKnow" to group.joinKnow,
            "city" to group.city,
            "county" to group.county,
            "qrCode" to group.qrCode,
        )
    }

    // An application to join: the group's join gold is paid from the applicant's gold (recharged gold last), and
    // the application waits for the matchmaker's review.
    post("user/matchmaker/applyJoinGroup") { req ->
        val user = req.user
        val state = req.state
        val group = state.blindGroups[req.int("groupId")] ?: fail(Codes.BAD_REQUEST, "群组不存在")
        if (group.owner == user.userId) fail(Codes.BAD_REQUEST, "不能申请加入自己的群组")
        listOf("name" to "姓名", "wechatCode" to "微信号", "joinTarget" to "进群原因", "idcardFront" to "身份证正面", "idcardBack" to "身份证反面")
            .forEach { (field, label) -> if (req.stringOrNull(field).isNullOrBlank()) fail(Codes.BAD_REQUEST, "请填写$label") }
        if ((req.intOrNull("age") ?: 0) <= 0) fail(Codes.BAD_REQUEST, "请填写年龄")
        if (state.joinApplications.values.any { it.groupId == group.id && it.userId == user.userId && (it.status == 1 || it.status == 2) }) {
            fail(Codes.BAD_REQUEST, "您已申请过该群组")
        }
        val price = group.joinGold.toLong()
        state.payGold(user, price, "申请入群")
        val fields = req.body.entrySet().associate { (key, value) ->
            key to value.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isNumber) it.asInt else it.asString }
        }
        val id = state.nextBlindId()
        state.joinApplications[id] = JoinApplication(id, group.id, user.userId, fields, System.currentTimeMillis())
        true
    }

    // Applying to be a matchmaker with both sides of the ID card: in review until it is decided.
    post("user/matchmaker/applyMatchmaker") { req ->
        val user = req.user
        val state = req.state
        if (req.stringOrNull("idcardFront").isNullOrBlank()) fail(Codes.BAD_REQUEST, "请上传身份证正面")
        if (req.stringOrNull("idcardBack").isNullOrBlank()) fail(Codes.BAD_REQUEST, "请上传身份证反面")
        when (state.matchmakers[user.userId]) {
            1 -> fail(Codes.BAD_REQUEST, "您的申请正在审核中")
            2 -> fail(Codes.BAD_REQUEST, "您已经是红娘")
        }
        state.matchmakers[user.userId] = 1
        true
    }

    // The caller's matchmaker status: 0 never applied, 1 in review, 2 passed, 3 refused.
    post("user/matchmaker/getApplyInfoByUserId") { req ->
        val user = req.user
        linkedMapOf("status" to (req.state.matchmakers[user.userId] ?: 0), "failDesc" to "")
    }
}

/** The members of a group: the applicants accepted into it. */
private fun members(state: State, groupId: Int): Int =
    state.joinApplications.values.count { it.groupId == groupId && it.status == 2 }
