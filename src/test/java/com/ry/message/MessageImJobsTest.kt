/*
 * Exercises the app's chat screens under Robolectric against the test server and the IM manager:
 * one-to-one and group messages, paid chat gifts, IM sign-in and sign-out tied to the app session,
 * the connection state and unread badge on the main screen, and the folded conversation box.
 * Before each test, two accounts are created on the server and the first is signed in; the IM
 * login is left to each test or to MainActivity. Helpers read results back from the stores, the
 * conversation list and the chat view while driving the main looper.
 */
package com.ry.message

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.AppConfig
import com.obreren.common.data.entity.ChatGift
import com.ry.main.ui.activity.MainActivity
import com.ry.message.databinding.FragmentMessageBinding
import com.ry.message.ui.activity.C2CChatActivity
import com.ry.message.ui.activity.GroupChatActivity
import com.ry.message.ui.activity.GroupConversationActivity
import com.ry.message.ui.fragment.MessageFragment
import com.ry.mt.Screens
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.Gift
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Chat and conversations through the IM service: what the app's user sends lands in the other users' stores,
 * what they send reaches the app's screens, the conversation list, the main tab's unread badge, the folded box.
 */
@RunWith(RobolectricTestRunner::class)
class MessageImJobsTest : ServerScreenTest() {

    /**
     * The app's user, signed in anew before each test; bea is the other party.
     */
    private lateinit var me: Account
    private lateinit var bea: Account
    /**
     * A getter, so every use asks V2TIMManager for its current instance.
     */
    private val im get() = V2TIMManager.getInstance()

    @Before
    fun setUp() {
        // Pausing the choreographer ties frame callbacks to the main looper's clock, so layouts
        // run only as Screens.await or Screens.idle advance it.
        ShadowChoreographer.setPaused(true)
        me = server.state.createAccount(mobile = "13800000021", gender = 1, nickname = "Tom", birthday = "1994-02-02")
        bea = server.state.createAccount(mobile = "13800000022", gender = 2, nickname = "Bea", birthday = "1998-03-03")
        // This stores the token, signature and profile only; IM stays signed out until
        // Screens.imLogin or MainActivity logs in.
        Screens.signIn(server, me)
    }

    @After
    fun tearDown() {
        // Logout runs only with a user signed in and passes no callback; the idle that follows
        // lets it and pending requests settle before the next test.
        if (im.loginUser != null) im.logout(null)
        Screens.idle(100)
    }

    /** [from] sends the app's user a text. */
    private fun receive(from: Account, text: String) =
        im.deliverMessage(from.userId.toString(), from.nickname, from.avatar, null, V2TIMManager.getMessageManager().createTextMessage(text))

