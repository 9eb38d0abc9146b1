/*
 * Drives the call features of com.ry.message end to end under Robolectric. Each test seeds the
 * state of the server from ServerScreenTest, opens a screen through its RouterTools route, waits
 * with await until the screen or the server reaches a state, and asserts on both sides. The second
 * account acts as the other phone in three ways: plain HTTP through api, IM messages sent in her
 * name, and joins to the RTC room registry, so the app meets a real counterparty. The CallEngine
 * singleton and the room registry outlive each test's server, so tearDown hangs up, empties the
 * rooms and resets the engine status.
 */
package com.ry.message

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.AppConfig
import com.obreren.common.data.entity.ChatGift
import com.ry.faceunity.data.disksource.FUDiskFaceBeautyUtils
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.CallStatus
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.live.zego.ZegoRTCEngine
import com.ry.message.ui.activity.C2CCallMatchActivity
import com.ry.message.ui.activity.C2CCallRoomActivity
import com.ry.message.ui.activity.FUBeautySettingActivity
import com.ry.message.ui.activity.HeartbeatMatchActivity
import com.ry.message.ui.activity.OnlineRemindActivity
import com.ry.message.ui.activity.VideoPreviewActivity
import com.ry.message.ui.activity.VideoShowActivity
import com.ry.message.ui.activity.ViewBigImageActivity
import com.ry.message.ui.fragment.GiftPanelFragment
import com.ry.user.ui.activity.UserDetailActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.Screens.click
import com.ry.mt.Screens.clickText
import com.ry.mt.Screens.opened
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.AssistGift
import com.ry.mt.server.BackpackItem
import com.ry.mt.server.CallRoom
import com.ry.mt.server.Gift
import com.ry.mt.server.Greeting
import com.ry.mt.server.HeartbeatTask
import com.ry.mt.server.VideoShow
import im.zego.zegoexpress.ZegoRoomRegistry
import im.zego.zegoexpress.entity.ZegoUser
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL

