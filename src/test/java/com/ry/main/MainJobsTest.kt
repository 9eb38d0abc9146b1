/*
 * Drives the main screen and its home, dynamic and popularity tabs under Robolectric against a
 * local API server. Each test seeds the server's in-memory state (accounts, headlines, greetings,
 * chat-up texts, sections) and afterwards reads back what the app sent. Tests sign in through
 * login, then open MainActivity through the app's router in openMain, which waits for the
 * enter-app report before returning. They then tap views, advance the paused frame clock with
 * idle, and poll with await. Popups, toasts and started screens are read from the shadow
 * application's latest popup window, ShadowToast and the queue of started intents.
 */
package com.ry.main

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.jaygoo.widget.RangeSeekBar
import com.obreren.common.AppStatisticalEvent
import com.obreren.common.BusinessApplication
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.widget.SuperViewFlipper
import com.ry.main.databinding.ActivityMainBinding
import com.ry.main.ui.activity.MainActivity
import com.ry.main.ui.fragment.MainDynamicFragment
import com.ry.main.ui.fragment.MainHomeFragment
import com.ry.main.ui.fragment.MainPneumaticFragment
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.server.Account
import com.ry.mt.server.ApiServer
import com.ry.mt.server.ChatUp
import com.ry.mt.server.Greeting
import com.ry.mt.server.Headline
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApplication::class)
class MainJobsTest {

    private lateinit var server: ApiServer
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // frames (and the looping animations, banners and flippers of the screens) advance only with the clock
        ShadowChoreographer.setPaused(true)
        server = Screens.startServer()
        // Resets the two fields on the stored config and writes it back, so every test starts with
        // an empty activity type and no holiday style.
        MMKVDevice.appConfigV2 = MMKVDevice.appConfigV2.apply { activityType = ""; holidayStyle = null }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper for one frame. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * Avatars point at images on the local server. With authed, both verification states are set
     * to 2; girlQuickAccostErrorPaths treats 2 as verified and the default as not verified.
     */
    private fun account(gender: Int, nickname: String, authed: Boolean = true): Account =
        server.state.createAccount(gender = gender, nickname = nickname, avatar = "${server.url}img/$nickname.png").apply {
            if (authed) {
                realAvatarAuthState = 2
                realNameAuthState = 2
            }
        }

    /**
     * After signing in, the account's verification states are also copied into MMKVUser as Longs;
     * the tests check the app against these local values.
     */
    private fun login(a: Account) {
        Screens.signIn(server, a)
        MMKVUser.realAvatarAuthState = a.realAvatarAuthState.toLong()
        MMKVUser.realNameAuthState = a.realNameAuthState.toLong()
    }

    /** The main screen as the app opens it: through its route, with the route's extras. */
    private fun openMain(index: String? = null, childIndex: String? = null): MainActivity {
        RouterTools.Main.startMainActivity(null, null, index, childIndex)
        // Consumes the intent the router started and fails at once if the router started nothing.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing started")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // openMain returns only after the server has an enter-app report, so a test that opens the
        // screen again clears enterApps first; otherwise this wait would pass on the old report.
        await("enter_app") { server.state.enterApps.isNotEmpty() }
        return activity
    }

    private val MainActivity.views: ActivityMainBinding get() = binding

    /**
     * Returns the first attached fragment of type F and throws if none is attached yet.
     */
    private inline fun <reified F : Fragment> MainActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun popupView(): View = shadowOf(app).latestPopupWindow?.contentView ?: error("no popup")

    /**
     * Reads the label of the tab at position from the tab strip's child view.
     */
    private fun tabText(activity: MainActivity, position: Int): String =
        activity.views.tabIndicator.getChildAt(position).findViewById<TextView>(com.obreren.common.R.id.tabText).text.toString()

