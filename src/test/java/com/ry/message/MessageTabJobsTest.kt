package com.ry.message

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.ry.main.ui.activity.MainActivity
import com.ry.message.databinding.EmptyRecommendUserBinding
import com.ry.message.databinding.FragmentMainMessageBinding
import com.ry.message.databinding.FragmentMessageBinding
import com.ry.message.ui.activity.C2CChatActivity
import com.ry.message.ui.activity.GroupConversationActivity
import com.ry.message.ui.activity.VideoShowActivity
import com.ry.message.ui.fragment.CallRecordFragment
import com.ry.message.ui.fragment.IntimacyFragment
import com.ry.message.ui.fragment.MainMessageFragment
import com.ry.message.ui.fragment.MessageFragment
import com.ry.message.ui.fragment.NoResponseFragment
import com.ry.message.ui.widget.VideoShowRandomView
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.Screens.click
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.Banner
import com.ry.mt.server.CallRoom
import com.ry.mt.server.Gift
import com.ry.mt.server.Greeting
import com.ry.mt.server.VideoShow
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message main tab (in the main screen) and its tab pages, against the server replacement and the in-memory IM. */
@RunWith(RobolectricTestRunner::class)
class MessageTabJobsTest : ServerScreenTest() {

    /**
     * The signed-in account, made afresh for each test.
     */
    private lateinit var me: Account

    @Before
    fun setUp() {
        // Every other account in these tests is made with gender 2; only this one uses 1.
        me = account(1, "Tom")
        // Stores the token, IM signature, id, gender and name in MMKVUser before any screen opens,
        // so every screen starts signed in.
        Screens.signIn(server, me)
    }

    @After
    fun tearDown() {
        // The in-memory IM outlives a test, so each test logs out and the next imLogin starts from
        // a fresh login.
        V2TIMManager.getInstance().logout(null)
    }

    private fun account(gender: Int, nickname: String): Account =
        server.state.createAccount(gender = gender, nickname = nickname, avatar = "${server.url}img/$nickname.png").apply {
            registered = true
        }

    private fun imLogin() {
        // Set by the callback and polled by await, which runs the main looper the callback may be
        // posted to.
        var done = false
        V2TIMManager.getInstance().login(me.userId.toString(), me.imSign, object : V2TIMCallback {
            override fun onSuccess() {
                done = true
            }

            // An IM error fails the test at once rather than timing out in await.
            override fun onError(code: Int, desc: String?) = fail("IM login: $code $desc")
        })
        await("IM login") { done }
        // the in-memory IM outlives a test: start from no conversations
        conversations().forEach { V2TIMManager.getConversationManager().deleteConversation(it.conversationID, null) }
        // Deletion reports back asynchronously, so the list is read again until it is empty.
        await("no conversations") { conversations().isEmpty() }
    }

    /** [from] sends me a text over the IM. */
    private fun receive(from: Account, text: String) {
        val msg = V2TIMManager.getMessageManager().createTextMessage(text)
        V2TIMManager.getInstance().deliverMessage(from.userId.toString(), from.nickname, from.avatar, null, msg)
    }

    private fun conversations(): List<V2TIMConversation> {
        var list: List<V2TIMConversation>? = null
        // Reads from the start, at most 100 conversations; any beyond that are not returned.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                list = t.conversationList
            }