/** The call jobs of com.ry.message (matching, call room, video show, gifts...), through their routes, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class MessageCallJobsTest : ServerScreenTest() {

    /**
     * The signed-in account whose app is under test; setUp creates it anew for each test.
     */
    private lateinit var me: Account
    /**
     * The counterparty. She is never signed in on this app and acts only through api,
     * sendMessageAs and the room registry.
     */
    private lateinit var her: Account

    @Before
    fun setUp() {
        // frames advance only with the clock: the call room's looping animations would otherwise repeat for ever at one instant
        ShadowChoreographer.setPaused(true)
        // Both avatars point under server.url, so their image loads go to the test server.
        me = server.state.createAccount(mobile = "13800000021", gender = 1, nickname = "Tom", avatar = "${server.url}img/tom.png", birthday = "1995-01-01")
        her = server.state.createAccount(mobile = "13800000022", gender = 2, nickname = "Lily", avatar = "${server.url}img/lily.png", birthday = "1998-01-01")
        // Only she needs a token issued here: api sends who.token as the token header whenever it
        // acts for her.
        server.state.issueToken(her)
        Screens.signIn(server, me)
        MMKVUser.avatar = me.avatar
        // Both permissions are held before any audio or video screen asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // the call engine's ringtones are playable media (longer than any wait here)
        for (raw in listOf(com.ry.live.R.raw.phone_ringing, com.ry.live.R.raw.phone_hangup)) {
            // Each ringtone is addressed by its android.resource URI, the same source the player
            // is given.
            val uri = Uri.parse("android.resource://${app.packageName}/$raw")
            // MediaInfo(120_000, 0) registers a duration of 120 000 ms and no preparation delay;
            // ShadowMediaPlayer cannot play a data source that has no registered info.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(120_000, 0))
        }
    }

    @After
    fun tearDown() {
        // Hangs up only when the engine still holds a room, so a test that never called skips it.
        CallEngine.getInstance().callRoomInfo?.let { CallEngine.getInstance().hangup(it.roomId) }
        // the rooms outlive the server, whose next one may have the same id: the other party leaves them too
        (server.state.calls.map { it.roomId } + server.state.matchRooms.values.map { it.roomId }).forEach { ZegoRoomRegistry.leave(it, her.userId.toString()) }
        // Runs everything the hangup and the leaves posted to the main looper now, so none of it
        // lands in the next test.
        shadowOf(Looper.getMainLooper()).idle()
        // Reset last, after the posted work has run. A leftover status would make the next test's
        // screens think a call is on, and the beauty settings screen closes itself in that case.
        CallEngine.getInstance().updateCallStatus(CallStatus.NONE)
    }

    /** The class name of the screen the app starts next. */
    private fun nextScreen(): String {
        // The start can come from a posted callback or a network reply, so this waits; peek leaves
        // the intent in the queue.
        await("a started screen") { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so each started screen is read
        // once and the next call returns the following one.
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    /**
     * Joined with | so that a contains check cannot match across the end of one text and the start
     * of the next.
     */
    private fun texts(): String = Screens.texts().joinToString("|")

    /**
     * Null when no toast has been shown in this test.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The rows the list holds, once it has laid them out. */
    private fun RecyclerView.count() = if (isLayoutRequested) 0 else adapter?.itemCount ?: 0

    /** What another phone does: calls an endpoint as [who]. */
    private fun api(who: Account, path: String, body: Map<String, Any>): JsonObject {
        // A fresh connection for each call. The body is written as JSON, the token header names
        // the acting account, and the reply is parsed whole.
        val connection = URL(server.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("token", who.token)
        // Writing the body before reading inputStream is what sends the request; use closes the
        // stream afterwards.
        connection.outputStream.use { it.write(com.google.gson.Gson().toJson(body).toByteArray()) }
        // The reply must be a JSON object. Callers read data or message from it, and a reply with
        // an HTTP error status throws from inputStream.
        return connection.inputStream.use { JsonParser.parseString(String(it.readBytes())).asJsonObject }
    }

    /**
     * Puts the same gifts in two places: the server's gift list and the app config cached on the
     * device.
     */
    private fun giftConfig(vararg gifts: Gift) {
        server.state.gifts += gifts
        // Each ChatGift copies the gift's id, picture, price, title and svga.
        MMKVDevice.appConfigV2 = AppConfig(chatGiftList = gifts.map { ChatGift(it.id, it.picUrl, it.price, "", it.title, it.svga) })
    }

    // --- random call match ---

    @Test
    fun randomMatchWaitsOnTheRadarAndOpensTheCallRoomWhenAWomanIsPutInTheRoom() {
        // Key 2 is the rtcType the other phone also sends below. With 100 gold, a match costing 20
        // gold a minute is allowed to start.
        server.state.matchPrices[2] = 20
        me.rechargeGold = 100
        RouterTools.Message.startC2CCallMatchActivity(app, RoomType.VIDEO_CALL.value)
        val page = opened<C2CCallMatchActivity>()
        // Awaited because the charge line is filled in after the screen opens.
        await("charge") { page.binding.tvCharge.text.toString() == "匹配成功后20金币/分钟" }
        assertEquals(View.VISIBLE, page.binding.ivUserAvatar.visibility)
        assertEquals(View.GONE, page.binding.ivUser1Avatar.visibility)
        // Checks that the radar was measured and laid out, not only made visible.
        assertTrue("the radar has a size", page.binding.ivRadar.width > 0 && page.binding.ivRadar.height > 0)

        // The app opens its own waiting room on the server once it starts matching; single below
        // requires it to be the only room.
        await("waiting room") { server.state.matchRooms.values.any { it.ownerId == me.userId } }
        val room = server.state.matchRooms.values.single()
        // The app has to be a member of the RTC room before her join is simulated.
        await("in the room") { me.userId.toString() in ZegoRoomRegistry.users(room.roomId) }

        // the other phone matches too and is put in the same room
        val matched = api(her, "user/start_match", mapOf("rtcType" to 2)).getAsJsonObject("data")
        // Her start_match is answered with my waiting room, with the same roomId and me as owner,
        // so the server puts her into the man's open room.
        assertEquals(room.roomId, matched.get("roomId").asString)
        assertEquals(me.userId, matched.get("ownerId").asLong)
        // Her joining the registry room is the event the app sees as the other party arriving. It
        // then starts the call room and finishes the match screen.
        ZegoRoomRegistry.join(room.roomId, ZegoUser(her.userId.toString(), her.nickname))

        assertEquals(C2CCallRoomActivity::class.java.name, nextScreen())
        assertTrue(page.isFinishing)
        // The server also keeps a call record for the match, with her as the callee.
        assertTrue(server.state.calls.any { it.roomId == room.roomId && it.toUserId == her.userId })
    }

    @Test
    fun randomMatchWithTooLittleGoldOffersTheFirstRechargeInsteadOfMatching() {
        // Key 1 is the audio rtcType. With no recharge gold the price of 30 cannot be paid, so the
        // app offers the first_recharge dialog and opens no room.
        server.state.matchPrices[1] = 30
        RouterTools.Message.startC2CCallMatchActivity(app, RoomType.AUDIO_CALL.value)
        val page = opened<C2CCallMatchActivity>()
        await("first recharge") { page.supportFragmentManager.findFragmentByTag("first_recharge") != null }
        // No waiting room was created for the refused match.
        assertTrue(server.state.matchRooms.isEmpty())
        // a man who needs a woman: another man's waiting room is not his match
        val other = server.state.createAccount(mobile = "13800000023", gender = 1, nickname = "Jim")
        server.state.issueToken(other)
        // The price is dropped to 0 so that both men pass the gold check and only the gender rule
        // decides.
        server.state.matchPrices[1] = 0
        val first = api(other, "user/start_match", mapOf("rtcType" to 1)).getAsJsonObject("data")
        val second = api(me, "user/start_match", mapOf("rtcType" to 1)).getAsJsonObject("data")
        // Different roomIds: the second man got a room of his own instead of joining the first
        // man's.
        assertFalse(first.get("roomId").asString == second.get("roomId").asString)
    }

    // --- a call from a profile ---

    @Test
    fun aCallTheCalleeRefusesEndsOnTheCallersSide() {
        me.rechargeGold = 100
        // The refusal arrives as an IM message, so the app logs in to IM before the call.
        Screens.imLogin(me)
        RouterTools.User.startUserProfileActivity(app, her.userId, her.nickname, her.avatar)
        val profile = opened<UserDetailActivity>()
        await("profile") { profile.binding.tvNickname.text.toString() == "Lily" }
        click(profile.binding.btnVoiceCall)
        val callRoom = opened<C2CCallRoomActivity>()
        // The click produced exactly one call record on the server.
        val roomId = server.state.calls.single().roomId
        // WAITING: the caller rings and nobody has answered yet.
        assertEquals(CallStatus.WAITING, CallEngine.getInstance().callStatus)

        // Lily's phone refuses: its call room sends the signalling (action 3) to the backend's silent account
        fun refuse(room: String) = V2TIMManager.getInstance().sendMessageAs(her.userId.toString(), "110",
            V2TIMManager.getMessageManager().createCustomMessage("""{"businessID":"signaling_call","action":3,"roomId":"$room"}""".toByteArray()))
        // A second, unrelated call record, so that a refusal can name a room other than this one.
        server.state.calls += CallRoom("another", her.userId, me.userId, 1, "chat", "t")
        // sendMessageAs returns 0 when the message went out; each refusal checks this before its
        // effect is judged.
        assertEquals(0, refuse("another"))
        // Lets the app handle the message before the status is read.
        Screens.idle()
        assertEquals("a refusal for another room is ignored", CallStatus.WAITING, CallEngine.getInstance().callStatus)
        assertEquals(0, refuse(roomId))
        // The matching refusal drops the engine to NONE and closes the caller's call room.
        await("call ended") { CallEngine.getInstance().callStatus == CallStatus.NONE && callRoom.isFinishing }
    }

    // --- heartbeat match ---

    @Test
    fun heartbeatMatchShowsWhoWaitsAndTheTasksAndStartsAndStops() {
        // She is the one user the sphere and the waiting line must show.
        server.state.heartbeatMatching += her.userId
        // Two tasks. The greeting task counts the greeting seeded below and reads as done, while
        // the call task stays undone; the texts checked below include both states.
        server.state.heartbeatTasks += HeartbeatTask("和1位异性打招呼", listOf("1", "4"), "greet", 1)
        server.state.heartbeatTasks += HeartbeatTask("发起1次通话", listOf("2"), "call", 1)
        // A greeting from me to her, which the greeting task counts.
        server.state.greetings += Greeting(me.userId, her.userId, System.currentTimeMillis())

        RouterTools.Message.startMessageMatchActivity(app)
        val page = opened<HeartbeatMatchActivity>()
        // Two rows, one for each task.
        await("tasks") { page.binding.recyclerView.count() == 2 }
        await("waiting") { texts().contains("有1人正在等待与你匹配") }
        // Waits until the sphere has laid out exactly one child whose name view has been measured.
        await("the sphere shows who waits") { page.binding.threeDSphereView.height > 0 && page.binding.threeDSphereView.childCount == 1 && page.binding.threeDSphereView.getChildAt(0).findViewById<View>(R.id.tvUserName).height > 0 }
        // dragged and then held still, the sphere stays where the finger left it
        val sphere = page.binding.threeDSphereView
        // Touches go straight to the sphere at a fixed y of 100; only x changes between them.
        fun drag(action: Int, x: Float) = sphere.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 100f, 0))
        drag(android.view.MotionEvent.ACTION_DOWN, 100f)
        drag(android.view.MotionEvent.ACTION_MOVE, 160f)
        drag(android.view.MotionEvent.ACTION_MOVE, 220f)
        // The child's position after two moves of 60 px each.
        val held = sphere.getChildAt(0).translationX
        // With the finger still down, 200 ms of clock time must leave the child exactly where it
        // was, with no drift while it is held.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(held, sphere.getChildAt(0).translationX, 0f)
        // The finger lifts at the same x as the last move.
        drag(android.view.MotionEvent.ACTION_UP, 220f)
        val shown = texts()
        listOf("和1位异性打招呼", "匹配加速", "曝光提升", "已完成", "发起1次通话", "增加匹配人数", "未完成").forEach {
            assertTrue("$it in $shown", shown.contains(it))
        }

        // The first click adds me to heartbeatMatching and selects the button.
        page.binding.btnMatch.performClick()
        await("started") { me.userId in server.state.heartbeatMatching && page.binding.btnMatch.isSelected }
        // The second click removes me and clears the selection.
        page.binding.btnMatch.performClick()
        await("stopped") { me.userId !in server.state.heartbeatMatching && !page.binding.btnMatch.isSelected }
    }

    // --- video show ---

    @Test
    fun videoShowFeedLikesOpensTheChatAndStartsAVideoDate() {
        // Her video price per minute. The feed shows it, and the call started from the feed
        // carries it as its charge.
        her.videoDeductionGolds = 20
        me.rechargeGold = 100
        val show = VideoShow(7, her.userId, "${server.url}img/lily.mp4", "${server.url}img/lily.png")
        server.state.videoShows += show
        RouterTools.Message.startVideoShowActivity(app, "7")
        val page = opened<VideoShowActivity>()
        await("feed") { page.binding.recyclerView.count() == 1 }
        await("first video") { texts().contains("Lily") && texts().contains("20金币/分钟") }
        val item = page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Every button in the row must have a measured size.
        listOf(R.id.ivReturn, R.id.btnLike, R.id.btnPrivateChat, R.id.btnGift, R.id.btnVideoDate).forEach { assertTrue("row button has a size", item.findViewById<View>(it).run { width > 0 && height > 0 }) }

        click(item.findViewById(R.id.btnLike))
        // A like adds me to the show's likes, and the button's count reads 1.
        await("liked") { me.userId in show.likes && item.findViewById<android.widget.TextView>(R.id.btnLike).text.toString() == "1" }

        click(item.findViewById(R.id.btnPrivateChat))
        await("chat") { shadowOf(app).peekNextStartedActivity() != null }
        // The chat intent carries her id and her nickname as string extras.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(her.userId.toString(), chat.getStringExtra("chatId"))
        assertEquals("Lily", chat.getStringExtra("chatName"))

        click(item.findViewById(R.id.btnVideoDate))
        // The call record is tagged video_show as its source.
        await("call") { server.state.calls.any { it.toUserId == her.userId && it.from == "video_show" } }
        assertEquals(C2CCallRoomActivity::class.java.name, nextScreen())
        // The engine holds the new call's room, with the charge 20 taken from videoDeductionGolds.
        assertEquals(server.state.calls.last().roomId, CallEngine.getInstance().callRoomInfo?.roomId)
        assertEquals("20", CallEngine.getInstance().callRoomInfo?.charge)
    }

    @Test
    fun videoShowDateWithTooLittleGoldOpensTheRecharge() {
        // A price of 50 a minute against no recharge gold, so the date must open the recharge
        // dialog instead of calling.
        her.videoDeductionGolds = 50
        server.state.videoShows += VideoShow(8, her.userId, "${server.url}img/v.mp4", "")
        RouterTools.Message.startVideoShowActivity(app)
        val page = opened<VideoShowActivity>()
        await("feed") { page.binding.recyclerView.count() == 1 }
        click(page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnVideoDate))
        await("recharge") { page.supportFragmentManager.findFragmentByTag("recharge") != null }
        // Neither a call record on the server nor a room in the engine exists.
        assertTrue(server.state.calls.isEmpty())
        assertNull(CallEngine.getInstance().callRoomInfo)
    }

    // --- who is online ---

    @Test
    fun onlineRemindListsOnlineWomenAndGreetsThemAll() {
        // A second woman, who must not appear in the list.
        server.state.createAccount(mobile = "13800000024", gender = 2, nickname = "Offline")
        RouterTools.Message.startOnlineRemindActivity(app)
        val page = opened<OnlineRemindActivity>()
        await("list") { page.binding.recyclerView.count() == 1 }
        // Her nickname appears in full-width parentheses.
        assertTrue(texts().contains("（Lily）"))
        assertFalse(texts().contains("Offline"))

        click(page.binding.btnAccost)
        // Greeting everyone records my greeting to her, and only then does the page close.
        await("greeted") { server.state.greetings.any { it.fromUserId == me.userId && it.toUserId == her.userId } }
        await("closed") { page.isFinishing }
    }

    @Test
    fun onlineRemindAsksToReplyToThoseWaitingFirst() {
        val waiting = server.state.createAccount(mobile = "13800000025", gender = 2, nickname = "Ann")
        server.state.greetings += Greeting(waiting.userId, me.userId, System.currentTimeMillis())
        RouterTools.Message.startOnlineRemindActivity(app)
        val page = opened<OnlineRemindActivity>()
        await("list") { page.binding.recyclerView.count() == 1 }
        click(page.binding.btnAccost)
        // Instead of greeting, the app starts a screen whose index extra is 2 and childIndex extra
        // is 1.
        await("main screen") { shadowOf(app).peekNextStartedActivity() != null }
        val main = shadowOf(app).nextStartedActivity
        assertEquals("2", main.getStringExtra("index"))
        assertEquals("1", main.getStringExtra("childIndex"))
        // No greeting from me was sent.
        assertTrue(server.state.greetings.none { it.fromUserId == me.userId })
    }

    // --- big images, video preview, beauty ---

    @Test
    fun bigImagesAndVideoPreviewOpenFromTheirRoutes() {
        val albums = arrayListOf("${server.url}img/a.png", "${server.url}img/b.png", "${server.url}img/c.png")
        // Opens at position 1, so the title reads position + 1 over the count: 2/3.
        RouterTools.Message.startViewBigImageActivity(app, ViewBigImageResource.Album, 1, albums = albums)
        val images = opened<ViewBigImageActivity>()
        assertEquals("2/3", images.binding.toolbarTitle.text.toString())
        assertEquals(3, images.binding.viewPager.adapter!!.itemCount)
        // Moving the pager to position 2 turns the title into 3/3.
        images.binding.viewPager.currentItem = 2
        await("page 3") { images.binding.toolbarTitle.text.toString() == "3/3" }

        RouterTools.Message.startVideoPreviewActivity(app, "")
        // An empty URL starts no screen at all.
        assertNull(shadowOf(app).peekNextStartedActivity())
        RouterTools.Message.startVideoPreviewActivity(app, "${server.url}img/v.mp4")
        val preview = opened<VideoPreviewActivity>()
        // The progress view is hidden once the video has loaded.
        await("loaded") { preview.binding.loadingProgress.visibility == View.GONE }
    }

    @Test
    fun beautySettingsSaveTheBeautyAndAreClosedDuringACall() {
        RouterTools.Message.startBeautySettingActivity(app)
        val page = opened<FUBeautySettingActivity>()
        await("camera switch laid out") { page.binding.ivCameraChange.width > 0 && page.binding.ivCameraChange.height > 0 }
        // Changes the default beauty's blur directly in the engine's data factory; saving must
        // then write 2.5 to disk.
        ZegoRTCEngine.instance.faceUnityDataFactory.mFaceBeautyAndFilterDataFactory.defaultFaceBeauty.blurIntensity = 2.5
        shadowOf(page).clickMenuItem(R.id.menu_save)
        assertEquals("保存成功", toast())
        assertEquals(2.5, FUDiskFaceBeautyUtils.loadFaceBeautyData(app)!!.blurIntensity, 0.0)
        page.finish()

        // Placing a call puts the engine in a call. The settings screen opened afterwards shows a
        // toast and finishes itself.
        CallEngine.getInstance().call(callInfo("busy"))
        RouterTools.Message.startBeautySettingActivity(app)
        val busy = opened<FUBeautySettingActivity>()
        assertEquals("当前正在通话中，暂无法设置", toast())
        assertTrue(busy.isFinishing)
    }

    // --- call room and gifts ---

    private fun callInfo(roomId: String, token: String = "t") = C2CCallRoomInfo(
        roomId, me.userId.toString(), RoomType.VIDEO_CALL,
        LiveUser(me.userId.toString(), me.nickname, me.avatar), LiveUser(her.userId.toString(), her.nickname, her.avatar),
        "20", token,
    )

    @Test
    fun giftPanelShowsTheBackpackWithItsRedDotAndGivesABackpackGift() {
        giftConfig(Gift(1, "玫瑰", "${server.url}img/rose.png", 10))
        // Backpack entry 1 holds 3 of the configured gift 1.
        server.state.backpacks += BackpackItem(1, me.userId, 1, 1, "玫瑰", "${server.url}img/rose.png", 3)
        // Entry 2 is a card, the kind the next test shows cannot be given.
        server.state.backpacks += BackpackItem(2, me.userId, 2, 0, "加速卡", "${server.url}img/card.png", 1)
        server.state.videoShows += VideoShow(9, her.userId, "${server.url}img/v.mp4", "")
        RouterTools.Message.startVideoShowActivity(app)
        val page = opened<VideoShowActivity>()
        await("feed") { page.binding.recyclerView.count() == 1 }
        click(page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnGift))
        // The gift button adds the panel under the tag gift.
        val panel = page.supportFragmentManager.findFragmentByTag("gift") as GiftPanelFragment
        val root = panel.requireView()
        await("gifts") { texts().contains("玫瑰") }

        // the backpack tab shows a red dot while something in it is unseen
        val tabs = root.findViewById<MagicIndicator>(R.id.magic_indicator)
        // Title view 1 is the backpack tab; a non-null badge view there is the red dot.
        await("red dot") { ((tabs.navigator as CommonNavigator).getPagerTitleView(1) as BadgePagerTitleView).badgeView != null }

        // Switching to the backpack tab and its page 1 makes the app mark every item seen on the
        // server and list the gift with x3.
        root.findViewById<androidx.viewpager.widget.ViewPager>(R.id.gift_viewPager).currentItem = 1
        val knapsack = root.findViewById<androidx.viewpager.widget.ViewPager>(R.id.knapsack_viewPager)
        knapsack.currentItem = 1
        await("backpack") { server.state.backpacks.all { it.seen } && texts().contains("x3") }

        // Sending gives one from entry 1: its count falls from 3 to 2 and one record of gift 1
        // from me to her appears.
        click(root.findViewById(R.id.send_btn))
        await("given") { server.state.backpacks.first { it.id == 1L }.nums == 2 }
        assertEquals(listOf(Triple(me.userId, her.userId, 1L)), server.state.giftRecords)
        // The relisted count shows the new total of 2.
        await("listed again") { texts().contains("x2") }
    }

    @Test
    fun backpackPropsCannotBeGivenNorMoreGiftsThanHeld() {
        server.state.backpacks += BackpackItem(3, me.userId, 2, 0, "加速卡", "", 1)
        // the server refuses what the panel would refuse
        val prop = api(me, "user/give_backpack_gift", mapOf("backpackId" to 3, "toUserId" to her.userId, "nums" to 1))
        assertEquals("道具不能赠送", prop.get("message").asString)
        server.state.backpacks += BackpackItem(4, me.userId, 1, 1, "玫瑰", "", 1)
        // Asking for 2 from an entry that holds 1 is refused.
        val many = api(me, "user/give_backpack_gift", mapOf("backpackId" to 4, "toUserId" to her.userId, "nums" to 2))
        assertEquals("背包礼物数量不足", many.get("message").asString)
        // Both refusals leave the count and the gift records untouched.
        assertEquals(1, server.state.backpacks.first { it.id == 4L }.nums)
        assertTrue(server.state.giftRecords.isEmpty())
    }

    @Test
    fun callRoomGivesTheAssistGiftAndAGiftFromThePanel() {
        her.videoDeductionGolds = 20
        me.rechargeGold = 100
        MMKVUser.changeGold(100, 0) // the balance the app last loaded
        // imLogin returns ok on success; the panel gift below is paid through an IM gift message.
        assertEquals("ok", Screens.imLogin(me))
        giftConfig(Gift(5, "小心心", "${server.url}img/heart.png", 10, "${server.url}img/heart.svga"))
        // A free assist for gift 5, offered from second 0 to second 600 of the call, so it shows
        // as soon as the call connects.
        server.state.assistGifts += AssistGift(5, free = true, triggerSecond = 0, endSecond = 600)
        // The call is started on the server first; its roomId and token are handed to the engine.
        val call = api(me, "user/start_call", mapOf("toUserId" to her.userId, "type" to 2)).getAsJsonObject("data")
        val roomId = call.get("roomId").asString
        CallEngine.getInstance().call(callInfo(roomId, call.get("token").asString))
        RouterTools.Message.startC2CCallRoomActivity(app)
        val page = opened<C2CCallRoomActivity>()

        // Her joining and publishing a stream named roomId_herId is what moves the engine from
        // WAITING to CALLING.
        ZegoRoomRegistry.join(roomId, ZegoUser(her.userId.toString(), her.nickname))
        ZegoRoomRegistry.publish(roomId, her.userId.toString(), "${roomId}_${her.userId}")
        await("connected") { CallEngine.getInstance().callStatus == CallStatus.CALLING }
        val assists = page.findViewById<ViewGroup>(com.ry.live.R.id.layoutCallAssist)
        // Exactly one assist offer is shown.
        await("assist offer") { assists.childCount == 1 }

        click(assists.getChildAt(0))
        await("assist popup") { texts().contains("免费助力") }
        // The assist popup is the latest PopupWindow. Its button records the pair (roomId, 5) in
        // assisted.
        click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.btnAssist))
        await("assisted") { (roomId to 5L) in server.state.assisted }

        click(page.findViewById(com.ry.live.R.id.btnGift))
        val panel = page.supportFragmentManager.fragments.first { it is GiftPanelFragment } as GiftPanelFragment
        await("gift panel") { panel.isVisible && texts().contains("小心心") }
        assertTrue("the gift grid is drawn", panel.requireView().findViewById<RecyclerView>(R.id.gift_listView).getChildAt(0).height > 0)

        // a gift from the panel is paid from my gold (through the IM's gift message) and plays in the room
        val given = server.state.giftRecords.size
        clickText("小心心")
        click(panel.requireView().findViewById(R.id.send_btn))
        // 100 − 10 = 90: one heart at price 10 comes off my recharge gold.
        await("gift paid") { me.rechargeGold == 90L }
        assertEquals(Triple(me.userId, her.userId, 5L), server.state.giftRecords.drop(given).single())
    }
}
