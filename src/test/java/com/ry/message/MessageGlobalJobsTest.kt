/*
 * Robolectric tests of the app-wide jobs: popups queued on `GlobalDialogManager`, IM custom
 * messages parsed by `BusinessMessageParser` and acted on, the message and headline floats, and
 * the IM provider found at `/message/provider/im`. Popups are shown either by delivering a custom
 * IM message or by calling `showDialog` directly with a bean parsed from JSON. Each needs a
 * visible screen built by `screen()`, and is then driven through views found by id in any window.
 * Because the dialog manager, the float manager and the call engine are singletons, `setUp` and
 * `tearDown` reset them around every test.
 */
package com.ry.message

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.VersionUpdateResult
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.ry.live.CallEngine
import com.ry.live.base.CallStatus
import com.ry.message.tuikit.business.BusinessMessageParser
import com.ry.message.tuikit.business.bean.AccountChangeMessageBean
import com.ry.message.tuikit.business.bean.BroadcastPromptMessageBean
import com.ry.message.tuikit.business.bean.CallMatchSnatchMessageBean
import com.ry.message.tuikit.business.bean.CallMatchingMessageBean
import com.ry.message.tuikit.business.bean.DailySignMessageBean
import com.ry.message.tuikit.business.bean.HeartbeatMatchTaskMessageBean
import com.ry.message.tuikit.business.bean.InfoChangeMessageBean
import com.ry.message.tuikit.business.bean.NewUserRechargeMessageBean
import com.ry.message.tuikit.business.bean.QuickAccostMessageBean
import com.ry.message.tuikit.business.bean.RechargeSuccessMessageBean
import com.ry.message.tuikit.business.bean.RedPacketMessageBean
import com.ry.message.tuikit.business.bean.SpeedMatchingGuideMessageBean
import com.ry.message.tuikit.business.bean.TaskReceiveRemindMessageBean
import com.ry.message.tuikit.business.bean.V2RedPacketMessageBean
import com.ry.message.tuikit.business.bean.VersionUpdateMessageBean
import com.ry.message.tuikit.business.bean.WarningRemindMessageBean
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.CallRoom
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * The global slice's jobs: the popups GlobalDialogManager queues (shown on the current screen by GlobalDialogTools),
 * IM business messages parsed and dispatched, the in-app floats, and the IM provider behind /message/provider/im.
 */
@RunWith(RobolectricTestRunner::class)
class MessageGlobalJobsTest : ServerScreenTest() {

    /**
     * This is a getter, so each use reads the manager's current instance.
     */
    private val dialogs get() = GlobalDialogManager.instance
    private val gson = Gson()

