/*
 * Each test builds a scene on the ApiServer inherited from ServerScreenTest. It then triggers the
 * event by calling the HTTP API as one of the users or through the server's operator helpers.
 * Finally it waits for the expected dialog text, float view, started screen or call state. The
 * app's user is signed in to IM through the provider that ARouter returns, and a visible host
 * screen is kept in front. setUp pauses the choreographer and resets the dialog and float
 * singletons; tearDown hangs up, logs out of IM and destroys the host screen. The last test checks
 * BusinessMessageParser on raw JSON for every business type it reads, plus unknown and deleted
 * messages.
 */
package com.ry.message

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.MMKVUser
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.ry.live.CallEngine
import com.ry.live.base.CallStatus
import com.ry.message.tuikit.business.BusinessMessageParser
import com.ry.message.tuikit.business.bean.CallCloseStreamMessageBean
import com.ry.message.tuikit.business.bean.CallLoveAssistMessageBean
import com.ry.message.tuikit.business.bean.CallRechargeRemindMessageBean
import com.ry.message.tuikit.business.bean.CallSurplusDurationMessageBean
import com.ry.message.tuikit.business.bean.CommonTipsMessageBean
import com.ry.message.tuikit.business.bean.HeartbeatMatchChangeMessageBean
import com.ry.message.tuikit.business.bean.SignalingCallMessageBean
import com.ry.message.tuikit.business.bean.UserRecallMessageBean
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.ry.message.tuikit.component.floatview.widget.CallSnatchView
import com.ry.message.tuikit.component.floatview.widget.HeadlineView
import com.ry.mt.Screens
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.AppVersion
import com.ry.mt.server.BackpackItem
import com.ry.mt.server.GoldPackage
import com.ry.mt.server.Greeting
import com.ry.mt.server.HeartbeatTask
import com.ry.mt.server.NewUserPackage
import com.ry.mt.server.billCallMinute
import com.ry.mt.server.closeCallStream
import com.ry.mt.server.publishVersion
import com.ry.mt.server.reviewRealAvatar
import com.ry.mt.server.warn
import com.tencent.imsdk.v2.V2TIMManager
import im.zego.zegoexpress.ZegoRoomRegistry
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
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/**
 * The backend's IM business messages, end to end: an event on the server replacement (an order paid, entering the
 * app, a call, a waiting match, a gift, the operator's actions) sends its custom message through IM, the app's IM
 * provider parses it and its handler shows the popup, float or call room.
 */
@RunWith(RobolectricTestRunner::class)
class MessageBusinessJobsTest : ServerScreenTest() {

    /**
     * A getter, so each use reads the current singleton.
     */
    private val engine get() = CallEngine.getInstance()
    /**
     * Set by signIn and destroyed in tearDown.
     */
    private var screen: org.robolectric.android.controller.ActivityController<AppCompatActivity>? = null

    @Before
    fun setUp() {
        // frames wait for the clock: the call room's and the snatch float's animations restart themselves when they
        // end, which on an unpaused choreographer (each frame at once, the clock still) never lets idleFor return
        ShadowChoreographer.setPaused(true)
        // singletons outlive a test's application: an empty dialog queue and fresh floats for each test
        GlobalDialogManager.instance.clearDialog()
        // clearDialog empties the queue; the showing type is reset separately through its private
        // field.
        GlobalDialogManager::class.java.getDeclaredField("showingDialogType").apply { isAccessible = true }
            .set(GlobalDialogManager.instance, GlobalDialogType.NONE)
        // A static field, so the receiver is null; the instance is cleared, not replaced.
        FloatViewManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Any room the test left open is hung up before the status is reset, so no call carries
        // into the next test.
        engine.callRoomInfo?.let { engine.hangup(it.roomId) }
        engine.updateCallStatus(CallStatus.NONE)
        // Logs out only when IM reports a logged-in user; the callback's result is ignored.
        if (V2TIMManager.getInstance().loginUser != null) provider().logoutIM(callBack {})
        screen?.destroy() // the app's top-activity list must not keep it for the next test
        // Runs the work the teardown posted to the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The IM provider registered under this ARouter path; tests log in, log out and start calls
     * through it.
     */
    private fun provider() = ARouter.getInstance().build("/message/provider/im").navigation() as IMProvider

    /**
     * Turns each callback into a string: "ok" on success, "error:<code>" on failure.
     */
    private fun callBack(result: (String) -> Unit) = object : IMCallBack {
        override fun onSuccess() = result("ok")
        override fun onError(errorCode: Int) = result("error:$errorCode")
    }

    /** The app's user, signed in to the app and to IM, with a screen of the app in front. */
    private fun signIn(gender: Int, nickname: String): Account {
        val me = server.state.createAccount(gender = gender, nickname = nickname)
        Screens.signIn(server, me)
        var login = ""
        // Logs in with the account's user id and imSign. The await polls until onSuccess has run.
        provider().loginIM(me.userId.toString(), me.imSign, callBack { login = it })
        Screens.await("IM login") { login == "ok" }
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The application's theme is applied before setup so AppCompat views can inflate.
            // visible() attaches the window so isShown and the window searches see it.
            it.get().setTheme(app.applicationInfo.theme)
            it.setup().visible()
        }
        return me
    }