    @Test
    fun mainScreenOpensOnTheRoutesTabAndReportsEnteringTheApp() {
        val me = account(1, "Tom")
        login(me)
        // Set before opening so the test can wait below for the app to reset it.
        MMKVUser.isFirstLogin = true
        // Seeds per-user data that the server returns when the app reports entering: quick
        // replies, a recall image and page, and a pair of remind flags.
        server.state.quickReplies[me.userId] = mutableListOf("你好呀")
        server.state.recalls[me.userId] = "${server.url}img/recall.png" to "${server.url}h5/recall"
        server.state.reminds[me.userId] = true to false

        // The route passes index and childIndex as strings; index 1 selects the dynamic tab.
        val main = openMain(index = "1", childIndex = "0")
        await("sign in, reminds") { server.state.signIns[me.userId]?.isNotEmpty() == true && main.mActivityRemind != null }

        // 5 tabs; the route's index selects the dynamic tab
        assertEquals(5, main.views.tabIndicator.childCount)
        assertEquals(listOf("首页", "动态", "消息", "人气", "我的"), (0 until 5).map { tabText(main, it) })
        assertEquals(1, main.views.viewPager.currentItem)
        assertTrue(main.views.tabIndicator.getChildAt(1).isSelected)
        assertNotNull(main.fragment<MainDynamicFragment>())

        // what entering the app brought: quick replies, the recall entry, the mine tab's red dot, the first sign-in
        val report = server.state.enterApps.single()
        assertEquals(me.userId, report.userId)
        // The report's start count must equal the app's own counter for today, and at least this
        // launch must have been counted.
        assertEquals(AppStatisticalEvent.instance.todayLoginLauncher, report.loginStarts)
        assertTrue(report.loginStarts >= 1)
        assertEquals(listOf("你好呀"), MMKVDevice.appConfigV2.quickReplyList)
        assertEquals(View.VISIBLE, main.views.ivFloatRecallActive.visibility)
        // The first flag of the seeded remind pair reaches the activity and shows the red dot on
        // tab 4.
        assertTrue(main.mActivityRemind!!.activityRemind)
        assertEquals(View.VISIBLE, main.views.tabIndicator.getChildAt(4).findViewById<View>(com.obreren.common.R.id.tabBadge).visibility)
        await("first login flag") { !MMKVUser.isFirstLogin }
        // youth mode is off: the prompt to turn it on
        // (the dynamic tab's loading popup may be the latest one)
        fun View.has(id: Int): Boolean = this.id == id || (this is ViewGroup && (0 until childCount).any { getChildAt(it).has(id) })
        await("youth mode prompt") { Screens.windows().any { it.has(R.id.tvEnterTeenageMode) } }

        // each tab's icon tells it apart from the others, and a selected tab's icon looks different
        fun iconColor(i: Int) = (main.views.tabIndicator.getChildAt(i).findViewById<ImageView>(com.obreren.common.R.id.tabIcon)
            .drawable.current as GradientDrawable).color!!.defaultColor
        // Read while tab 2 is not selected, so it can be compared with the colour after tab 2 is
        // selected.
        val unselected = iconColor(2)
        // All five tabs have distinct colours, so the set of colours has 5 entries.
        assertEquals(5, (0 until 5).map { iconColor(it) }.toSet().size)

        // tapping tabs switches pages; the message tab's part is not in yet: an empty page
        main.views.tabIndicator.getChildAt(0).performClick()
        // One 16 ms frame lets the pager move to the tapped tab before the checks.
        idle()
        assertEquals(0, main.views.viewPager.currentItem)
        assertNotNull(main.fragment<MainHomeFragment>())
        main.views.tabIndicator.getChildAt(2).performClick()
        idle()
        assertEquals(2, main.views.viewPager.currentItem)
        assertTrue(main.views.tabIndicator.getChildAt(2).isSelected)
        assertNotEquals(unselected, iconColor(2))
        // the tabs' requests are answered (in real time): no loading popup stays on screen
        await("no loading popup") { !Screens.texts().contains("加载中…") }
    }

