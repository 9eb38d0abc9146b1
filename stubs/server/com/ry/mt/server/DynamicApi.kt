// Stands in for the backend's posts endpoints of the app's DynamicService (com.ry.dynamic.api.DynamicService) and
// the profile's `dynamic/profile_dynamic`: publishing, the recommend and follow feeds, a user's posts, detail with
// views, likes, comments and deletion. Answered from the server replacement's State (State.dynamics).
package com.ry.mt.server

import com.google.gson.JsonObject

/** A post; [views] are the users who opened its detail, [likes] who like it. */
class Dynamic(
    val dynamicId: Long,
    val userId: Long,
    val type: Int,                                  // 1 pictures, 2 video
    val text: String,
    val medias: List<Map<String, Any?>>,
    val address: String,
    val longitude: String,
    val latitude: String,
    val city: String,
    val time: Long,
) {
    val likes = LinkedHashSet<Long>()
    val views = LinkedHashSet<Long>()
    val comments = ArrayList<DynamicComment>()
}

class DynamicComment(val commentId: Long, val dynamicId: Long, val userId: Long, val content: String, val time: Long)

internal fun ApiServer.dynamicService() {

    post("dynamic/publish") { req ->
        val user = req.user
        val state = req.state
        val text = req.stringOrNull("text")?.trim().orEmpty()
        val medias = req.body.getAsJsonArray("dynamicMedias")?.map { it.asJsonObject }.orEmpty().map(::media)
        if (text.isEmpty() && medias.isEmpty()) fail(Codes.BAD_REQUEST, "动态内容不能为空")
        if (medias.any { (it["imageUrl"] as String).isEmpty() && (it["videoUrl"] as String?).isNullOrEmpty() }) {
            fail(Codes.BAD_REQUEST, "媒体地址不能为空")
        }
        val dynamic = Dynamic(
            dynamicId = state.nextDynamicId(),
            userId = user.userId,
            type = req.intOrNull("type") ?: 1,
            text = text,
            medias = medias,
            address = req.stringOrNull("address").orEmpty(),
            longitude = req.stringOrNull("longitude").orEmpty(),
            latitude = req.stringOrNull("latitude").orEmpty(),
            city = req.header("city").orEmpty().ifEmpty { user.city },
            time = System.currentTimeMillis(),
        )
        state.dynamics[dynamic.dynamicId] = dynamic
        dynamicOf(state, user, dynamic)
    }

    // Everyone's posts but those of users who blocked the caller or whom the caller blocked, newest first.
    post("dynamic/recommends") { req ->
        val user = req.user
        val state = req.state
        page(req, state.dynamics.values.filter {
            !state.isBlocked(it.userId, user.userId) && !state.isBlocked(user.userId, it.userId)
        }).map { dynamicOf(state, user, it) }
    }

    // Posts of the users the caller follows.
    post("dynamic/friends") { req ->
        val user = req.user
        val state = req.state
        page(req, state.dynamics.values.filter { state.isFollowing(user.userId, it.userId) })
            .map { dynamicOf(state, user, it) }
    }

    post("dynamic/user_dynamics") { req ->
        val user = req.user
        val state = req.state
        val targetId = req.longOrNull("targetUserId")?.takeIf { it > 0 } ?: user.userId
        page(req, state.dynamics.values.filter { it.userId == targetId }).map { dynamicOf(state, user, it) }
    }

    // Opening a post counts a view of it by everyone but its author.
    post("dynamic/details") { req ->
        val user = req.user
        val dynamic = dynamic(req)
        if (dynamic.userId != user.userId) dynamic.views += user.userId
        dynamicOf(req.state, user, dynamic)
    }

    // Likes the post, or takes the like back when the caller already likes it.
    post("dynamic/like") { req ->
        val user = req.user
        val dynamic = req.state.dynamics[req.long("id")] ?: fail(Codes.BAD_REQUEST, "动态不存在")
        if (!dynamic.likes.remove(user.userId)) dynamic.likes += user.userId
        linkedMapOf("likeCnt" to dynamic.likes.size, "myLike" to (user.userId in dynamic.likes))
    }

    post("dynamic/comment") { req ->
        val user = req.user
        val state = req.state
        val dynamic = dynamic(req)
        val content = req.stringOrNull("content")?.trim().orEmpty()
        if (content.isEmpty()) fail(Codes.BAD_REQUEST, "评论内容不能为空")
        val comment = DynamicComment(state.nextDynamicId(), dynamic.dynamicId, user.userId, content, System.currentTimeMillis())
        dynamic.comments += comment
        commentOf(state, comment)
    }

    // Comments newest first.
    post("dynamic/comments") { req ->
        val state = req.state
        val dynamic = dynamic(req)
        val page = req.intOrNull("page") ?: 1
        val size = req.intOrNull("size") ?: 30
        dynamic.comments.reversed().drop((page - 1) * size).take(size).map { commentOf(state, it) }
    }

    post("dynamic/delete") { req ->
        val user = req.user
        val dynamic = dynamic(req)
        if (dynamic.userId != user.userId) fail(Codes.BAD_REQUEST, "只能删除自己的动态")
        req.state.dynamics.remove(dynamic.dynamicId)
        true
    }

    // The media of a user's latest posts, for the profile page's posts row.
    post("dynamic/profile_dynamic") { req ->
        req.user
        val userId = req.long("userId")
        req.state.dynamics.values.filter { it.userId == userId }.reversed().flatMap { it.medias }.take(4)
    }
}