    /**
     * The list call is asynchronous, so it starts null and is set in the callback; an error gives
     * an empty list, ending the wait with a null result.
     */
    private fun conversation(id: String): V2TIMConversation? {
        var list: List<V2TIMConversation>? = null
        // Asks for up to 100 conversations from offset 0, so a conversation past the hundredth is
        // not found.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { list = t.conversationList }
            override fun onError(code: Int, desc: String?) { list = emptyList() }
        })
        Screens.await("conversations") { list != null }
        return list!!.firstOrNull { it.conversationID == id }
    }

    /** What [owner]'s store keeps of the conversation [id]: (sender, text) of each message. */
    private fun storeOf(owner: Account, id: String) = im.getMessagesOf(owner.userId.toString(), id).map {
        // Custom messages such as gifts contribute their description, for example "[礼物]玫瑰";
        // messages with neither element yield an empty string.
        it.sender to (it.textElem?.text ?: it.customElem?.description ?: "")
    }

    /**
     * Each child of the message list is cast to TextView, so any other row type fails the cast.
     */
    private fun ChatView.messages(): List<String> =
        (0 until messageList.childCount).map { (messageList.getChildAt(it) as TextView).text.toString() }

    private fun openChatWithBea(): ChatView {
        RouterTools.Message.startC2CChatActivity(app, bea.userId.toString(), bea.nickname, bea.avatar)
        // opened() waits for the next started intent and asserts it targets C2CChatActivity before
        // creating it.
        return Screens.opened<C2CChatActivity>().findViewById(R.id.chat_view)
    }

    @Test
    fun oneToOneChatSendsToTheOtherUserAndShowsWhatSheSends() {
        // IM must be logged in before the chat can send.
        assertEquals("ok", Screens.imLogin(me))
        val chat = openChatWithBea()
        chat.inputLayout.inputText.setText("你好 Bea")
        chat.inputLayout.sendButton.performClick()
        await(chat, listOf("你好 Bea"))
        // it lands in her store, from me, unread for her
        assertEquals(listOf(me.userId.toString() to "你好 Bea"), storeOf(bea, "c2c_${me.userId}"))
        // In bea's store the message is not her own.
        assertFalse(im.getMessagesOf(bea.userId.toString(), "c2c_${me.userId}").single().isSelf)

        // her text and picture come into the open chat, and are read there
        receive(bea, "你好呀")
        // The image arrives with no nickname and shows in the chat as "[图片]".
        im.deliverMessage(bea.userId.toString(), null, null, null, V2TIMManager.getMessageManager().createImageMessage("${server.url}img/me.png"))
        await(chat, listOf("你好 Bea", "你好呀", "[图片]"))
        // Because the chat is open, the incoming messages are marked read and the unread count
        // drops to 0.
        Screens.await("read") { conversation("c2c_${bea.userId}")?.unreadCount == 0 }
        // and a one-to-one chat is a recent session of both on the server
        assertEquals(setOf(bea.userId), server.state.sessions[me.userId])
    }

    /**
     * Compares the whole list in order, so an extra or reordered message keeps it waiting until
     * the 5-second timeout fails the test.
     */
    private fun await(chat: ChatView, texts: List<String>) = Screens.await("messages $texts") { chat.messages() == texts }

    @Test
    fun aGiftInTheChatIsPaidAndReachesHer() {
        // The server's gift and the local chat config share id 1 and price 10, so the gift panel
        // lists it and the server charges for it.
        server.state.gifts += Gift(1, "玫瑰", "${server.url}img/rose.png", 10)
        MMKVDevice.appConfigV2 = AppConfig(chatGiftList = listOf(ChatGift(1, "${server.url}img/rose.png", 10, "", "玫瑰", "")))
        // Local gold and server-side gold both start at 100.
        MMKVUser.changeGold(100, 0)
        me.rechargeGold = 100
        assertEquals("ok", Screens.imLogin(me))
        val chat = openChatWithBea()
        Screens.click(chat.inputLayout.giftButton)
        Screens.await("gifts") { Screens.texts().contains("玫瑰") }
        Screens.clickText("玫瑰")
        Screens.click(Screens.find(R.id.send_btn)!!)
        Screens.await("given") { server.state.giftRecords.isNotEmpty() }
        assertEquals(listOf(Triple(me.userId, bea.userId, 1L)), server.state.giftRecords)
        // 100 minus the price of 10 leaves 90.
        assertEquals(90L, me.rechargeGold)
        Screens.await("in her store") { storeOf(bea, "c2c_${me.userId}") == listOf(me.userId.toString() to "[礼物]玫瑰") }

        // the gold ran short meanwhile: the server refuses the gift and the chat asks for a recharge
        me.rechargeGold = 5
        Screens.click(Screens.find(R.id.send_btn)!!)
        val screen = chat.context as C2CChatActivity
        // The refusal shows up as a fragment tagged "recharge".
        Screens.await("recharge asked") { screen.supportFragmentManager.findFragmentByTag("recharge") != null }
        // No second record is kept and no second message reaches her.
        assertEquals(1, server.state.giftRecords.size)
        assertEquals(1, storeOf(bea, "c2c_${me.userId}").size)
    }

    @Test
    fun groupMembersGetWhatIsSentIntoTheGroup() {
        val cat = server.state.createAccount(gender = 2, nickname = "Cat")
        // Group membership is set on the IM side before the login.
        im.addGroupMembers("g1", listOf(me.userId, bea.userId, cat.userId).map { it.toString() })
        assertEquals("ok", Screens.imLogin(me))
        RouterTools.Message.startGroupChatActivity(app, "g1", "相亲一群", "", "blind")
        val chat = Screens.opened<GroupChatActivity>().findViewById<ChatView>(R.id.chat_view)
        chat.inputLayout.inputText.setText("大家好")
        chat.inputLayout.sendButton.performClick()
        await(chat, listOf("大家好"))
        // Waits for layout, so the chat view has a real size.
        Screens.await("the chat view fills the screen") { chat.height > 0 }
        for (member in listOf(bea, cat)) assertEquals(listOf(me.userId.toString() to "大家好"), storeOf(member, "group_g1"))

        // what a member sends reaches the others too
        im.deliverMessage(cat.userId.toString(), null, "g1", V2TIMManager.getMessageManager().createTextMessage("欢迎"))
        await(chat, listOf("大家好", "欢迎"))
        assertEquals(listOf(me.userId.toString() to "大家好", cat.userId.toString() to "欢迎"), storeOf(bea, "group_g1"))
    }

    @Test
    fun theAppSignsIntoImAtStartAndOutWhenItsSessionEnds() {
        RouterTools.Main.startMainActivity(app, null, "2", "0")
        Screens.opened<MainActivity>()
        // MainActivity logs in to IM by itself with the signature signIn stored.
        Screens.await("IM login") { im.loginUser == me.userId.toString() }

        // the session ends on the server: the app's next request signs it out, of IM too
        server.state.signOut(me)
        RouterTools.Message.startC2CChatActivity(app, bea.userId.toString(), bea.nickname, bea.avatar)
        // the chat's requests or the main screen's, whichever comes first, meet the ended session
        Screens.await("IM logout") { shadowOf(app).nextStartedActivity?.let { Screens.open(it) }; im.loginUser == null }
        // The stored IM signature is cleared to an empty string.
        assertEquals("", MMKVUser.imSign)
    }

    @Test
    fun conversationListShowsTheImConnectionAndTheMainTabCountsUnread() {
        RouterTools.Main.startMainActivity(app, null, "2", "0")
        val main = Screens.opened<MainActivity>()
        Screens.await("IM login") { im.loginUser == me.userId.toString() }
        var page: MessageFragment? = null
        Screens.await("conversation list") {
            // MessageFragment sits in a child fragment manager of the main screen's fragments, and
            // it counts only once its view exists.
            page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessageFragment>().firstOrNull { it.view != null }
            page != null
        }
        val state = FragmentMessageBinding.bind(page!!.requireView()).conversationState

        // a signature the server did not issue (or no longer): the IM refuses, the list says so
        assertTrue(Screens.imLogin(me, "stale").startsWith("error:"))
        Screens.await("failed shown") { state.visibility == View.VISIBLE && state.text == app.getString(R.string.im_connect_failed) }
        assertEquals("ok", Screens.imLogin(me))
        Screens.await("connected") { state.visibility == View.GONE }

        // The message tab is the third child, index 2, of the tab indicator.
        val badge = main.binding.tabIndicator.getChildAt(2).findViewById<TextView>(com.obreren.common.R.id.tabBadge)
        receive(bea, "在吗")
        receive(bea, "人呢")
        // Two unread messages from bea give a badge of "2".
        Screens.await("badge 2") { badge.visibility == View.VISIBLE && badge.text == "2" }
        assertEquals(View.VISIBLE, main.binding.layoutNewMessage.visibility)
        // The new-message bar shows the latest text.
        assertEquals("人呢", main.binding.tvMessage.text.toString())

        // the new-message bar opens her chat, where the messages are read
        Screens.click(main.binding.layoutNewMessage)
        Screens.opened<C2CChatActivity>()
        // Opening her chat reads the messages, hiding both the badge and the bar.
        Screens.await("badge cleared") { badge.visibility != View.VISIBLE && main.binding.layoutNewMessage.visibility != View.VISIBLE }
    }

    @Test
    fun foldedBoxIgnoresUnreadOpensAChatAndDeletesOne() {
        val cat = server.state.createAccount(gender = 2, nickname = "Cat")
        assertEquals("ok", Screens.imLogin(me))
        receive(bea, "你好呀")
        receive(cat, "在吗")
        // Empty strings are passed for both the id and the name.
        RouterTools.Message.startGroupConversationActivity(app, "", "")
        val box = Screens.opened<GroupConversationActivity>()
        val layout = box.binding.groupConversationLayout
        // One conversation each from bea and cat.
        Screens.await("2 conversations") { layout.conversationList.adapter?.itemCount == 2 }

        // ignore unread: both are read
        layout.titleBar.rightIcon.performClick()
        // The title bar's right icon opens a popup whose ignore button marks every listed
        // conversation read.
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(R.id.btnIgnore).performClick()
        Screens.await("all read") { conversation("c2c_${bea.userId}")?.unreadCount == 0 && conversation("c2c_${cat.userId}")?.unreadCount == 0 }

        // a row opens that chat
        val row = { name: String ->
            (0 until layout.conversationList.adapter!!.itemCount).map { layout.conversationList.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { texts(it).contains(name) }
        }
        row("Bea").performClick()
        // The started intent is only inspected, not opened.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(bea.userId.toString(), chat.getStringExtra("chatId"))

        // long press: delete Cat's conversation
        row("Cat").performLongClick()
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<ListView>(com.tencent.qcloud.tuikit.tuiconversation.R.id.pop_menu_list)
            .performItemClick(null, 0, 0)
        Screens.await("deleted") { layout.conversationList.adapter?.itemCount == 1 }
        // Once deleted, the conversation is gone from the IM list too.
        assertNull(conversation("c2c_${cat.userId}"))
    }

    /**
     * Unlike Screens.texts, collects texts from hidden views as well, with no blank filtering.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
