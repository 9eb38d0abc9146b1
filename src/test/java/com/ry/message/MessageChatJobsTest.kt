/*
 * Robolectric tests that drive the one-to-one chat screen and the quick-reply screen through their
 * routes, against the test server that `ServerScreenTest` provides. Each test seeds
 * `server.state`, opens a screen, then uses `await` to poll for texts or stored server records.
 * Before every test, `setUp` pauses the choreographer, creates two accounts and signs in as the
 * first one. The private helpers read what is on screen (texts, the topmost input field, and
 * intents that were asked for but not yet started), so assertions can check both the server's
 * state and the UI.
 */
package com.ry.message

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.ry.message.ui.activity.C2CChatActivity
import com.ry.message.ui.activity.QuickReplyTextActivity
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.Screens.click
import com.ry.mt.Screens.clickText
import com.ry.mt.Screens.opened
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.IntimacyLevel
import com.ry.mt.server.QuickReplyText
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The 1-to-1 chat jobs of com.ry.message (chat screen, its popups, quick replies), through their routes. */
@RunWith(RobolectricTestRunner::class)
class MessageChatJobsTest : ServerScreenTest() {

    /**
     * The signed-in user and the chat partner; both are recreated on the server before each test,
     * so ids and seeded data do not carry over between tests.
     */
    private lateinit var me: Account
    private lateinit var eve: Account

    @Before
    fun setUp() {
        // With the choreographer paused, no frame is drawn until the main looper is advanced by
        // hand, which lets the first test answer the chat's requests before its window is ever
        // drawn.
        ShadowChoreographer.setPaused(true)
        // Both accounts must exist on the server before `Screens.signIn`, because sign-in runs as
        // `me` while `eve` is only the other party in each chat.
        me = server.state.createAccount(mobile = "13800000011", gender = 1, nickname = "Tom", birthday = "1994-02-02")
        eve = server.state.createAccount(mobile = "13800000012", gender = 2, nickname = "Eve", birthday = "1998-03-03")
        Screens.signIn(server, me)
    }

    /**
     * This is the context the routes are started from; being lazy, it is built on first use, which
     * comes after `setUp` has signed in.
     */
    private val from: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * This is a substring match over every visible text, so a longer text that contains the one
     * asked for also counts.
     */
    private fun shows(text: String) = Screens.texts().any { it.contains(text) }

    /** The input of the topmost window that has one. */
    private fun edit(): EditText? = Screens.windows().reversed().firstNotNullOfOrNull { byClass(it) }

    /**
     * The search is depth-first in child order and returns the first `EditText` found, so a window
     * with two inputs yields the earlier one.
     */
    private fun byClass(view: View): EditText? = when {
        view is EditText -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { byClass(view.getChildAt(it)) }
        else -> null
    }

    /** The screen the app asked for last, not yet opened. */
    private fun peekStarted() = shadowOf(app).peekNextStartedActivity()

    /** The rows the list holds, once it has laid them out. */
    private fun RecyclerView.count() = if (isLayoutRequested) 0 else adapter?.itemCount ?: 0

    /**
     * This finds the classic TUIKit chat view inside the chat screen's layout; the title bar,
     * input bar and float layout are all reached through it.
     */
    private fun C2CChatActivity.chatView(): ChatView = findViewById(R.id.chat_view)

    /**
     * `opened()` takes the activity the route just asked for and brings it up, so it must be
     * called right after the route starts.
     */
    private fun openQuickReplies(): QuickReplyTextActivity {
        RouterTools.Message.startQuickReplyTextActivity(from)
        return opened()
    }

    private fun openChatWithEve(): C2CChatActivity {
        // The chat is addressed by the partner's user id as a string, together with the nickname
        // and avatar that the screen can show before any request comes back.
        RouterTools.Message.startC2CChatActivity(from, eve.userId.toString(), eve.nickname, eve.avatar)
        return opened()
    }