    @Before
    fun setUp() {
        // singletons outlive a test's application: start each test with an empty dialog queue and fresh floats
        dialogs.clearDialog()
        // The manager's private showing-type field is reset by reflection; without this, a popup
        // still marked as showing from an earlier test would block the queue.
        GlobalDialogManager::class.java.getDeclaredField("showingDialogType").apply { isAccessible = true }.set(dialogs, GlobalDialogType.NONE)
        // Nulling the float manager's static instance makes `getInstance` build a fresh one, so a
        // float disabled in one test stays enabled in the next.
        FloatViewManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // A call left open by a test is hung up, and the status is set back to none, so the next
        // call-matching test can start a call.
        CallEngine.getInstance().callRoomInfo?.let { CallEngine.getInstance().hangup(it.roomId) }
        CallEngine.getInstance().updateCallStatus(CallStatus.NONE)
        // The logout runs only when some user is signed in to the IM, because several tests never
        // sign in.
        if (V2TIMManager.getInstance().loginUser != null) provider().logoutIM(callBack())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitText(text: String) = await("'$text' on screen") { Screens.texts().any { it.contains(text) } }

    private fun awaitToast(text: String) =
        await("toast '$text' (last: ${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == text }

    /** The shown views of [id] under [root] (walked through, as a popup's content is a root namespace of its own). */
    private fun find(root: View, id: Int): List<View> = when {
        // A hidden view hides its whole subtree, so a closed popup whose views still exist does
        // not count as shown.
        !root.isShown -> emptyList()
        root.id == id -> listOf(root)
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { find(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** A visible view of [id] in any window on screen (the topmost). */
    private fun view(id: Int): View =
        Screens.windows().flatMap { find(it, id) }.lastOrNull()
            ?: error("no visible view ${app.resources.getResourceEntryName(id)} (texts: ${Screens.texts()})")

    /**
     * `shown` is the presence check that tests use to wait for a popup to close, where `view`
     * would throw instead.
     */
    private fun shown(id: Int) = Screens.windows().any { find(it, id).isNotEmpty() }

    /** A tap past the shake-proof window of the last one. */
    private fun tap(id: Int) {
        // The sleep passes real time, not the looper's clock, and the idle afterwards runs
        // whatever the click posted.
        Thread.sleep(650)
        view(id).performClick()
        idle()
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // This consumes the intent it returns, so two calls in a row return two different started
        // screens.
        await("a started screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun signIn(gender: Int = 1, nickname: String = "Ann"): Account {
        // The mobile number is built from the gender, so gender 2 gives a different number than
        // gender 1.
        val a = server.state.createAccount(mobile = "1380000000$gender", gender = gender, nickname = nickname, avatar = "${server.url}img/a.png")
        Screens.signIn(server, a)
        return a
    }

    /**
     * Partners are female by default, with an avatar path named after their nickname on the test
     * server.
     */
    private fun user(nickname: String, gender: Int = 2) = server.state.createAccount(gender = gender, nickname = nickname, avatar = "${server.url}img/$nickname.png")

    /** A screen of the app in front: the global popups and floats show on it. */
    private fun screen(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The app's theme is set before `setup()` so that the popups inflated on this plain
        // activity resolve their themed attributes.
        controller.get().setTheme(app.applicationInfo.theme)
        return controller.setup().visible().get().also { idle() }
    }

    /**
     * The provider is looked up through the router path on each call, not cached.
     */
    private fun provider() = ARouter.getInstance().build("/message/provider/im").navigation() as IMProvider

    /**
     * Each outcome is recorded as `ok` or `error:` plus the code, so a test can wait for a
     * non-empty list and then check which outcome it was.
     */
    private fun callBack(result: MutableList<String> = mutableListOf()) = object : IMCallBack {
        override fun onSuccess() { result += "ok" }
        override fun onError(errorCode: Int) { result += "error:$errorCode" }
    }

    /** A custom IM message of [json] arriving from [from] (the server's system account by default). */
    private fun deliver(json: String, from: String = "10000") {
        // The JSON bytes become the custom message's payload, which is what the business parser
        // reads.
        val msg = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())
        // The name, avatar and group arguments are null, so this arrives as a one-to-one message
        // from `from`.
        V2TIMManager.getInstance().deliverMessage(from, null, null, null, msg)
        idle()
    }

    /**
     * The payload beans for `showDialog` are built from JSON with Gson, just as an IM message
     * would carry them.
     */
    private inline fun <reified T> data(json: String): T = gson.fromJson(json, T::class.java)

    @Test
    fun imProviderLogsInAndOutOfIm() {
        val me = signIn()
        val result = mutableListOf<String>()
        // The login result is asserted both through the callback and through the IM's `loginUser`.
        provider().loginIM(me.userId.toString(), me.imSign, callBack(result))
        await("login") { result.isNotEmpty() }
        assertEquals(listOf("ok"), result)
        assertEquals(me.userId.toString(), V2TIMManager.getInstance().loginUser)

        result.clear()
        provider().logoutIM(callBack(result))
        await("logout") { result.isNotEmpty() }
        assertEquals(listOf("ok"), result)
        assertNull(V2TIMManager.getInstance().loginUser)

        // no signature: IM refuses the login
        result.clear()
        // With an empty signature the IM refuses the login: the callback reports an error, and no
        // user is left signed in.
        provider().loginIM(me.userId.toString(), "", callBack(result))
        await("refused login") { result.isNotEmpty() }
        assertTrue(result.single().startsWith("error:"))
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun imProviderReceiveOptionsAndVisitorUnreadCount() {
        val me = signIn()
        assertEquals("ok", Screens.imLogin(me))
        val set = mutableListOf<Boolean>()
        // Setting the option for `13000` to true is expected to make `getC2CReceiveMessageOpt`
        // report 2 for it, while the untouched `12000` reports 0.
        provider().setC2CReceiveMessageOpt("13000", true) { set += it }
        await("option set") { set.isNotEmpty() }
        assertEquals(listOf(true), set)
        var options: Map<String, Int>? = null
        provider().getC2CReceiveMessageOpt(listOf("12000", "13000")) { options = it }
        await("options") { options != null }
        assertEquals(2, options!!["13000"])
        assertEquals(0, options!!["12000"])

        // Two texts from the same sender raise that conversation's unread count to 2, which is
        // what the visitor count reports.
        V2TIMManager.getInstance().deliverMessage("13000", "访客", null, null, V2TIMManager.getMessageManager().createTextMessage("有人看了你"))
        V2TIMManager.getInstance().deliverMessage("13000", "访客", null, null, V2TIMManager.getMessageManager().createTextMessage("又有人看了你"))
        idle()
        var unread = -1
        provider().getVisitorUnreadCount { unread = it }
        await("unread") { unread >= 0 }
        assertEquals(2, unread)
        // Marking the conversation as read brings the same count back to 0.
        provider().markBusinessConversationRead("13000")
        idle()
        unread = -1
        provider().getVisitorUnreadCount { unread = it }
        await("unread after read") { unread >= 0 }
        assertEquals(0, unread)
    }

    @Test
    fun businessMessagesAreParsedToTheirBeans() {
        // Each business id maps to the bean class the parser must return; the JSON is used as the
        // failure message, so a broken case names itself.
        val cases = mapOf(
            """{"businessID":"sign_in","signInDays":2,"infos":[{"days":1,"desc":"10金币","hasSignIn":true}]}""" to DailySignMessageBean::class.java,
            """{"businessID":"warning_remind","title":"警告","desc":"请文明聊天"}""" to WarningRemindMessageBean::class.java,
            """{"businessID":"red_package","title":"红包","content":"88","unit":"金币","desc":"新人红包"}""" to RedPacketMessageBean::class.java,
            """{"businessID":"v2_red_package","title":"红包","desc":"已到账","rewardIcon":""}""" to V2RedPacketMessageBean::class.java,
            """{"businessID":"new_user_recharge","packageId":3,"originPrice":30,"price":6}""" to NewUserRechargeMessageBean::class.java,
            """{"businessID":"call_matching","callType":1,"targetUserId":5,"nickname":"Bea","tips":"t","basicInfo":"b"}""" to CallMatchingMessageBean::class.java,
            """{"businessID":"rtc_match","rtcType":2}""" to CallMatchSnatchMessageBean::class.java,
            """{"businessID":"recharge_success_tips","content":"充值成功"}""" to RechargeSuccessMessageBean::class.java,
            """{"businessID":"speed_matching_guide_dialog","buttonType":1,"userBaseDetails":[]}""" to SpeedMatchingGuideMessageBean::class.java,
            """{"businessID":"quick_chat_up","infos":[]}""" to QuickAccostMessageBean::class.java,
            """{"businessID":"task_receive_remind","topTitle":"t","centerText":"c","buttonText":"b"}""" to TaskReceiveRemindMessageBean::class.java,
            """{"businessID":"heartbeat_match_task","centerText":"c","buttonText":"b","toUserIds":["1"]}""" to HeartbeatMatchTaskMessageBean::class.java,
            """{"businessID":"version_update_check","versionName":"9.9.9","content":"c"}""" to VersionUpdateMessageBean::class.java,
            """{"businessID":"index_tips","text":"Bea 收到了礼物"}""" to BroadcastPromptMessageBean::class.java,
            """{"businessID":"account_change","gold":30,"freeGold":10,"rechargeGold":20}""" to AccountChangeMessageBean::class.java,
            """{"businessID":"info_change","nickname":"New","msgCardNum":3}""" to InfoChangeMessageBean::class.java,
        )
        for ((json, cls) in cases) {
            val msg = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())
            val bean = BusinessMessageParser.parseMessage(msg)
            assertEquals(json, cls, bean?.javaClass)
        }
        // The first entry of the map (the sign-in case) is parsed again to check that its fields,
        // not just its class, came through.
        val sign = BusinessMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage(cases.keys.first().toByteArray())) as DailySignMessageBean
        assertEquals(2, sign.dailySignMessage.signInDays)
        assertEquals("10金币", sign.dailySignMessage.infos.single().desc)
        // not a business message: a chat text, an unknown business, a custom message without JSON
        assertNull(BusinessMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage("hi")))
        assertNull(BusinessMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage("""{"businessID":"nope"}""".toByteArray())))
        assertNull(BusinessMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage("x".toByteArray())))
    }

    @Test
    fun accountAndInfoChangesFromImUpdateTheUser() {
        val me = signIn()
        screen()
        assertEquals("ok", Screens.imLogin(me))
        // Of the three gold fields, the recharge and free amounts (20 and 10) are expected in
        // `MMKVUser`.
        deliver("""{"businessID":"account_change","gold":30,"freeGold":10,"rechargeGold":20}""")
        await("gold") { MMKVUser.rechargeGoldNum == 20L }
        assertEquals(10L, MMKVUser.freeGoldNum)
        // An info change can set fields that were not in the earlier message; here the nickname
        // and the free-video flag are both applied.
        deliver("""{"businessID":"info_change","nickname":"Anna","freeVideo":true}""")
        await("info") { MMKVUser.nickname == "Anna" }
        assertTrue(MMKVUser.freeVideo)
    }

    @Test
    fun signBoardFromImSignsInOncePerDay() {
        val me = signIn()
        screen()
        assertEquals("ok", Screens.imLogin(me))
        // The board is expected to show the day count and the third day's reward, the one not yet
        // signed.
        deliver("""{"businessID":"sign_in","signInDays":2,"infos":[{"days":1,"desc":"10金币","hasSignIn":true},{"days":2,"desc":"20金币","hasSignIn":true},{"days":3,"desc":"30金币","hasSignIn":false}]}""")
        awaitText("已连续签到2天")
        awaitText("30金币")
        tap(R.id.btnSignIn)
        await("signed in") { server.state.signIns[me.userId]?.contains(LocalDate.now()) == true }
        // The board closes only after the server has recorded today's sign-in.
        await("board closed") { !shown(R.id.btnSignIn) }

        // a second board the same day: the server refuses, the board stays
        dialogs.showDialog(GlobalDialogType.SignBoard, ShowPriority.Normal, data<DailySignMessageBean.DailySignMessage>("""{"signInDays":3,"infos":[]}"""))
        // The second board is queued directly, with no IM message; the server refuses because
        // today is already signed, so a toast shows and the board stays open.
        awaitText("已连续签到3天")
        tap(R.id.btnSignIn)
        awaitToast("今日已签到")
        assertTrue(shown(R.id.btnSignIn))
    }

    @Test
    fun queuedPopupsShowOneAfterAnother() {
        signIn()
        screen()
        // Queued with high priority, the warning is shown first, while the normal-priority notice
        // waits in the queue.
        dialogs.showDialog(GlobalDialogType.WarningRemind, ShowPriority.High, data<WarningRemindMessageBean.WarningRemindMessage>("""{"title":"违规提醒","desc":"请勿发布广告"}"""))
        dialogs.showDialog(GlobalDialogType.RechargeSuccess, ShowPriority.Normal, data<RechargeSuccessMessageBean.RechargeSuccessMessage>("""{"content":"到账100金币"}"""))
        awaitText("请勿发布广告")
        assertFalse(Screens.texts().any { it.contains("到账100金币") })
        // Closing the first popup lets the queued one show.
        tap(R.id.btnClose)
        awaitText("到账100金币")
        tap(R.id.btnConfirm)
        await("all closed") { !shown(R.id.btnConfirm) }
    }

    @Test
    fun redPacketsOpenWhenTapped() {
        signIn()
        screen()
        // A red packet first shows only its title; the amount appears only after the background is
        // tapped.
        dialogs.showDialog(GlobalDialogType.RedPacket, ShowPriority.Normal,
            data<RedPacketMessageBean.RedPacketMessage>("""{"title":"新人红包","content":"88","unit":"金币","desc":"已存入钱包"}"""))
        awaitText("新人红包")
        // `contains` on the list checks for an item exactly equal to the amount, not a substring.
        assertFalse(Screens.texts().contains("88"))
        tap(R.id.rvRedPacketBg)
        awaitText("88")
        awaitText("已存入钱包")

        val v2 = data<V2RedPacketMessageBean.V2RedPacketMessage>("""{"title":"恭喜获得","desc":"5张体验卡已到账","rewardIcon":""}""")
        // The first packet is dismissed by type so that the second kind is not left waiting behind
        // it.
        dialogs.dismissDialog(GlobalDialogType.RedPacket)
        dialogs.showDialog(GlobalDialogType.V2RedPacket, ShowPriority.Normal, v2)
        await("v2 red packet") { shown(R.id.ivRedPacketBg) }
        // This click skips `tap`'s sleep; the idle runs what it posted.
        view(R.id.ivRedPacketBg).performClick()
        idle()
        awaitText("5张体验卡已到账")
        tap(R.id.btnDismiss)
        await("v2 closed") { !shown(R.id.ivRedPacketBg) }
    }

    @Test
    fun newUserRechargeOrdersThePackage() {
        val me = signIn()
        me.newUserOffer = true
        screen()
        dialogs.showDialog(GlobalDialogType.NewUserRecharge, ShowPriority.Normal,
            data<NewUserRechargeMessageBean.NewUserRechargeMessage>("""{"packageId":3,"originPrice":30,"price":6,"title":"新人礼包"}"""))
        await("new-user offer") { shown(R.id.btnRecharge) }
        // The payment choice is clicked without a wait before the recharge tap; the order is
        // expected to carry payment method 0 with this choice.
        view(R.id.btnWechatPay).performClick()
        tap(R.id.btnRecharge)
        await("order") { server.state.orders.values.any { it.userId == me.userId && it.kind == "newuser" } }
        val order = server.state.orders.values.single()
        assertEquals(3L, order.packageId)
        assertEquals(0, order.paymentMethod)
        // The order is recorded unpaid, because no payment completes in the test.
        assertFalse(order.paid)
        await("offer closed") { !shown(R.id.btnRecharge) }

        // no longer offered: the server refuses and the offer stays
        me.newUserOffer = false
        dialogs.showDialog(GlobalDialogType.NewUserRecharge, ShowPriority.Normal,
            data<NewUserRechargeMessageBean.NewUserRechargeMessage>("""{"packageId":3,"originPrice":30,"price":6}"""))
        await("offer again") { shown(R.id.btnRecharge) }
        tap(R.id.btnRecharge)
        awaitToast("新人礼包仅限新用户购买")
        assertEquals(1, server.state.orders.size)
    }

    @Test
    fun callMatchingAnswersWithACall() {
        val me = signIn()
        val bea = user("Bea")
        // Both permissions are granted up front so the call can start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        screen()
        assertEquals("ok", Screens.imLogin(me))
        // A call type of 1 is expected to create a room of type 1 owned by `me` and aimed at
        // `Bea`.
        deliver("""{"businessID":"call_matching","callType":1,"targetUserId":${bea.userId},"nickname":"Bea","online":1,"avatar":"","basicInfo":"女 22岁","tips":"她想和你语音"}""")
        awaitText("她想和你语音")
        tap(R.id.btnCall)
        await("call started") { server.state.calls.any { it.ownerId == me.userId && it.toUserId == bea.userId && it.type == 1 } }
        assertEquals("com.ry.message.ui.activity.C2CCallRoomActivity", nextStarted().component!!.className)
        // The call engine's room info must name `Bea` as the other party.
        assertEquals(bea.userId.toString(), CallEngine.getInstance().callRoomInfo!!.other.userId)
    }

    @Test
    fun callMatchingWithoutGoldAsksForARecharge() {
        val me = signIn()
        // The partner charges 50 per voice call while `me` holds 0, so pressing call must open the
        // recharge dialog, with no room and no charge.
        val bea = user("Bea").apply { voiceDeductionGolds = 50 }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = screen()
        dialogs.showDialog(GlobalDialogType.CallMatching, ShowPriority.High,
            data<CallMatchingMessageBean.CallMatchingMessage>("""{"callType":1,"targetUserId":${bea.userId},"nickname":"Bea","avatar":"","basicInfo":"","tips":"来聊聊"}"""))
        awaitText("来聊聊")
        tap(R.id.btnCall)
        await("recharge dialog") { screen.supportFragmentManager.findFragmentByTag("recharge") != null }
        assertTrue(server.state.calls.isEmpty())
        assertNull(CallEngine.getInstance().callRoomInfo)
        assertTrue(me.rechargeGold == 0L)
    }

    @Test
    fun quickAccostGreetsTheSuggestedUsers() {
        val me = signIn()
        val bea = user("Bea")
        val cat = user("Cat")
        screen()
        // Both suggested users are expected to be listed, and one press greets each of them,
        // giving two greetings from `me`.
        dialogs.showDialog(GlobalDialogType.QuickAccost, ShowPriority.Normal, data<QuickAccostMessageBean.QuickAccostMessage>(
            """{"infos":[{"userId":${bea.userId},"nickname":"Bea","avatar":""},{"userId":${cat.userId},"nickname":"Cat","avatar":""}]}"""))
        awaitText("今日有缘女生在线")
        awaitText("Cat")
        tap(R.id.btnAccost)
        await("greeted") { server.state.greetings.size == 2 }
        assertEquals(setOf(bea.userId, cat.userId), server.state.greetings.filter { it.fromUserId == me.userId }.map { it.toUserId }.toSet())
        await("closed") { !shown(R.id.btnAccost) }
    }

    @Test
    fun heartbeatTaskGreetsOldFriends() {
        val me = signIn()
        val bea = user("Bea")
        screen()
        // User ids come as strings in this payload, and the confirm button greets each one listed.
        dialogs.showDialog(GlobalDialogType.HeartbeatMatchTaskRemind, ShowPriority.Normal, data<HeartbeatMatchTaskMessageBean.HeartbeatMatchTaskMessage>(
            """{"centerText":"和老朋友打个招呼吧","buttonText":"一键互动","toUserIds":["${bea.userId}"]}"""))
        awaitText("和老朋友打个招呼吧")
        tap(R.id.btnConfirm)
        await("greeted") { server.state.greetings.any { it.fromUserId == me.userId && it.toUserId == bea.userId } }
        await("closed") { !shown(R.id.btnConfirm) }
    }

    @Test
    fun hangupReasonIsSentForTheCall() {
        val me = signIn(gender = 2)
        val bob = user("Bob", gender = 1)
        // A room where `Bob` called `me` exists on the server, so the popup can send the reason
        // for its id.
        val room = CallRoom("room-9", bob.userId, me.userId, 1, "", "t").also { server.state.calls += it }
        screen()
        dialogs.showDialog(GlobalDialogType.CallHangupReason, ShowPriority.Normal, room.roomId)
        // The looper's clock is moved 2 seconds forward because the input appears only after that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        await("reason input (after its 2 s delay)") { shown(R.id.editText) }
        val input = view(R.id.editText) as android.widget.EditText
        input.setText("太短")
        // A two-character reason is refused with a toast naming a 10-character minimum; the
        // 13-character one that follows is stored as the triple of user, room and text.
        tap(R.id.btnConfirm)
        awaitToast("挂断原因至少输入10个字")
        assertTrue(server.state.hangupReasons.isEmpty())

        input.setText("对方一直不说话，信号也不好")
        tap(R.id.btnConfirm)
        await("reason stored") { server.state.hangupReasons.isNotEmpty() }
        assertEquals(Triple(me.userId, "room-9", "对方一直不说话，信号也不好"), server.state.hangupReasons.single())
        await("closed") { !shown(R.id.editText) }
    }

    @Test
    fun speedMatchGuideAndTaskRemindOpenTheirPages() {
        signIn()
        val bea = user("Bea")
        screen()
        // The guide's button type of 2 is passed on as the `match_type` extra of the match screen.
        dialogs.showDialog(GlobalDialogType.SpeedMatchingGuide, ShowPriority.Normal, data<SpeedMatchingGuideMessageBean.SpeedMatchingGuideMessage>(
            """{"buttonType":2,"userBaseDetails":[{"userId":${bea.userId},"nickname":"Bea","avatar":"","gender":2}]}"""))
        await("guide") { shown(R.id.btnConfirm) }
        view(R.id.btnConfirm).performClick()
        val match = nextStarted()
        assertEquals("com.ry.message.ui.activity.C2CCallMatchActivity", match.component!!.className)
        assertEquals(2, match.getIntExtra("match_type", 0))
        dialogs.dismissDialog(GlobalDialogType.SpeedMatchingGuide)

        // The task popup's confirm opens a web screen whose `url` extra is the resource URL from
        // the payload.
        dialogs.showDialog(GlobalDialogType.TaskReceiveRemind, ShowPriority.Normal, data<TaskReceiveRemindMessageBean.TaskReceiveRemindMessage>(
            """{"topTitle":"任务完成","centerText":"奖励待领取","buttonText":"去领取","resourceUrl":"${server.url}h5/task"}"""))
        awaitText("奖励待领取")
        tap(R.id.btnConfirm)
        val web = nextStarted()
        assertEquals("${server.url}h5/task", web.getStringExtra("url"))
    }

    @Test
    fun versionUpdateShowsTheNewVersionAndDownloads() {
        signIn()
        screen()
        // A forced update hides the cancel control; after the update button is pressed, it gives
        // way to the downloading text.
        dialogs.showDialog(GlobalDialogType.Update, ShowPriority.High,
            VersionUpdateResult(title = "新版本", content = "修复问题", force = true, versionName = "9.9.9", downloadUrl = "${server.url}app.apk"))
        awaitText("9.9.9")
        awaitText("修复问题")
        assertFalse("a forced update can't be skipped", shown(R.id.tvCancel))
        tap(R.id.btnUpdate)
        awaitText("正在下载…")
        assertFalse(shown(R.id.btnUpdate))

        // an optional one can be skipped
        dialogs.dismissDialog(GlobalDialogType.Update)
        // This second update does not set force, so it shows the cancel control, and tapping it
        // closes the popup.
        dialogs.showDialog(GlobalDialogType.Update, ShowPriority.High, VersionUpdateResult(versionName = "9.9.10", content = "小更新"))
        awaitText("9.9.10")
        tap(R.id.tvCancel)
        await("skipped") { !shown(R.id.btnUpdate) }
    }

    @Test
    fun newMessageShowsTheNotificationFloatThatOpensTheChat() {
        val me = signIn()
        val bea = user("Bea")
        screen()
        assertEquals("ok", Screens.imLogin(me))
        // A text from `Bea` while another screen is in front is expected to show the notification
        // float with her name and the message.
        V2TIMManager.getInstance().deliverMessage(bea.userId.toString(), "Bea", "", null, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        await("notification") { shown(R.id.message_view) }
        awaitText("Bea")
        awaitText("在吗")
        // The reply button opens the chat with `chatId` set to the sender's id and hides the
        // float.
        view(R.id.reply_btn).performClick()
        val chat = nextStarted()
        assertEquals("com.ry.message.ui.activity.C2CChatActivity", chat.component!!.className)
        assertEquals(bea.userId.toString(), chat.getStringExtra("chatId"))
        assertFalse(shown(R.id.message_view))

        // while a chat or call is in front the float is off
        FloatViewManager.getInstance().disableFloat(FloatViewManager.TYPE_MESSAGE_NOTIFICATION, true)
        // With the message float disabled, a new message must not bring the float back.
        V2TIMManager.getInstance().deliverMessage(bea.userId.toString(), "Bea", "", null, V2TIMManager.getMessageManager().createTextMessage("人呢"))
        idle()
        assertFalse(shown(R.id.message_view))
    }

    @Test
    fun headlineFloatShowsTheBroadcast() {
        val me = signIn()
        val screen = screen()
        assertEquals("ok", Screens.imLogin(me))
        deliver("""{"businessID":"index_tips","text":"Bob 送出了一架飞机"}""")
        // The window is walked level by level from the decor view until a level has no children;
        // `single()` fails if there is no headline view, or more than one.
        val headline = generateSequence(listOf<View>(screen.window.decorView)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<com.ry.message.tuikit.component.floatview.widget.HeadlineView>().single()
        // animations run to their end at once here: the marquee has crossed the screen and the float hid again
        assertEquals("Bob 送出了一架飞机", headline.textView.text.toString())
        // Because animations run to their end at once here, the text is checked first, and the
        // view is then expected to be back to gone.
        await("marquee done") { headline.visibility == View.GONE }
    }
}
