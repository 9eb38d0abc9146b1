// Stands in for the backend's endpoints of the app's BlindService (com.ry.blind.api.BlindService) that a matchmaker
// and an applicant use after applying: my join applications, my groups (create, modify, delete), a group's join
// applications and their review, a group's offline activities. Answered from the server replacement's State
// (matchmakers, blindGroups, joinApplications, blindActivities).
package com.ry.mt.server

import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun ApiServer.blindManageService() {

    // The caller's join applications, newest first; status 0 = all, else that status. Reading a result marks it seen.
    post("user/matchmaker/getJoinGroupList") { req ->
        val user = req.user
        val state = req.state
        val status = req.intOrNull("status") ?: 0
        val pageNum = req.intOrNull("pageNum") ?: 1
        val pageSize = req.intOrNull("pageSize") ?: 30
        state.joinApplications.values.reversed()
            .filter { it.userId == user.userId && (status == 0 || it.status == status) }
            .drop((pageNum - 1) * pageSize).take(pageSize)
            .map { application ->
                if (application.status == 2 || application.status == 3) application.seen = true
                val group = state.blindGroups[application.groupId]
                linkedMapOf(
                    "id" to application.id,
                    "groupId" to application.groupId,
                    "status" to application.status,
                    "name" to (group?.name ?: ""),
                    "headUrl" to (group?.headUrl ?: ""),
                    "qrCode" to if (application.status == 2) group?.qrCode.orEmpty() else "",
                    "failDesc" to application.failDesc,
                    "joinGold" to (group?.joinGold ?: 0),
                )
            }
    }

    // How many of the caller's reviewed applications (accepted or refused) the caller has not seen yet.
    post("user/matchmaker/getJoinGroupUserExamineResultNum") { req ->
        val user = req.user
        req.state.joinApplications.values.count {
            it.userId == user.userId && (it.status == 2 || it.status == 3) && !it.seen
        }
    }

    // The groups the caller made, with how many have paid to join each (applications past payment, not refused).
    post("user/matchmaker/getCreateGroupList") { req ->
        val user = req.user
        val state = req.state
        state.blindGroups.values.filter { it.owner == user.userId }.map { group ->
            linkedMapOf(
                "id" to group.id,
                "name" to group.name,
                "headUrl" to group.headUrl,
                "number" to state.joinApplications.values.count { it.groupId == group.id && it.status in 1..2 },
            )
        }
    }

    // Creates a group, or modifies the caller's group of `id`; only a matchmaker whose application passed.
    post("user/matchmaker/modifyMatchmakerGroup") { req ->
        val user = req.user
        val state = req.state
        if (state.matchmakers[user.userId] != 2) fail(Codes.BAD_REQUEST, "请先申请成为红娘")
        val name = required(req, "name", "请输入群聊名称")
        val joinGold = req.intOrNull("joinGold") ?: 0
        if (joinGold <= 0) fail(Codes.BAD_REQUEST, "请输入入群所需金币")
        val joinCondition = required(req, "joinCondition", "请输入入群条件")
        val joinKnow = required(req, "joinKnow", "请输入入群须知")
        val qrCode = required(req, "qrCode", "请上传群聊二维码")
        val pictures = required(req, "pictures", "请上传群聊相关照片")
        val labels = required(req, "labels", "请添加标签")
        if (labels.split(",").size > 3) fail(Codes.BAD_REQUEST, "最多添加3个标签")
        val city = required(req, "city", "请选择群聊所属地区")
        val id = req.intOrNull("id")?.takeIf { it > 0 }
        val group = if (id == null) {
            BlindGroup(state.nextBlindId(), user.userId).also { state.blindGroups[it.id] = it }
        } else {
            ownGroup(req, id)
        }
        group.name = name
        group.joinGold = joinGold
        group.joinCondition = joinCondition
        group.joinKnow = joinKnow
        group.qrCode = qrCode
        group.pictures = pictures
        group.headUrl = pictures.split(",").first()
        group.labels = labels
        group.city = city
        group.county = req.stringOrNull("county").orEmpty()
        Tips(if (id == null) "创建成功" else "修改成功", true)
    }

    // Deletes the caller's group with its applications and activities.
    post("user/matchmaker/delGroupById") { req ->
        val state = req.state
        val group = ownGroup(req, req.int("id"))
        state.blindGroups.remove(group.id)
        state.joinApplications.values.removeAll { it.groupId == group.id }
        state.blindActivities.values.removeAll { it.groupId == group.id }
        true
    }

    // The applications to join the caller's group `id`, newest first, with what each applicant filled in.
    post("user/matchmaker/getJoinGroupUserList") { req ->
        val state = req.state
        val group = ownGroup(req, req.int("id"))
        state.joinApplications.values.reversed().filter { it.groupId == group.id && it.status != 0 }.map { application ->
            val applicant = state.account(application.userId)
            linkedMapOf(
                "id" to application.id,
                "headUrl" to (applicant?.avatar ?: ""),
                "name" to application.text("name"),
                "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(application.createTime)),
                "status" to application.status,
                "sex" to (applicant?.gender ?: 0),
                "age" to (application.text("age").toDoubleOrNull()?.toInt() ?: 0),
                "wechatCode" to application.text("wechatCode"),
                "job" to application.text("job"),
                "salary" to application.text("salary"),
                "hy" to (application.text("hy").toDoubleOrNull()?.toInt() ?: 0),
                "joinTarget" to application.text("joinTarget"),
            )
        }
    }

    // Accepts (status 2) or refuses (status 3, with a reason) an application under review to the caller's group.
    post("user/matchmaker/examineJoinGroupUser") { req ->
        val state = req.state
        val application = state.joinApplications[req.int("id")] ?: fail(Codes.BAD_REQUEST, "申请不存在")
        ownGroup(req, application.groupId)
        if (application.status != 1) fail(Codes.BAD_REQUEST, "该申请已审核")
        when (req.int("status")) {
            2 -> application.failDesc = ""
            3 -> application.failDesc = required(req, "failDesc", "请输入拒绝理由")
            else -> fail(Codes.BAD_REQUEST, "审核状态错误")
        }
        application.status = req.int("status")
        application.seen = false
        true
    }

    // The activities of group `groupId`, newest first; isEnd 1 once their time has passed.
    post("user/matchmaker/getActivityListByGroupId") { req ->
        val state = req.state
        val group = state.blindGroups[req.int("groupId")] ?: fail(Codes.BAD_REQUEST, "群聊不存在")
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        state.blindActivities.values.reversed().filter { it.groupId == group.id }.map {
            linkedMapOf(
                "id" to it.id,
                "title" to it.title,
                "content" to it.content,
                "activityDate" to it.activityDate,
                "isEnd" to if (it.activityDate < now) 1 else 0,
            )
        }
    }

    // Adds an activity to the caller's group `groupId`, or updates the activity of `id`.
    post("user/matchmaker/modifyActivity") { req ->
        val state = req.state
        val id = req.intOrNull("id")?.takeIf { it > 0 }
        val activity = if (id == null) {
            val group = ownGroup(req, req.int("groupId"))
            BlindActivity(state.nextBlindId(), group.id).also { state.blindActivities[it.id] = it }
        } else {
            val activity = state.blindActivities[id] ?: fail(Codes.BAD_REQUEST, "活动不存在")
            ownGroup(req, activity.groupId)
            activity
        }
        activity.title = required(req, "title", "请输入活动标题")
        activity.activityDate = required(req, "activityDate", "请选择活动时间")
        activity.content = required(req, "content", "请输入活动内容")
        true
    }

    post("user/matchmaker/delActivityById") { req ->
        val state = req.state
        val activity = state.blindActivities[req.int("id")] ?: fail(Codes.BAD_REQUEST, "活动不存在")
        ownGroup(req, activity.groupId)
        state.blindActivities.remove(activity.id)
        true
    }
}

/** The caller's group of [id]; another's group or none is refused. */
private fun ownGroup(req: ApiRequest, id: Int): BlindGroup {
    val group = req.state.blindGroups[id] ?: fail(Codes.BAD_REQUEST, "群聊不存在")
    if (group.owner != req.user.userId) fail(Codes.BAD_REQUEST, "只能管理自己的群聊")
    return group
}

/** The non-blank text field [name], else refused with [message]. */
private fun required(req: ApiRequest, name: String, message: String): String =
    req.stringOrNull(name)?.trim()?.takeIf { it.isNotEmpty() } ?: fail(Codes.BAD_REQUEST, message)

/** An application's field as text (the fields are kept as the app sent them). */
private fun JoinApplication.text(name: String): String = when (val value = fields[name]) {
    null -> ""
    is JsonElement -> if (value.isJsonNull) "" else value.asString
    else -> value.toString()
}