            override fun onError(code: Int, desc: String?) = fail("conversations: $code")
        })
        await("conversations") { list != null }
        // await returned only once the callback had set the list.
        return list!!
    }

    /** The main screen on its message tab (and [child] page), as the app opens it through its route. */
    private fun openMessageTab(child: Int = 0): MainActivity {
        // The route takes the tab and its page as strings; page 0 is the conversation list, 1 to 3
        // the other pages the tests open.
        RouterTools.Main.startMainActivity(null, null, "2", child.toString())
        // The route only records the start; nothing exists until the activity is built from that
        // intent below.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing started")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // visible() attaches the window, so views report isShown and appear in Screens.windows.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
    }

    private inline fun <reified F : Fragment> MainActivity.page(): F {
        var found: F? = null
        await(F::class.java.simpleName) {
            // Pages sit one level down, in the child fragment manager of a top fragment. A
            // fragment found before it has a view is skipped, because requireView would throw.
            found = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<F>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    private fun Fragment.list(): RecyclerView = RefreshlayoutRecyclerviewBinding.bind(requireView()).recyclerView

    /** The rows the list holds, once it has laid them out. */
    private fun RecyclerView.count() = if (isLayoutRequested) 0 else adapter?.itemCount ?: 0

    /**
     * Unlike Screens.texts, this includes hidden views and empty texts, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun textView(root: View, text: String): View = when {
        root is android.widget.TextView && root.text.toString() == text -> root
        // Each branch throws when the text is missing; runCatching turns a miss into null, so the
        // search moves on to the next child.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { runCatching { textView(root.getChildAt(it), text) }.getOrNull() }
            ?: error("no '$text'")
        else -> error("no '$text'")
    }

    private fun byId(view: View, id: Int): View? = when {
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { byId(view.getChildAt(it), id) }
        else -> null
    }

    private fun <T : View> find(view: View, cls: Class<T>): T? = when {
        cls.isInstance(view) -> cls.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), cls) }
        else -> null
    }

    /** The texts of the one row that the message tab's page [child] lists. */
    private inline fun <reified F : Fragment> onlyRowOf(child: Int): List<String> {
        val page = openMessageTab(child).page<F>()
        // Waits for exactly one row; a second row keeps it waiting until the timeout.
        await("one row in ${F::class.java.simpleName}") { page.list().count() == 1 }
        return texts(page.list())
    }

    /** The empty page's list of recommended users, once it shows one. */
    private fun recommendedWhenEmpty(page: Fragment): EmptyRecommendUserBinding {
        var empty: EmptyRecommendUserBinding? = null
        await("recommended users") {
            // The empty layout is taken as the first LinearLayout depth first, and is accepted
            // only if it holds emptyViewMsg. Until then the check returns false, and a failing
            // bind becomes null.
            empty = runCatching { EmptyRecommendUserBinding.bind(find(page.requireView(), android.widget.LinearLayout::class.java)
                ?.takeIf { it.findViewById<View>(R.id.emptyViewMsg) != null } ?: return@await false) }.getOrNull()
            (empty?.recyclerView?.count() ?: 0) == 1
        }
        return empty!!
    }

    @Test
    fun messageTabShowsBannerRecentChatsTabsAndReportsTheClient() {
        val alice = account(2, "Alice")
        server.state.issueToken(alice)
        server.state.banners += Banner(2, "${server.url}img/banner.png", 2, "${server.url}h5/activity")
        server.state.banners += Banner(4, "${server.url}img/chat.png", 2, "${server.url}h5/chat")
        // The server's recent chats for me; getOrPut makes the set on first use.
        server.state.sessions.getOrPut(me.userId) { LinkedHashSet() } += alice.userId
        server.state.greetings += Greeting(alice.userId, me.userId, System.currentTimeMillis())

        val main = openMessageTab()
        val tab = main.page<MainMessageFragment>()
        val views = FragmentMainMessageBinding.bind(tab.requireView())
        // Both load separately, so the test waits for both before reading either.
        await("banner, recent chats") { views.banner.visibility == View.VISIBLE && views.recentListView.count() == 1 }
        assertEquals(View.VISIBLE, views.tvRecent.visibility)
        assertTrue(texts(views.recentListView).contains("Alice"))
        val titles = texts(views.magicIndicator)
        assertTrue(titles.toString(), titles.containsAll(listOf("消息", "等你回复", "亲密关系", "通话记录")))
        // an unanswered greeting puts a red dot on the no-response tab
        await("red dot") { find(views.magicIndicator, BadgePagerTitleView::class.java)?.badgeView != null }
        // the client reports its permissions
        await("client report") { server.state.clientReports[me.userId] != null }
        // Notifications are on unless a test turns them off, as
        // withNotificationsOffTheTabAsksToTurnThemOn does.
        assertEquals(true, server.state.clientReports[me.userId]!!["notification"])

        // a recent chat opens the chat with that user
        views.recentListView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertNotNull(chat)
        assertEquals(alice.userId.toString(), chat.getStringExtra("chatId"))
    }

    @Test
    fun conversationListShowsTheIMsConversationsAndItsMenuPinsAndDeletes() {
        val alice = account(2, "Alice")
        val lily = account(2, "Lily")
        imLogin()
        receive(alice, "你好呀")
        receive(lily, "在吗")
        me.freeGold = 5
        // The new gold sum makes the server send a business message from the silent account.
        com.ry.mt.server.accountChanged(me) // a business message from the silent account

        val main = openMessageTab()
        val page = main.page<MessageFragment>()
        val list = FragmentMessageBinding.bind(page.requireView()).conversationLayout.conversationList
        // the two conversations (below the heartbeat-match row); the silent account's is not listed
        await("2 conversations") { texts(list).containsAll(listOf("Alice", "你好呀", "Lily", "在吗")) }
        // The silent account's conversation is still in the IM (the last assertion shows it) but
        // must not be listed.
        assertFalse(texts(list).toString(), "110" in texts(list))

        // long press: the menu pins Alice's conversation
        val aliceRow = { (0 until list.count()).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.first { "Alice" in texts(it) } }
        aliceRow().performLongClick()
        val menu = shadowOf(app).latestPopupWindow?.contentView ?: error("no menu")
        assertTrue(texts(menu).contains("置顶聊天"))
        click(menu.findViewById(R.id.tvTop))
        // Checks the pin in the IM itself, not only in the list.
        await("pinned") { conversations().first { it.userID == alice.userId.toString() }.isPinned }

        // and deletes it
        await("the pinned list laid out") { !list.isLayoutRequested }
        aliceRow().performLongClick()
        val menu2 = shadowOf(app).latestPopupWindow?.contentView ?: error("no menu")
        // Once pinned, the same menu offers to unpin.
        assertTrue(texts(menu2).contains("取消置顶"))
        click(menu2.findViewById(R.id.tvDelete))
        await("deleted") { "Alice" !in texts(list) }
        assertTrue(texts(list).contains("Lily"))
        // Exact order: Lily's conversation, then the silent account's; Alice's is gone from the IM
        // as well.
        assertEquals(listOf(lily.userId.toString(), "110"), conversations().map { it.userID })
    }

    @Test
    fun aChatWithAUserWhoHasAVideoShowShowsItsTileThatOpensTheShow() {
        val lily = account(2, "Lily")
        server.state.videoShows += VideoShow(9, lily.userId, "${server.url}img/lily.mp4", "${server.url}img/lily.png")
        imLogin()
        receive(lily, "在吗")
        val list = FragmentMessageBinding.bind(openMessageTab().page<MessageFragment>().requireView()).conversationLayout.conversationList
        await("Lily's conversation") { "Lily" in texts(list) }
        // Screens.click waits past the app's shake-proof window; performClick alone could be
        // ignored.
        click((0 until list.count()).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.first { "Lily" in texts(it) })

        val floats = Screens.opened<C2CChatActivity>().findViewById<ChatView>(R.id.chat_view).floatActiveLayout
        var tile: View? = null
        // The tile is added to floatActiveLayout after the chat opens, so the test waits for it.
        await("video show tile") { tile = (0 until floats.childCount).map { floats.getChildAt(it) }.firstOrNull { it is VideoShowRandomView }; tile != null }
        click(tile!!)
        val show = Screens.opened<VideoShowActivity>()
        // The show's id 9 travels as a string extra.
        assertEquals("9", show.intent.getStringExtra("videoShowId"))
        await("the show") { show.binding.recyclerView.count() == 1 && Screens.texts().contains("Lily") }
    }

    @Test
    fun clearUnreadMarksEveryConversationRead() {
        val alice = account(2, "Alice")
        val lily = account(2, "Lily")
        imLogin()
        receive(alice, "你好呀")
        receive(lily, "在吗")
        receive(lily, "人呢")
        // One unread from Alice and two from Lily: 1 + 2 = 3.
        assertEquals(3, conversations().sumOf { it.unreadCount })

        val tab = openMessageTab().page<MainMessageFragment>()
        click(FragmentMainMessageBinding.bind(tab.requireView()).ivClear)
        await("all read") { conversations().all { it.unreadCount == 0 } }
    }

    @Test
    fun withNotificationsOffTheTabAsksToTurnThemOn() {
        // Turned off before the tab opens, since the tab reports the permission when it opens.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)

        openMessageTab().page<MainMessageFragment>()
        await("client report") { server.state.clientReports[me.userId] != null }
        assertEquals(false, server.state.clientReports[me.userId]!!["notification"])
        await("reminder") { "开启消息通知" in Screens.texts() }

        // its button opens the system's notification settings
        click(Screens.windows().firstNotNullOf { byId(it, R.id.btnOpen) })
        val settings = shadowOf(app).nextStartedActivity
        assertNotNull(settings)
        // Only the prefix is checked, so any system settings action passes.
        assertTrue(settings.action.toString(), settings.action!!.startsWith("android.settings."))
    }

    @Test
    fun conversationListShowsTheHeartbeatMatchRowThatStartsAndStopsMatching() {
        account(2, "Alice")
        imLogin()
        // Set before the page opens, so the first start shows the rules popup.
        MMKVUser.isNeedHeartbeatMatchRule = true

        val page = openMessageTab().page<MessageFragment>()
        val list = FragmentMessageBinding.bind(page.requireView()).conversationLayout.conversationList
        await("heartbeat row") { texts(list).any { it.startsWith("心动速配加速通道") } }

        // the first start shows the rules, whose button starts matching
        click(textView(list, "开启"))
        val rules = shadowOf(app).latestPopupWindow?.contentView ?: error("no rules")
        assertTrue(texts(rules).contains("速配规则"))
        click(textView(rules, "开始匹配"))
        // The server's matching set shows matching really started, not only the row text.
        await("matching") { me.userId in server.state.heartbeatMatching }
        await("row shows matching") { texts(list).contains("关闭") }

        click(textView(list, "关闭"))
        await("stopped") { me.userId !in server.state.heartbeatMatching }
        await("row shows stopped") { texts(list).contains("开启") }
    }

    @Test
    fun noResponseTabListsUnansweredGreetings() {
        val alice = account(2, "Alice")
        val lily = account(2, "Lily")
        val now = System.currentTimeMillis()
        server.state.greetings += Greeting(alice.userId, me.userId, now - 2000)
        server.state.greetings += Greeting(lily.userId, me.userId, now - 1000)
        server.state.greetings += Greeting(me.userId, lily.userId, now) // answered

        val row = onlyRowOf<NoResponseFragment>(child = 1)
        assertTrue(row.toString(), row.contains("Alice") && row.any { "向你打了招呼" in it })
    }

    @Test
    fun emptyNoResponseTabRecommendsOnlineUsersToCall() {
        // With a cost of 0 the call goes ahead; the next test sets 100 and gets the recharge offer
        // instead.
        val bob = account(2, "Bella").apply { videoDeductionGolds = 0 }
        server.state.issueToken(bob)
        // Granted beforehand, so no permission request stands between the click and the call.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val page = openMessageTab(child = 1).page<NoResponseFragment>()
        val empty = recommendedWhenEmpty(page)
        assertEquals("未回复的消息都在这里哟", empty.emptyViewMsg.text.toString())
        val row = empty.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).contains("Bella"))
        click(row.findViewById(R.id.btnVideoCall))
        await("call started") { server.state.calls.any { it.toUserId == bob.userId && it.type == 2 } }
    }

    @Test
    fun callingARecommendedUserWithoutGoldAsksToRecharge() {
        val bob = account(2, "Bella").apply { videoDeductionGolds = 100 }
        server.state.issueToken(bob)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        // The call-record page, empty here, shows the same recommended users.
        val page = openMessageTab(child = 3).page<CallRecordFragment>()
        val empty = recommendedWhenEmpty(page)
        click(empty.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnVideoCall))
        // The recharge dialog is a child fragment tagged "recharge", and no call reaches the
        // server.
        await("recharge offered") { page.childFragmentManager.findFragmentByTag("recharge") != null }
        assertTrue(server.state.calls.isEmpty())
    }

    @Test
    fun intimacyTabListsUsersByTheGiftsGivenBetweenUs() {
        val alice = account(2, "Alice")
        account(2, "Lily")
        server.state.gifts += Gift(1, "玫瑰", "${server.url}img/rose.png", price = 10)
        server.state.giftRecords += Triple(me.userId, alice.userId, 1L)
        // One gift each way; the row is expected to read 2.0 from these two records.
        server.state.giftRecords += Triple(alice.userId, me.userId, 1L)

        val row = onlyRowOf<IntimacyFragment>(child = 2)
        assertTrue(row.toString(), row.contains("Alice") && row.contains("亲密度：2.0°C"))
    }

    @Test
    fun callRecordTabListsTheLatestCallWithEachUser() {
        val alice = account(2, "Alice")
        server.state.calls += CallRoom("r1", me.userId, alice.userId, 1, "", "t1")
        server.state.calls += CallRoom("r2", alice.userId, me.userId, 2, "", "t2")
        // Only r2 has an end. It lasted 65 s, which reads 01:05 (1 min 5 s). r1 is older, so the
        // row shows only r2.
        server.state.callEnds["r2"] = System.currentTimeMillis() to 65L

        val row = onlyRowOf<CallRecordFragment>(child = 3)
        assertTrue(row.toString(), row.contains("Alice") && row.contains("[视频通话]01:05"))
    }

    @Test
    fun foldedConversationBoxListsAndClearsItsConversations() {
        val alice = account(2, "Alice")
        imLogin()
        receive(alice, "你好呀")

        RouterTools.Message.startGroupConversationActivity(app, "", "")
        val intent = shadowOf(app).nextStartedActivity ?: error("nothing started")
        assertEquals(GroupConversationActivity::class.java.name, intent.component?.className)
        // The box is built from the intent the route sent, as the app would open it.
        val box = Screens.open(intent) as GroupConversationActivity
        val layout = box.binding.groupConversationLayout
        assertEquals("遇见你", layout.titleBar.middleTitle.text.toString())
        await("Alice's conversation") { layout.conversationList.count() == 1 }

        // clear all: the IM's conversations are deleted
        layout.titleBar.rightIcon.performClick()
        val popup = shadowOf(app).latestPopupWindow?.contentView ?: error("no popup")
        popup.findViewById<View>(R.id.btnClear).performClick()
        // Waits on the list first, then checks the IM itself.
        await("cleared") { layout.conversationList.count() == 0 }
        assertTrue(conversations().isEmpty())
    }
}
