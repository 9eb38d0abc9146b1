// Stands in for the backend's side of the IM service: the server registers with the in-process IM service, vouches
// for the IM signatures it issued (State.issueToken) and sees each user's message before the IM sends it, as the
// backend's IM callbacks would: a gift in a chat costs its sender the gift (State.giveGift; refused with the
// recharge code when the gold is short), a one-to-one chat between two users is a recent session of both, and a
// call's signalling sent to the silent account reaches the other party of the room (ImBusinessApi.callSignalled).
package com.ry.mt.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

internal fun ApiServer.imService() {
    V2TIMManager.setAppServer(object : V2TIMManager.AppServer {
        override fun isUserSig(userID: String, userSig: String): Boolean = synchronized(state) {
            val account = userID.toLongOrNull()?.let { state.account(it) } ?: return false
            account.imSign.isNotEmpty() && account.imSign == userSig
        }

        override fun beforeSendMessage(senderID: String, receiverID: String?, groupID: String?, msg: V2TIMMessage): Int =
            synchronized(state) {
                try {
                    beforeSend(state, senderID, receiverID, msg)
                    0
                } catch (e: ApiError) {
                    e.code
                }
            }
    })
}

private fun beforeSend(state: State, senderID: String, receiverID: String?, msg: V2TIMMessage) {
    val sender = senderID.toLongOrNull()?.let { state.account(it) } ?: return
    val data = msg.customElem?.data?.let { runCatching { JsonParser.parseString(String(it)) as? JsonObject }.getOrNull() }
    val business = (data?.get("businessID") as? JsonPrimitive)?.asString
    if (receiverID == SILENT_IM_ID && business == "signaling_call") {
        return callSignalled(state, sender, (data.get("roomId") as? JsonPrimitive)?.asString, (data.get("action") as? JsonPrimitive)?.asInt ?: 0)
    }
    val receiver = receiverID?.toLongOrNull()?.let { state.account(it) } ?: return
    if (business == "gift") {
        val giftId = (data.get("giftId") as? JsonPrimitive)?.asLong ?: 0L
        state.giveGift(sender.userId, receiver.userId, giftId, (data.get("giftNumber") as? JsonPrimitive)?.asInt ?: 1)
    }
    state.touchSession(sender.userId, receiver.userId)
}