    /** Another user, signed in (online). */
    private fun user(nickname: String, gender: Int) =
        server.state.createAccount(gender = gender, nickname = nickname).also { server.state.issueToken(it) }

    /** A request to the server as [user] (the app's own call, or a test acting as another user). */
    private fun api(user: Account, path: String, body: String = "{}"): JsonObject {
        // A POST with a JSON body, sent as whichever user is passed, so tests can act for the
        // other party.
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", user.token)
        c.outputStream.use { it.write(body.toByteArray()) }
        // The reply must parse as a JSON object whose code field is 200. On failure, the whole
        // reply is the assertion message.
        val answer = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer
    }

    /**
     * False when no view has that id. isShown also requires every ancestor to be visible and
     * attached.
     */
    private fun shown(id: Int) = Screens.find<View>(id)?.isShown == true

    /**
     * Matches any on-screen text that contains the text, not only equal text.
     */
    private fun awaitText(text: String) = Screens.await("'$text' on screen") { Screens.texts().any { it.contains(text) } }

    private fun started(): android.content.Intent {
        var intent: android.content.Intent? = null
        // nextStartedActivity removes what it returns, so the first non-null intent is captured
        // into intent.
        Screens.await("a started screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Searches every window's view tree; single() fails when there is no such view or more than
     * one.
     */
    private inline fun <reified T : View> float(): T = Screens.windows().flatMap { all(it) }.filterIsInstance<T>().single()

    /**
     * Depth-first, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    @Test
    fun aPaidOrderCreditsTheGoldAndShowsRechargeSuccess() {
        val me = signIn(1, "Ann")
        // Worked numbers: 60 gold plus 10 given, so the success text says 70, while recharge and
        // free gold are stored as 60 and 10.
        server.state.goldPackages += GoldPackage(1, golds = 60, price = 6, giveGold = 10)
        // Creating the order alone must show no dialog; markPaid is what triggers it.
        val order = api(me, "pay/order", """{"goldsPackageId":1,"paymentMethod":0}""")["data"].asJsonObject["prepayId"].asString
        Screens.idle()
        assertFalse(shown(R.id.btnConfirm))

        server.state.markPaid(order)
        awaitText("充值成功，70金币已到账")
        assertEquals(60L, MMKVUser.rechargeGoldNum)
        assertEquals(10L, MMKVUser.freeGoldNum)
        Screens.click(Screens.find(R.id.btnConfirm)!!)
        Screens.await("closed") { !shown(R.id.btnConfirm) }
    }

    @Test
    fun enteringTheAppShowsTheSignBoardAndSigningInTheRewardRedPacket() {
        val me = signIn(2, "Ann")
        server.state.signInRewards += listOf(10L, 20L, 30L)
        // The only earlier sign-in is yesterday's. The reward list is 10, 20, 30, and the 20
        // expected after signing in is its second entry, stored as free gold.
        server.state.signIns[me.userId] = linkedSetOf(LocalDate.now().minusDays(1))
        api(me, "user/enter_app")
        awaitText("已连续签到1天")
        Screens.click(Screens.find(R.id.btnSignIn)!!)
        awaitText("签到奖励")
        Screens.click(Screens.find(R.id.rvRedPacketBg)!!)
        awaitText("已存入钱包")
        assertTrue(Screens.texts().contains("20"))
        assertEquals(20L, MMKVUser.freeGoldNum)

        // signed in today: no board on the next entry
        GlobalDialogManager.instance.dismissDialog(GlobalDialogType.RedPacket)
        api(me, "user/enter_app")
        Screens.idle()
        assertFalse(shown(R.id.btnSignIn))
    }

    @Test
    fun enteringTheAppOffersTheNewUserPackage() {
        val me = signIn(1, "Ann")
        me.newUserOffer = true
        // The expected texts pair the original price of 30 with the package price of 6.
        server.state.newUserPackages += NewUserPackage(3, "新人专享礼包", "6元得100金币", originPrice = 30, price = 6)
        api(me, "user/enter_app")
        Screens.await("new-user offer") { shown(R.id.btnRecharge) }
        awaitText("6元得100金币")
        awaitText("原价30元，新人仅需6元")
        awaitText("立即购买 ￥30￥6")
    }

    @Test
    fun enteringTheAppShowsTheRecallOfferWithThoseWaiting() {
        val me = signIn(2, "Ann")
        val bob = user("Bob", 1)
        // One greeting from Bob awaits Ann. Her recall entry pairs a poster image with a target
        // page, which must be the url extra of the screen the button starts.
        server.state.greetings += Greeting(bob.userId, me.userId, System.currentTimeMillis())
        server.state.recalls[me.userId] = "${server.url}img/poster.png" to "${server.url}h5/recall"
        api(me, "user/enter_app")
        awaitText("有1位用户在等你回复")
        Screens.click(Screens.find(R.id.btnView)!!)
        assertEquals("${server.url}h5/recall", started().getStringExtra("url"))
    }

    @Test
    fun aManWhoNeverCalledIsGuidedToTheSpeedMatchOnce() {
        val me = signIn(1, "Ann")
        // A woman is online and the man has made no calls. The guide's button opens the call-match
        // screen with match_type 1.
        user("Bea", 2)
        api(me, "user/enter_app")
        Screens.await("guide") { shown(R.id.btnConfirm) }
        Screens.find<View>(R.id.btnConfirm)!!.performClick()
        val match = started()
        assertEquals("com.ry.message.ui.activity.C2CCallMatchActivity", match.component!!.className)
        assertEquals(1, match.getIntExtra("match_type", 0))

        // Once the guide is closed, a second entry must not show it again.
        Screens.click(Screens.find(R.id.ivClose)!!)
        Screens.await("guide closed") { !shown(R.id.btnConfirm) }
        api(me, "user/enter_app")
        Screens.idle()
        assertFalse(shown(R.id.btnConfirm))
    }

    @Test
    fun aGreetingThatCompletesATaskRemindsToCollectTheReward() {
        val me = signIn(1, "Ann")
        val bea = user("Bea", 2)
        // One say_hello to Bea is expected to complete this task and bring up the reward reminder,
        // whose button opens the task page.
        server.state.heartbeatTasks += HeartbeatTask("打个招呼", listOf("加速"), "greet", 1)
        api(me, "chatup/say_hello", """{"targetUserId":${bea.userId}}""")
        awaitText("「打个招呼」奖励待领取")
        Screens.click(Screens.find(R.id.btnConfirm)!!)
        assertEquals("${server.url}h5/task", started().getStringExtra("url"))
    }

    @Test
    fun theOperatorsWarningAndNewVersionShowAtOnce() {
        val me = signIn(2, "Ann")
        // Operator helpers send straight from the server with no app request. Each dialog is
        // closed before the next event.
        server.warn(me.userId, "违规提醒", "请勿发布广告")
        awaitText("请勿发布广告")
        Screens.click(Screens.find(R.id.btnClose)!!)
        Screens.await("warning closed") { !shown(R.id.btnClose) }

        server.publishVersion(AppVersion("9.9.9", title = "新版本", content = "修复问题"))
        awaitText("9.9.9")
        awaitText("修复问题")
        // The published version is also kept as the server's latest.
        assertEquals("9.9.9", server.state.latestVersion!!.versionName)
    }

    @Test
    fun aPassedRealAvatarReviewReachesTheUser() {
        val me = signIn(2, "Ann")
        // The server-side state is 1 before the review; after a passed review the app's stored
        // state is expected to reach 2.
        me.realAvatarAuthState = 1
        server.reviewRealAvatar(me.userId, passed = true)
        Screens.await("auth state") { MMKVUser.realAvatarAuthState == 2L }
    }

    @Test
    fun aWomanStartingTheHeartbeatMatchSendsMenACallCard() {
        val me = signIn(1, "Ann")
        val bea = user("Bea", 2)
        // Bea, the other user, starts the match, and the card reaches Ann.
        api(bea, "chatup/heartbeat_match/start")
        awaitText("Bea想和你语音")
        // Audio permission is granted only just before tapping call.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Screens.click(Screens.find(R.id.btnCall)!!)
        // The call is recorded with Ann as owner and Bea as callee.
        Screens.await("call started") { server.state.calls.any { it.ownerId == me.userId && it.toUserId == bea.userId } }
        assertEquals("com.ry.message.ui.activity.C2CCallRoomActivity", started().component!!.className)
    }

    @Test
    fun aGiftGivenIsBroadcastInTheHeadline() {
        signIn(2, "Ann")
        val bob = user("Bob", 1)
        val bea = user("Bea", 2)
        // Bob owns a backpack item; giving 2 of it must produce this headline text and exactly one
        // stored headline.
        server.state.backpacks += BackpackItem(1, bob.userId, 1, 7, "玫瑰", "", 3)
        api(bob, "user/give_backpack_gift", """{"backpackId":1,"toUserId":${bea.userId},"nums":2}""")
        // Polls the single HeadlineView float until its text matches.
        Screens.await("headline") { float<HeadlineView>().textView.text.toString() == "Bob 送给 Bea 2个玫瑰" }
        assertEquals("Bob 送给 Bea 2个玫瑰", server.state.headlines.single().content)
    }

    @Test
    fun aWaitingMatchOffersTheSnatchFloatThatGrabsTheCall() {
        val me = signIn(2, "Ann")
        val bob = user("Bob", 1)
        api(bob, "user/start_match", """{"rtcType":1}""")
        // Looked up once, before waiting for visibility, so the float view must already exist by
        // then.
        val snatch = float<CallSnatchView>()
        Screens.await("snatch float") { snatch.visibility == View.VISIBLE }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        snatch.performClick()
        // Grabbing creates a call owned by Bob towards Ann, after which Ann's engine waits with
        // Bob as the other side.
        Screens.await("grabbed") { server.state.calls.any { it.ownerId == bob.userId && it.toUserId == me.userId } }
        Screens.await("calling") { engine.callStatus == CallStatus.WAITING }
        assertEquals(bob.userId.toString(), engine.callRoomInfo!!.other.userId)
        assertEquals("com.ry.message.ui.activity.C2CCallRoomActivity", started().component!!.className)
    }

    @Test
    fun aCallInvitationRingsAndOpensTheCallRoom() {
        val me = signIn(2, "Ann")
        val bob = user("Bob", 1)
        // The room id from Bob's start_call reply must match the room the invitation put in Ann's
        // engine.
        val room = api(bob, "user/start_call", """{"toUserId":${me.userId},"type":2,"from":"chat"}""")["data"].asJsonObject["roomId"].asString
        Screens.await("invited") { engine.callStatus == CallStatus.WAITING }
        val info = engine.callRoomInfo!!
        assertEquals(room, info.roomId)
        assertEquals("Bob", info.other.nickname)
        assertFalse(info.isCaller)
        assertEquals("com.ry.message.ui.activity.C2CCallRoomActivity", started().component!!.className)
    }

    @Test
    fun theCallInProgressHearsItsTimeLeftRechargeRemindAndStreamClose() {
        val me = signIn(1, "Ann")
        // Worked numbers: Ann holds 80 recharge gold and Bea costs 30 a minute, so each billed
        // minute removes 30.
        val bea = user("Bea", 2).apply { videoDeductionGolds = 30 }
        me.rechargeGold = 80
        server.state.loveAssistPrice = 10
        val data = api(me, "user/start_call", """{"toUserId":${bea.userId},"type":2,"from":"chat"}""")["data"].asJsonObject
        val room = data["roomId"].asString
        // The app starts the call from the server's reply, parsed into StartCallRsp.
        provider().startCall(2, com.google.gson.Gson().fromJson(data, com.obreren.common.data.entity.StartCallRsp::class.java))
        // Bea joins the room in the Zego registry as the other party, which is expected to move
        // the engine to CALLING.
        ZegoRoomRegistry.join(room, im.zego.zegoexpress.entity.ZegoUser(bea.userId.toString(), "Bea"))
        Screens.await("connected") { engine.callStatus == CallStatus.CALLING }
        val callRoom = Screens.open(android.content.Intent(app, com.ry.message.ui.activity.C2CCallRoomActivity::class.java))
        Screens.idle()

        server.billCallMinute(room) // 50 gold left: 100 s
        Screens.await("gold") { MMKVUser.rechargeGoldNum == 50L }
        // At 50 gold the countdown shows and no float has been added yet.
        assertEquals(View.VISIBLE, callRoom.findViewById<View>(com.ry.live.R.id.chronometerCountdown).visibility)
        assertEquals(0, callRoom.findViewById<ViewGroup>(com.ry.live.R.id.layoutFloatView).childCount)
        server.billCallMinute(room) // 20 gold left: 40 s, the recharge reminder
        Screens.await("recharge reminder") { callRoom.findViewById<ViewGroup>(com.ry.live.R.id.layoutFloatView).childCount == 1 }
        assertEquals(20L, MMKVUser.rechargeGoldNum)
        // the love-assist offer: bought with the gold left
        Screens.await("love assist") { shown(R.id.btnAssist) }
        Screens.click(Screens.find(R.id.btnAssist)!!)
        // The assist is recorded as the pair Ann to Bea.
        Screens.await("assisted") { server.state.loveAssists == listOf(me.userId to bea.userId) }

        // The stream id joins the room id and Ann's user id with an underscore.
        val stream = "${room}_${me.userId}"
        // With call type 2, only Ann's video is expected to be muted; her audio stays on.
        server.closeCallStream(room, 2)
        Screens.await("video closed") { ZegoRoomRegistry.isVideoMuted(room, stream) }
        assertFalse(ZegoRoomRegistry.isAudioMuted(room, stream))
    }

    @Test
    fun theCallBusinessTypesParseAndAnUnknownTypeIsIgnored() {
        signIn(1, "Ann")
        // Builds a custom message from the JSON bytes and parses it the same way an arriving
        // message is parsed.
        fun parse(json: String) = BusinessMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray()))
        val invite = parse("""{"businessID":"signaling_call","action":1,"roomId":"r1","callType":2,"userId":"5","nickname":"Bob","expireTime":9}""") as SignalingCallMessageBean
        assertEquals("Bob", invite.nickname)
        assertEquals(9L, invite.expireTime)
        val reject = parse("""{"businessID":"signaling_call","action":3,"roomId":"r1","nickname":"Bob"}""") as SignalingCallMessageBean
        assertEquals(3, reject.action)
        // Only the invitation has a nickname; the reject with action 3 leaves it null.
        assertNull("only an invitation carries the caller", reject.nickname)
        assertEquals(2, (parse("""{"businessID":"call_close_stream","roomId":"r1","callType":2}""") as CallCloseStreamMessageBean).callType)
        assertEquals(9L, (parse("""{"businessID":"call_recharge_remind","content":"c","timestamp":9}""") as CallRechargeRemindMessageBean).timestamp)
        // Some beans keep their fields in a nested message object rather than on the bean itself.
        assertEquals(3, (parse("""{"businessID":"call_surplus_duration","callMinute":3}""") as CallSurplusDurationMessageBean).message.callMinute)
        assertEquals(5, (parse("""{"businessID":"call_love_assist_dialog","countdown":5}""") as CallLoveAssistMessageBean).message.countdown)
        assertEquals(1, (parse("""{"businessID":"common_tips","type":1}""") as CommonTipsMessageBean).message.type)
        assertTrue(parse("""{"businessID":"heartbeat_match_change","matchStatus":1}""") is HeartbeatMatchChangeMessageBean)
        assertEquals("r", (parse("""{"businessID":"user_recall","resourceUrl":"r"}""") as UserRecallMessageBean).userRecallMessage.resourceUrl)

        // an unknown type and a deleted message are not business messages: nothing happens on arrival
        assertNull(parse("""{"businessID":"lottery_draw"}"""))
        val deleted = V2TIMManager.getMessageManager().createCustomMessage("""{"businessID":"warning_remind","desc":"x"}""".toByteArray())
        // The status field is private, so it is set by reflection; parsing must then return null.
        com.tencent.imsdk.v2.V2TIMMessage::class.java.getDeclaredField("status").apply { isAccessible = true }.setInt(deleted, 4)
        assertNull(BusinessMessageParser.parseMessage(deleted))
        val before = Screens.texts()
        val unknown = V2TIMManager.getMessageManager().createCustomMessage("""{"businessID":"lottery_draw","title":"抽奖"}""".toByteArray())
        unknown.isExcludedFromUnreadCount = true // silent, as the backend sends its business messages
        unknown.isExcludedFromLastMessage = true
        // Delivered through the IM manager as an incoming message. After idling, the screen texts
        // and the call status must be unchanged.
        V2TIMManager.getInstance().deliverMessage("110", null, null, null, unknown)
        Screens.idle()
        assertEquals(before, Screens.texts())
        assertEquals(CallStatus.NONE, engine.callStatus)
    }
}