private fun media(o: JsonObject): Map<String, Any?> = linkedMapOf(
    "imageUrl" to (o.get("imageUrl")?.takeIf { !it.isJsonNull }?.asString ?: ""),
    "videoUrl" to o.get("videoUrl")?.takeIf { !it.isJsonNull }?.asString,
    "width" to (o.get("width")?.asInt ?: 0),
    "height" to (o.get("height")?.asInt ?: 0),
    "duration" to (o.get("duration")?.asLong ?: 0L),
)

private fun dynamic(req: ApiRequest): Dynamic =
    req.state.dynamics[req.long("dynamicId")] ?: fail(Codes.BAD_REQUEST, "动态不存在")

private fun page(req: ApiRequest, list: Collection<Dynamic>): List<Dynamic> {
    val page = req.intOrNull("page") ?: 1
    val size = req.intOrNull("size") ?: 30
    return list.sortedByDescending { it.dynamicId }.drop((page - 1) * size).take(size)
}

private fun dynamicOf(state: State, viewer: Account, d: Dynamic): Map<String, Any?> {
    val author = state.account(d.userId)
    return linkedMapOf(
        "dynamicId" to d.dynamicId,
        "userId" to d.userId,
        "avatar" to (author?.avatar ?: ""),
        "nickname" to (author?.nickname ?: ""),
        "city" to d.city,
        "text" to d.text,
        "dynamicMedias" to d.medias,
        "visiteCnt" to d.views.size,
        "timeDesc" to timeDesc(d.time),
        "likeCnt" to d.likes.size,
        "address" to d.address,
        "commentCnt" to d.comments.size,
        "myLike" to (viewer.userId in d.likes),
        "realAvatarAuthState" to (author?.realAvatarAuthState ?: 0),
        "hitOnMe" to state.greetings.any { it.fromUserId == viewer.userId && it.toUserId == d.userId },
    )
}

private fun commentOf(state: State, c: DynamicComment): Map<String, Any?> {
    val author = state.account(c.userId)
    return linkedMapOf(
        "commentId" to c.commentId,
        "dynamicId" to c.dynamicId,
        "userId" to c.userId,
        "avatar" to (author?.avatar ?: ""),
        "nickname" to (author?.nickname ?: ""),
        "content" to c.content,
        "time" to timeDesc(c.time),
    )
}

private fun timeDesc(time: Long): String {
    val minutes = (System.currentTimeMillis() - time) / 60_000
    return when {
        minutes < 1 -> "刚刚"
        minutes < 60 -> "${minutes}分钟前"
        minutes < 24 * 60 -> "${minutes / 60}小时前"
        else -> "${minutes / (24 * 60)}天前"
    }
}
