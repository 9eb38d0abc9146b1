/*
 * Robolectric tests of the group chat: it is opened by its route, shows the group's messages,
 * sends into the group and marks incoming messages as read. `signIn` creates an account, signs in
 * to the app and then to the IM, and waits for the IM login callback. Messages from other members
 * are injected with `deliverMessage` on the IM manager. Every test ends by logging out of the IM
 * so that the next one starts signed out.
 */
package com.ry.message

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obreren.common.arouter.RouterTools
import com.ry.message.ui.activity.GroupChatActivity
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.Screens.opened
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The core slice's job: a group chat opens from its route, shows the group's messages and sends into it. */
@RunWith(RobolectricTestRunner::class)
class MessageCoreJobsTest : ServerScreenTest() {

    /**
     * This setup is empty; each test that needs an account calls `signIn` itself.
     */
    @Before
    fun setUp() {
    }

    @After
    fun tearDown() {
        // Logging out is needed because the IM manager is a singleton that outlives a test; the
        // idle runs the logout callbacks.
        V2TIMManager.getInstance().logout(null)
        idle()
    }

    /**
     * This runs every task queued on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in to the app and to the IM with the account's signature. */
    private fun signIn(): Account {
        val a = server.state.createAccount(mobile = "13800000001", gender = 1, nickname = "Ann", avatar = "${server.url}img/a.png")
        Screens.signIn(server, a)
        // The flag is set from the login callback, and `await` polls it; `onError` does nothing,
        // so a failed login shows up as a timeout.
        var ok = false
        V2TIMManager.getInstance().login(a.userId.toString(), a.imSign, object : V2TIMCallback {
            override fun onSuccess() {
                ok = true
            }

            override fun onError(code: Int, desc: String?) {}
        })
        await("the IM sign-in") { ok }
        return a
    }

    /**
     * Each child of the message list is cast to `TextView`, so this works only while every
     * laid-out row is a plain text view.
     */
    private fun ChatView.messages(): List<String> =
        (0 until messageList.childCount).map { (messageList.getChildAt(it) as TextView).text.toString() }

    private fun lastMessageOf(groupId: String): String? {
        var text: String? = null
        // Only the first 10 conversations are fetched, and `first` throws if the group is not
        // among them.
        V2TIMManager.getConversationManager().getConversationList(0, 10, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                text = result.conversationList.first { it.groupID == groupId }.lastMessage.textElem.text
            }

            override fun onError(code: Int, desc: String?) {}
        })
        // The callback may run later, so the text is polled until it is no longer null.
        await("the conversation list") { text != null }
        return text
    }

    @Test
    fun groupChatOpensFromItsRouteShowsTheGroupsMessagesAndSendsIntoIt() {
        signIn()
        val im = V2TIMManager.getInstance()
        // The message comes in as if sent by member 20002 in group `blind_1` before the screen
        // opens, so it has to be loaded as history.
        im.deliverMessage("20002", "Bob", null, "blind_1", V2TIMManager.getMessageManager().createTextMessage("大家好"))
        idle()

        // The arguments are the group id, the title, an empty avatar and a type; the title is
        // expected in the title bar.
        RouterTools.Message.startGroupChatActivity(app, "blind_1", "相亲一群", "", "blind")
        val screen = opened<GroupChatActivity>()
        val chat = screen.findViewById<ChatView>(R.id.chat_view)
        await("the group's messages") { chat.messages() == listOf("大家好") }
        assertEquals("相亲一群", chat.titleBar.middleTitle.text.toString())
        // a group has no gifts, calls or quick replies
        assertEquals(View.GONE, chat.inputLayout.giftButton.visibility)
        assertEquals(View.GONE, chat.inputLayout.audioCallButton.visibility)
        assertEquals(View.GONE, chat.inputLayout.videoCallButton.visibility)
        assertEquals(View.GONE, chat.quickReplyLayout.visibility)

        chat.inputLayout.inputText.setText("你好 Bob")
        chat.inputLayout.sendButton.performClick()
        await("my message in the chat") { chat.messages() == listOf("大家好", "你好 Bob") }
        // An empty input after sending shows the text was taken, and the conversation's last
        // message on the IM side shows it really went out.
        assertEquals("", chat.inputLayout.inputText.text.toString())
        assertEquals("你好 Bob", lastMessageOf("blind_1"))

        // what another member sends while it is open comes in
        im.deliverMessage("20003", "Cat", null, "blind_1", V2TIMManager.getMessageManager().createTextMessage("欢迎"))
        await("the new message") { chat.messages().lastOrNull() == "欢迎" }
        // and it is read there
        var unread = -1
        // Group conversations are looked up by the group id with a `group_` prefix; an unread
        // count of 0 means the open screen marked the message as read.
        V2TIMManager.getConversationManager().getConversation("group_blind_1", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(c: V2TIMConversation) {
                unread = c.unreadCount
            }

            override fun onError(code: Int, desc: String?) {}
        })
        await("the unread count") { unread == 0 }
    }

    @Test
    fun groupChatWithoutAGroupIdCloses() {
        signIn()
        // An empty group id is expected to make the screen finish as soon as it opens.
        RouterTools.Message.startGroupChatActivity(app, "", "相亲一群", "", "blind")
        val screen = opened<GroupChatActivity>()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun nothingIsSentBeforeTheImSignIn() {
        // No `signIn` is done here, so the IM has no user; after a 300 ms idle the list must still
        // be empty, meaning the send neither failed loudly nor showed a local row.
        RouterTools.Message.startGroupChatActivity(app, "blind_1", "相亲一群", "", "blind")
        val screen = opened<GroupChatActivity>()
        val chat = screen.findViewById<ChatView>(R.id.chat_view)
        chat.inputLayout.inputText.setText("你好")
        chat.inputLayout.sendButton.performClick()
        Screens.idle(300)
        assertEquals(emptyList<String>(), chat.messages())
    }
}