    @Test
    fun homeTabShowsHeadlinesFriendsDataAndSearchesById() {
        val me = account(2, "Amy")
        val greeter = account(1, "Ben")
        val other = account(1, "Cid")
        val girl = account(2, "Dee")
        // Seeded with times 1 and 2; the flipper shows the later one, Cid's, first.
        server.state.headlines += Headline(greeter.userId, "Ben 送出了一束玫瑰", 1L)
        server.state.headlines += Headline(other.userId, "Cid 升级为VIP", 2L)
        server.state.greetings += Greeting(greeter.userId, me.userId, 1L)
        server.state.greetings += Greeting(me.userId, greeter.userId, 2L)
        login(me)

        val main = openMain(index = "0")
        val home = main.fragment<MainHomeFragment>()
        val flipper = home.requireView().findViewById<SuperViewFlipper>(R.id.viewHeadLine)
        await("headlines") { flipper.childCount == 2 }
        // latest first
        assertEquals("Cid 升级为VIP", flipper.getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())
        val friendship = home.requireView().findViewById<TextView>(R.id.tvFriendshipData)
        // The friends-data label must end up showing the expected text for the two greetings
        // seeded above, one in each direction between me and greeter.
        await("friends data") { friendship.text.toString() == "优" }

        // search by id through the filter popup: another man opens his profile
        fun search(id: String) {
            // Also lets the 500 ms debounce of the earlier filter tap pass before the next tap.
            Thread.sleep(550) // clicks are debounced for 500 ms
            // Fifty frames of 16 ms each, about 800 ms of clock, to finish closing earlier popups.
            repeat(50) { idle() } // earlier popups finish closing
            home.requireView().findViewById<View>(R.id.tvFilter).performClick()
            await("filter popup") { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.editText) != null }
            popupView().findViewById<TextView>(R.id.editText).text = id
            popupView().findViewById<View>(R.id.btnConfirm).performClick()
        }
        // Empties the queue of started intents, so the peek below can only see what the search
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        search(other.userId.toString())
        await("profile opened") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == "com.ry.user.ui.activity.UserDetailActivity"
        }

        // no such user; a user of one's own gender: not found
        search("99999999")
        await("toast") { ShadowToast.getTextOfLatestToast() == "该用户不存在" }
        // Resets the toasts, so the next wait cannot pass on the toast that is already showing.
        ShadowToast.reset()
        // Dee has the same gender as Amy, and that search must get the same not-found toast.
        search(girl.userId.toString())
        await("toast") { ShadowToast.getTextOfLatestToast() == "该用户不存在" }
    }

    @Test
    fun filterPopupPostsTheChosenFilterWithoutKeyword() {
        val me = account(1, "Eli")
        login(me)
        val main = openMain(index = "0")
        val home = main.fragment<MainHomeFragment>()
        var filter: FlowBusTag.FilterSearchUser? = null
        // A sticky observer tied to the main screen's lifecycle saves whatever filter the popup
        // posts.
        SharedFlowBus.observerSticky(FlowBusTag.FilterSearchUser(), main.lifecycle) { filter = it }

        home.requireView().findViewById<View>(R.id.tvFilter).performClick()
        idle()
        val popup = popupView()
        // The sort options are hidden when the filter is opened from the recommend tab.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.rgSort).visibility)
        // Setting the range to 20 and 30 must update the age label to match.
        popup.findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(20f, 30f)
        popup.findViewById<AppCompatCheckBox>(R.id.checkboxRealAvatar).isChecked = true
        assertEquals("年龄（20-30岁）", popup.findViewById<TextView>(R.id.tvAgeRange).text.toString())
        popup.findViewById<View>(R.id.btnConfirm).performClick()
        await("filter posted") { filter != null }
        // a man looks for women; no sort on the recommend tab
        assertEquals(FlowBusTag.FilterSearchUser(null, 2, 20, 30, true), filter)
    }

    @Test
    fun girlQuickAccostGreetsTheListedMenWithHerTextAndVoice() {
        val me = account(2, "Fay")
        val men = listOf(account(1, "Gus"), account(1, "Hal"))
        // Both men get tokens before the woman logs in; the popup is then expected to list exactly
        // these two.
        men.forEach { server.state.issueToken(it) }
        // Two chat-up entries: type 1 holds the greeting text, type 2 a voice file URL on the
        // local server.
        server.state.chatUps += ChatUp(11, me.userId, 1, "在吗")
        server.state.chatUps += ChatUp(12, me.userId, 2, "${server.url}cos/voice.mp3")
        login(me)
        val main = openMain(index = "0")
        val home = main.fragment<MainHomeFragment>()
        val float = home.requireView().findViewById<View>(R.id.ivFloatAccost)
        assertEquals(View.VISIBLE, float.visibility)

        float.performClick()
        await("accost popup") { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.btnAccost) != null }
        val list = popupView().findViewById<RecyclerView>(R.id.listUser)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("搭讪文本：在吗", popupView().findViewById<TextView>(R.id.spinnerText).text.toString())
        popupView().findViewById<View>(R.id.btnAccost).performClick()
        // Greeting the listed men must create one greeting from me per man, two in total.
        await("greeted") { server.state.greetings.count { it.fromUserId == me.userId } == 2 }
        assertEquals(men.map { it.userId }.toSet(), server.state.greetings.map { it.toUserId }.toSet())
    }

    @Test
    fun girlQuickAccostErrorPaths() {
        // Created unverified, so the first tap must stop at the verification reminder.
        val me = account(2, "Ivy", authed = false)
        val man = account(1, "Jay")
        server.state.issueToken(man)
        login(me)
        val main = openMain(index = "0")
        val home = main.fragment<MainHomeFragment>()
        val float = home.requireView().findViewById<View>(R.id.ivFloatAccost)

        // not verified: asked to verify first, nothing asked of the server
        float.performClick()
        idle()
        assertEquals(app.getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind), popupMessage())

        // verified but no greeting text set up: asked to set one
        me.realAvatarAuthState = 2; me.realNameAuthState = 2
        MMKVUser.realAvatarAuthState = 2; MMKVUser.realNameAuthState = 2
        // Waits out the 500 ms debounce so the second tap on the same view is not ignored.
        Thread.sleep(550) // clicks are debounced for 500 ms
        float.performClick()
        await("text remind") { popupMessageOrNull() == app.getString(R.string.dialog_message_quick_accost_text_remind) }

        // someone who greeted her waits for an answer: sent to the message tab's second page
        server.state.chatUps += ChatUp(21, me.userId, 1, "hi")
        server.state.chatUps += ChatUp(22, me.userId, 2, "${server.url}cos/v.mp3")
        // A pending greeting from a man to her, which must make the accost button redirect instead
        // of sending.
        server.state.greetings += Greeting(man.userId, me.userId, 1L)
        Thread.sleep(550)
        float.performClick()
        await("accost popup") { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.btnAccost) != null }
        // Empties the queue so the wait below only sees what the accost tap starts.
        shadowOf(app).clearNextStartedActivities()
        popupView().findViewById<View>(R.id.btnAccost).performClick()
        await("sent to messages") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Index 2 is the message tab and childIndex 1 its second page.
        assertEquals("2", intent.getStringExtra("index"))
        assertEquals("1", intent.getStringExtra("childIndex"))
        // The redirect must not send any greeting from her.
        assertTrue(server.state.greetings.none { it.fromUserId == me.userId })
    }

    /**
     * Returns null as soon as there is no popup, no content view or no message view.
     */
    private fun popupMessageOrNull(): String? =
        shadowOf(app).latestPopupWindow?.contentView?.findViewById<TextView>(com.obreren.common.R.id.tvMessage)?.text?.toString()

    private fun popupMessage(): String = popupMessageOrNull() ?: error("no message popup")

    @Test
    fun pneumaticTabListsTheServersSections() {
        val me = account(1, "Kai")
        // Each section is a title paired with its lines, and the list is expected in the order
        // added.
        server.state.pneumatic += "如何提升人气:" to listOf("完善资料", "上传真人头像")
        server.state.pneumatic += "安全提示:" to listOf("谨防诈骗")
        login(me)
        val main = openMain(index = "3")
        assertEquals(3, main.views.viewPager.currentItem)
        val list = main.fragment<MainPneumaticFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the adapter count and for both rows to be laid out, because the rows' views
        // are read next.
        await("sections") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val titles = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title) }
        assertEquals(listOf("如何提升人气:", "安全提示:"), titles.map { it.text.toString() })
        // The second section's title is shown in red.
        assertEquals(Color.parseColor("#FD2121"), titles[1].currentTextColor)
        // The first section's nested list holds its two lines.
        val lines = list.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, lines.adapter!!.itemCount)
    }

    @Test
    fun backShowsTheExitReminderOrLeaves() {
        // nothing to remind of: back leaves
        val me = account(1, "Leo")
        login(me)
        var main = openMain(index = "0")
        // With nothing to remind of, back finishes the screen directly.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)

        // a gift package waits tomorrow: "see you tomorrow"
        me.tomorrowReceive = true
        // Cleared so that the next openMain waits for a new enter-app report and not the one from
        // the first opening.
        server.state.enterApps.clear()
        main = openMain(index = "0")
        // Waits until the profile's tomorrowReceive flag is stored locally, because the back
        // handling below depends on it.
        await("profile") { MMKVUser.tomorrowReceive }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(main.isFinishing)
        assertEquals(app.getString(R.string.dialog_exit_app_package_remind_title), popupView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(app.getString(R.string.see_you_tomorrow), popupView().findViewById<TextView>(R.id.btnExit).text.toString())
        popupView().findViewById<View>(R.id.btnExit).performClick()
        assertTrue(main.isFinishing)

        // an unread message: the banner, and on back the sender to look at
        server.state.enterApps.clear()
        main = openMain(index = "0")
        // A count of 2 together with the sender's id, name, avatar and last message fills the
        // new-message banner.
        main.updateTotalUnreadCount(2, "100009", "Mia", "${server.url}img/Mia.png", "在干嘛")
        assertEquals(View.VISIBLE, main.views.layoutNewMessage.visibility)
        assertEquals("Mia", main.views.tvNickname.text.toString())
        assertEquals("在干嘛", main.views.tvMessage.text.toString())
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.dialog_exit_app_unread_title_woman), popupView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, popupView().findViewById<View>(R.id.btnView).visibility)
        popupView().findViewById<View>(R.id.btnExit).performClick()
        assertTrue(main.isFinishing)
        // the message is read: the banner goes
        main.updateTotalUnreadCount(0, "", "", "", "")
        assertEquals(View.GONE, main.views.layoutNewMessage.visibility)
    }

    @Test
    fun enteringWithAnExpiredSignInLogsOut() {
        val me = account(1, "Ned")
        login(me)
        // The server drops the session while a stale token stays stored locally.
        server.state.signOut(me)
        MMKVUser.token = "stale"
        // Started through the router directly because openMain would wait for an enter-app report,
        // which this test expects never to arrive.
        RouterTools.Main.startMainActivity(null, null, "0", null)
        val intent = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The rejected token must clear the local session.
        await("logged out") { MMKVUser.token.isEmpty() }
        assertTrue(server.state.enterApps.isEmpty())
    }
}
