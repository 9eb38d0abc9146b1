// Stands in for the backend's endpoints that the app's H5 pages reach through WebViewModel (MainService.shareInfo),
// answered from the server replacement's State.
package com.ry.mt.server

internal fun ApiServer.webService() {

    // The signed-in user's invitation: the code is the user's id; the posters are those on offer in State.
    post("user/invite_info") { req ->
        val user = req.user
        val code = user.userId.toString()
        linkedMapOf(
            "inviteCode" to code,
            "invitePoster" to req.state.invitePosters.toList(),
            "inviteLink" to url + "h5/invite?inviteCode=" + code,
            "content" to "${user.nickname}邀请你加入，邀请码：$code",
        )
    }
}