    @Test
    fun requestsAnsweredBeforeTheChatIsFirstDrawnLeaveNoLoadingPopup() {
        RouterTools.Message.startC2CChatActivity(from, eve.userId.toString(), eve.nickname, eve.avatar)
        // no frame yet: the chat's window is not attached while its requests are asked and answered
        val chat = Robolectric.buildActivity(C2CChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        // The activity is built from the pending intent and made visible while frames are paused;
        // `Screens.idle(1500)` lets its requests finish before the first frame is drawn.
        Screens.idle(1500)
        await("first drawn") { chat.window.decorView.isAttachedToWindow }
        // Twenty steps of 16 ms move the main looper about 320 ms forward, enough for a late popup
        // to show up if one had been queued.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
        // Dumping all screen texts in the failure message shows what was visible if the loading
        // popup is still there.
        assertFalse(Screens.texts().toString(), shows("加载中…"))
    }

    @Test
    fun quickReplies_addedTextIsListedInReview_andDeleted() {
        val screen = openQuickReplies()
        await("empty list") { shows("还没有快捷回复") }

        // The add action lives in the toolbar menu, so it is clicked through the shadow's
        // menu-item click instead of through a view.
        shadowOf(screen).clickMenuItem(com.obreren.commonres.R.id.menu_item)
        await("add popup") { edit() != null }
        edit()!!.setText("晚上一起看电影吗")
        clickText("添加")
        // The server must hold the text for this user before the list is checked, so the check on
        // the list cannot pass on a locally added row alone.
        await("stored") { server.state.quickReplyTexts.any { it.userId == me.userId && it.text == "晚上一起看电影吗" } }
        val list = screen.binding.recyclerView
        // `count()` reports 0 while a layout is still pending, so this waits until the single row
        // has really been laid out, not merely added to the adapter.
        await("listed") { list.count() == 1 && shows("晚上一起看电影吗") }
        assertTrue("in review", shows("审核中"))

        // A long press on the first row opens the delete confirmation; the view holder exists only
        // because the list has already been laid out.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        await("delete asked") { shows("确定删除这条快捷回复吗？") }
        clickText("确定")
        await("deleted") { server.state.quickReplyTexts.none { it.userId == me.userId } }
        await("unlisted") { list.count() == 0 }
    }

    @Test
    fun quickReplies_emptyTextIsRefused_andAContactFailsReview() {
        val screen = openQuickReplies()
        await("empty list") { shows("还没有快捷回复") }
        shadowOf(screen).clickMenuItem(com.obreren.commonres.R.id.menu_item)
        await("add popup") { edit() != null }

        // A text made only of spaces is expected to count as empty: nothing reaches the server,
        // and the popup stays open so the user can retry.
        edit()!!.setText("   ")
        clickText("添加")
        // A fixed idle is used here because there is no positive event to await; it gives a
        // wrongly sent request time to land before the empty check.
        Screens.idle(500)
        assertTrue(server.state.quickReplyTexts.isEmpty())
        assertTrue("popup stays", edit() != null)

        // This text contains a long digit run, and the server is expected to fail it in review, so
        // no record is stored and the list stays at 0 rows.
        edit()!!.setText("加我微信 123456789")
        clickText("添加")
        await("review failed notice") { shows("快捷回复审核未通过") && shows("内容疑似包含联系方式，请修改后重新提交") }
        assertTrue(server.state.quickReplyTexts.isEmpty())
        assertEquals(0, screen.binding.recyclerView.count())
    }

    @Test
    fun chat_showsProfileCard_andMyPassedQuickReplies() {
        server.state.profile(eve.userId).occupation = "设计师"
        // The last argument differs between the two seeded replies: the one with 2 is expected in
        // the chat's quick-reply bar, and the one with 1 is expected to be hidden.
        server.state.quickReplyTexts += QuickReplyText(1, me.userId, "你好呀，很高兴认识你", 2)
        server.state.quickReplyTexts += QuickReplyText(2, me.userId, "还在审核的话", 1)
        // The seeded card count of 3 has to appear inside the free-message label the chat shows.
        server.state.msgCards[me.userId] = 3
        val screen = openChatWithEve()
        await("profile card") { shows("设计师") }
        assertTrue(Screens.texts().toString(), shows("免费发消息 (剩余留言卡：3)"))
        assertTrue(shows("Eve"))
        await("my quick reply in the bar") { shows("你好呀，很高兴认识你") }
        assertFalse(shows("还在审核的话"))
        assertFalse(screen.isFinishing)
        // A height above 0 shows that the chat view was laid out and given space, not left
        // collapsed.
        assertTrue("the chat view fills the screen", screen.chatView().height > 0)
    }

    @Test
    fun chat_moreMenu_setsStealthRemarkAndBlacklist() {
        val screen = openChatWithEve()
        await("entered") { shows("岁") }

        // The right title icon opens the more-menu; it is opened again for each action, because
        // the menu closes after one choice.
        click(screen.chatView().titleBar.rightIcon)
        await("menu") { shows("隐身") }
        clickText("隐身")
        await("stealth on") { (me.userId to eve.userId) in server.state.stealths }
        // The server holds the stealth pair at this point, but the screen learns the answer later;
        // the fixed idle lets the menu rebuild, after which it offers the cancel entry instead.
        Screens.idle(500) // the answer reaches the screen

        click(screen.chatView().titleBar.rightIcon)
        await("menu") { shows("取消隐身") }
        clickText("设置备注")
        // The remark popup is recognised by its empty character counter against a limit of 10.
        await("remark popup") { shows("0/10") }
        edit()!!.setText("小E")
        clickText("确定")
        // Remarks are keyed first by the owner, then by the target, so a remark set by `me` does
        // not affect `eve`'s view of `me`.
        await("remark stored") { server.state.remarks[me.userId]?.get(eve.userId) == "小E" }

        click(screen.chatView().titleBar.rightIcon)
        await("menu") { shows("加入黑名单") }
        clickText("加入黑名单")
        await("asked") { shows("确定") }
        clickText("确定")
        await("blocked") { server.state.isBlocked(me.userId, eve.userId) }
        Screens.idle(500) // the answer reaches the screen
        click(screen.chatView().titleBar.rightIcon)
        // Reopening the menu after the idle shows that the blacklist state reached the screen: the
        // menu now offers removal instead of adding.
        await("menu offers removal") { shows("移出黑名单") }
    }

    @Test
    fun chat_intimacyInfo_fromTheTitle() {
        server.state.intimacyLevels += IntimacyLevel(1, "相识", 10)
        server.state.intimacyLevels += IntimacyLevel(2, "好友", 100)
        // The intimacy key is the pair ordered by user id, so both users map to the same entry
        // whoever is first.
        server.state.intimacies[minOf(me.userId, eve.userId) to maxOf(me.userId, eve.userId)] = 40
        val screen = openChatWithEve()
        // An intimacy of 40 lies between the thresholds 10 and 100, so the title is expected to
        // read Lv1.
        await("level in title") { screen.chatView().titleBar.middleTitle.text.toString() == "Lv1" }
        click(screen.chatView().titleBar.middleTitle)
        await("intimacy info") { shows("相识") }
        // The info popup is expected to show 60, which equals the level-2 threshold of 100 minus
        // the seeded 40.
        assertTrue(Screens.texts().toString(), shows("60"))
    }

    @Test
    fun chat_loveLock_unlockCostsGold_andWithoutGoldOpensRecharge() {
        // The lock icon is served by the test server, and the unlock price is set to 100 gold, so
        // the button text becomes the price.
        server.state.chatRules.loveLockIcon = "${server.url}img/lock.png"
        server.state.chatRules.loveLockPrice = 100
        server.state.profile(eve.userId).contact = "13912345678"
        server.state.profile(eve.userId).loveLockLevel = 1
        server.state.intimacyLevels += IntimacyLevel(1, "相识", 10)
        server.state.intimacies[minOf(me.userId, eve.userId) to maxOf(me.userId, eve.userId)] = 20
        // With 30 gold against a price of 100, the first unlock attempt has to send the user to
        // recharge instead of unlocking.
        me.rechargeGold = 30

        val screen = openChatWithEve()
        val floats = screen.chatView().floatActiveLayout
        await("love lock icon") { (0 until floats.childCount).any { floats.getChildAt(it) is ImageView } }
        val icon = (0 until floats.childCount).map { floats.getChildAt(it) }.first { it is ImageView }
        click(icon)
        await("love lock detail") { shows("100金币") }
        clickText("100金币")
        // `peekStarted` does not consume the intent, so `nextStartedActivity` is called afterwards
        // to clear it before the second attempt.
        await("recharge page asked") { peekStarted()?.component?.className?.contains("DirectionalRecharge") == true }
        assertTrue(server.state.loveLockUnlocks.isEmpty())
        shadowOf(app).nextStartedActivity

        // Raising the gold to 150 lets the second attempt pass, and 150 − 100 leaves the 50 that
        // is asserted afterwards.
        me.rechargeGold = 150
        click(icon)
        await("love lock detail") { shows("100金币") }
        clickText("100金币")
        await("unlocked") { (me.userId to eve.userId) in server.state.loveLockUnlocks }
        assertEquals(50L, me.rechargeGold)
        // The partner's contact is expected on screen only once the unlock has been recorded.
        await("contact shown") { shows("13912345678") }
    }

    @Test
    fun chat_withACancelledAccount_remindsAndCloses() {
        // Marking the partner's account as closed makes the chat show a reminder, and dismissing
        // it finishes the screen.
        server.state.closedAccounts[eve.userId] = 1105
        val screen = openChatWithEve()
        await("remind") { shows("该用户已注销") }
        clickText("我知道了")
        await("closed") { screen.isFinishing }
    }

    @Test
    fun chat_linkActions_showIncomeRule_andIntimacyUpgrade() {
        server.state.chatRules.incomeRule = "女生回复消息可获得积分"
        server.state.intimacyLevels += IntimacyLevel(1, "相识", 10, rewardImg = "${server.url}img/reward.png")
        server.state.intimacies[minOf(me.userId, eve.userId) to maxOf(me.userId, eve.userId)] = 10
        val screen = openChatWithEve()
        await("entered") { shows("岁") }

        // These screen methods are called directly to trigger the message-link dialog and the
        // extra effect, without an IM message that would carry them.
        screen.onClickMessageShowDialog("dialog_income_text")
        await("income rule") { shows("女生回复消息可获得积分") }
        clickText("我知道了")

        screen.showExtraEffect("intimacy_upgrade")
        await("upgrade") { shows("LV1") }
        assertTrue(shows("与Eve的亲密度升至Lv1"))
    }

    @Test
    fun chat_userRecallOffer_listsWhoWaitsForAnAnswer() {
        // The recall entry maps the user to a pair of an image URL and a web-page URL; the page
        // URL is what the started screen must carry.
        server.state.recalls[me.userId] = "${server.url}img/recall.png" to "${server.url}h5/recall"
        // One greeting from `eve` to `me` is what makes the offer report exactly one waiting user.
        server.state.greetings += com.ry.mt.server.Greeting(eve.userId, me.userId, System.currentTimeMillis())
        val screen = openChatWithEve()
        await("entered") { shows("岁") }
        screen.loadUserRecallActivity()
        await("recall offer") { shows("有1位用户在等你回复") }
        clickText("进入查看详情")
        await("web page") { peekStarted()?.getStringExtra("url") == "${server.url}h5/recall" }
    }
    @Test
    fun chat_bannerQuickReplyEditAndCalls() {
        // A banner seeded on the server must appear in the chat's float layout as a
        // `ChatBannerView` before the buttons are tested.
        server.state.banners += com.ry.mt.server.Banner(4, "${server.url}img/banner.png", 2, "${server.url}h5/event")
        // The partner charges 10 gold per voice call while `me` has none, so the first call press
        // must open the recharge dialog.
        eve.voiceDeductionGolds = 10
        val screen = openChatWithEve()
        val floats = screen.chatView().floatActiveLayout
        await("banner") { (0 until floats.childCount).any { floats.getChildAt(it) is com.ry.message.ui.widget.ChatBannerView } }

        clickText("编辑快捷语")
        await("quick reply page asked") { peekStarted()?.component?.className == QuickReplyTextActivity::class.java.name }
        // The quick-reply intent is consumed here so that the later peek sees the call-room intent
        // instead.
        shadowOf(app).nextStartedActivity

        // no gold for a voice call: the recharge dialog
        click(screen.chatView().inputLayout.audioCallButton)
        // The recharge dialog is found by its fragment tag, and no call room may exist on the
        // server while it is shown.
        await("recharge asked") { screen.supportFragmentManager.findFragmentByTag("recharge") != null }
        assertTrue(server.state.calls.isEmpty())

        // With 100 gold, which covers the 10-gold charge, the same button now creates a call room
        // and asks for the call-room screen.
        me.rechargeGold = 100
        click(screen.chatView().inputLayout.audioCallButton)
        await("call room opened") { peekStarted()?.component?.className?.endsWith("C2CCallRoomActivity") == true }
        val room = server.state.calls.single()
        // The room records `me` as the owner and `eve` as the callee.
        assertEquals(me.userId to eve.userId, room.ownerId to room.toUserId)
        // The call is hung up and the looper idled so that the call engine does not carry an open
        // room into later tests.
        com.ry.live.CallEngine.getInstance().hangup(room.roomId)
        Screens.idle(300)
    }
}
