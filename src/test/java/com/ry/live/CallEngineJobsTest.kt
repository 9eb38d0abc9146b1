package com.ry.live

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.Ringtone
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.obreren.common.BusinessApplication
import com.ry.faceunity.data.FaceUnityDataFactory
import com.ry.faceunity.data.disksource.FUDiskFaceBeautyData
import com.ry.faceunity.data.disksource.FUDiskFaceBeautyUtils
import com.ry.faceunity.repo.FaceBeautySource
import com.ry.faceunity.ui.FaceUnityView
import com.ry.live.base.BaseCallActivity
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.CallStatus
import com.ry.live.base.CallingAction
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomStateChangeReason
import com.ry.live.base.RoomType
import com.ry.live.base.VideoAssistConfig
import com.ry.live.extensions.CallingBellFeature
import com.ry.live.interfaces.ILiveNotification
import com.ry.live.view.floatwindow.FloatCallView
import im.zego.zegoexpress.ZegoRoomRegistry
import im.zego.zegoexpress.entity.ZegoUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.UUID

/** The call screen of these tests: the engine's views on a plain BaseCallActivity, its hooks recorded. */
class HostCallActivity : BaseCallActivity() {
    val hooks = mutableListOf<String>()

    override fun initView() {
        val root = FrameLayout(this)
        setContentView(root)
        CallEngine.getInstance().attachToCallActivity(lifecycle, root)
    }

    override fun reject(roomId: String) { hooks += "reject:$roomId" }
    override fun loadCallInfo() { hooks += "loadCallInfo" }
    override fun showGiftPanel() { hooks += "giftPanel" }
    override fun showRechargeDialog() { hooks += "recharge" }
    override fun onActiveHangup(roomId: String) { hooks += "activeHangup:$roomId" }
    override fun showCallAssistDialog(callAssistPosition: Int, callAssistGift: VideoAssistConfig) {
        hooks += "assist:$callAssistPosition:${callAssistGift.giftName}"
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApplication::class)
class CallEngineJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val engine get() = CallEngine.getInstance()
    private val room = "room-" + UUID.randomUUID().toString().take(8)
    private val me = LiveUser("1001", "我")
    private val peer = LiveUser("2002", "小美")
    private val myStream get() = "${room}_${me.userId}"
    private val peerStream get() = "${room}_${peer.userId}"
    private val hosts = mutableListOf<ActivityController<HostCallActivity>>()

    @Before
    fun setUp() {
        // the ringtones are playable media (longer than any wait here), and the ring stream is audible
        for (raw in listOf(R.raw.phone_ringing, R.raw.phone_hangup)) {
            val uri = Uri.parse("android.resource://${app.packageName}/$raw")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(120_000, 0))
        }
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        engine.init(app, "1234567")
    }

    @After
    fun tearDown() {
        engine.hangup(room)
        idle()
        engine.updateCallStatus(CallStatus.NONE)
        hosts.forEach { if (!it.get().isDestroyed) it.destroy() }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun roomInfo(type: RoomType, caller: Boolean = true, videoShow: String = "") = C2CCallRoomInfo(
        roomId = room, ownerId = if (caller) me.userId else peer.userId, roomType = type,
        self = me, other = peer, charge = "20金币/分钟", token = "token", videoShow = videoShow
    )

    private fun host(): HostCallActivity {
        val controller = Robolectric.buildActivity(HostCallActivity::class.java).setup()
        hosts += controller
        idle()
        return controller.get()
    }

    /** Calls the peer, who joins the room and publishes: the call is connected. */
    private fun connect(type: RoomType): HostCallActivity {
        engine.call(roomInfo(type))
        val activity = host()
        ZegoRoomRegistry.join(room, ZegoUser(peer.userId, peer.nickname))
        ZegoRoomRegistry.publish(room, peer.userId, peerStream)
        idle()
        assertEquals(CallStatus.CALLING, engine.callStatus)
        return activity
    }

    private fun <T : View> HostCallActivity.v(id: Int): T = findViewById(id)
    private fun HostCallActivity.text(id: Int) = v<TextView>(id).text.toString()
    private fun HostCallActivity.click(id: Int) {
        v<View>(id).performClick()
        idle()
    }

    private fun ringing(): Boolean {
        val bell = CallEngine::class.java.getDeclaredField("mCallingBellFeature").apply { isAccessible = true }.get(engine)
        val ring = CallingBellFeature::class.java.getDeclaredField("mRingtone").apply { isAccessible = true }.get(bell)
        return (ring as Ringtone?)?.isPlaying == true
    }

    private fun listen(vararg subKeys: String): MutableList<Pair<String, Map<String, Any>?>> {
        val events = mutableListOf<Pair<String, Map<String, Any>?>>()
        val listener = object : ILiveNotification {
            override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
                events += subKey to param
            }
        }
        subKeys.forEach { LiveEventManager.instance.registerEvent("eventCallingChanged", it, listener) }
        return events
    }

    // --- outgoing call: ring, waiting screen, connected when the peer joins -----------------------

    @Test
    fun callRingsWaitsAndConnectsWhenThePeerJoins() {
        engine.call(roomInfo(RoomType.VIDEO_CALL))
        val activity = host()
        assertEquals(CallStatus.WAITING, engine.callStatus)
        assertTrue(ringing())
        assertEquals(app.getString(R.string.video_call_in_call), activity.text(R.id.tvCallHint))
        assertEquals("本次视频通话20金币/分钟", activity.text(R.id.tvCallChargeRemind))
        assertEquals(app.getString(R.string.call_cancel), activity.text(R.id.btnHangUp))
        assertEquals(listOf(me.userId), ZegoRoomRegistry.users(room))

        ZegoRoomRegistry.join(room, ZegoUser(peer.userId, peer.nickname))
        ZegoRoomRegistry.publish(room, peer.userId, peerStream)
        idle()
        assertEquals(CallStatus.CALLING, engine.callStatus)
        assertFalse(ringing())
        assertTrue(activity.hooks.contains("loadCallInfo"))
        assertTrue(myStream in ZegoRoomRegistry.streams(room))
        assertEquals(View.VISIBLE, activity.v<View>(R.id.chronometer).visibility)
        assertEquals(peer.nickname, activity.text(R.id.tvCallHint))
        assertEquals(View.GONE, activity.v<View>(R.id.layoutLocalErrorRemind).visibility)
        assertTrue(activity.findViewById<View>(R.id.btnOpenCamera) != null)
    }

    @Test
    fun waitingScreenPlaysTheVideoShowBehindTheHint() {
        engine.call(roomInfo(RoomType.AUDIO_CALL, videoShow = "https://cdn.example.com/show.mp4"))
        val activity = host()
        assertEquals(app.getString(R.string.audio_call_in_call), activity.text(R.id.tvCallHint))
        assertTrue(activity.v<FrameLayout>(R.id.layoutUserRender).getChildAt(0) is TextureView)
        assertEquals(peer.nickname, activity.text(R.id.tvUserNickname))
    }

    @Test
    fun hangingUpLeavesTheRoomAndClosesTheCallScreen() {
        val activity = connect(RoomType.VIDEO_CALL)
        activity.click(R.id.btnHangUp)
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertNull(engine.callRoomInfo)
        assertEquals(listOf(peer.userId), ZegoRoomRegistry.users(room))
        assertTrue(activity.hooks.contains("activeHangup:$room"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnansweredCallIsCancelledAfterSixtySeconds() {
        engine.call(roomInfo(RoomType.AUDIO_CALL))
        val activity = host()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(CallStatus.WAITING, engine.callStatus)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertFalse(ringing())
        assertTrue(ZegoRoomRegistry.users(room).isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFullRoomFailsTheCallAndThePeerLeavingEndsIt() {
        listOf("a", "b", "c").forEach { ZegoRoomRegistry.join(room, ZegoUser(it, it)) }
        engine.call(roomInfo(RoomType.AUDIO_CALL))
        idle()
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertFalse(me.userId in ZegoRoomRegistry.users(room))
        listOf("a", "b", "c").forEach { ZegoRoomRegistry.leave(room, it) }

        val activity = connect(RoomType.AUDIO_CALL)
        ZegoRoomRegistry.leave(room, peer.userId)
        idle()
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertTrue(activity.isFinishing)
    }

    // --- speed match ------------------------------------------------------------------------------

    @Test
    fun matchWaitsInTheRoomUntilAPeerJoinsOrItIsCancelled() {
        val events = listen("eventSubRoomStateChange", "eventSubRoomUserJoin")
        engine.match(roomInfo(RoomType.VIDEO_CALL))
        idle()
        assertEquals(RoomStateChangeReason.LOGINED.value, events.single().second!!["roomState"])
        engine.cancelMatch()
        idle()
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertFalse(me.userId in ZegoRoomRegistry.users(room))

        engine.match(roomInfo(RoomType.VIDEO_CALL))
        ZegoRoomRegistry.join(room, ZegoUser(peer.userId, peer.nickname))
        idle()
        assertEquals(CallStatus.CALLING, engine.callStatus)
        assertEquals(peer.userId, (events.last { it.first == "eventSubRoomUserJoin" }.second!!["user"] as LiveUser).userId)
    }

    // --- incoming invite --------------------------------------------------------------------------

    @Test
    fun anAcceptedInviteJoinsTheCallersRoom() {
        ZegoRoomRegistry.join(room, ZegoUser(peer.userId, peer.nickname))
        engine.invite(roomInfo(RoomType.AUDIO_CALL, caller = false), System.currentTimeMillis() / 1000 + 30)
        val activity = host()
        assertTrue(ringing())
        assertEquals(app.getString(R.string.invite_you_audio_call), activity.text(R.id.tvCallHint))

        activity.click(R.id.btnAccept) // microphone not granted: nothing happens
        assertEquals(CallStatus.WAITING, engine.callStatus)
        assertFalse(me.userId in ZegoRoomRegistry.users(room))

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Thread.sleep(600) // past the click's shake-proof window (real time)
        activity.click(R.id.btnAccept)
        assertEquals(CallStatus.CALLING, engine.callStatus)
        assertFalse(ringing())
        assertTrue(me.userId in ZegoRoomRegistry.users(room))
    }

    @Test
    fun aRejectedOrExpiredInviteEndsWithoutJoining() {
        engine.invite(roomInfo(RoomType.VIDEO_CALL, caller = false), System.currentTimeMillis() / 1000 - 1)
        assertEquals(CallStatus.NONE, engine.callStatus)

        engine.invite(roomInfo(RoomType.VIDEO_CALL, caller = false), System.currentTimeMillis() / 1000 + 30)
        val activity = host()
        activity.click(R.id.btnReject)
        assertTrue(activity.hooks.contains("reject:$room"))
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertFalse(ringing())
        assertTrue(activity.isFinishing)
    }

    // --- cancel from the other side --------------------------------------------------------------

    @Test
    fun aCancelForThisRoomEndsTheInviteAndOneForAnotherIsIgnored() {
        engine.invite(roomInfo(RoomType.AUDIO_CALL, caller = false), System.currentTimeMillis() / 1000 + 30)
        engine.cancelCall("another-room")
        assertEquals(CallStatus.WAITING, engine.callStatus)
        engine.cancelCall(room)
        assertEquals(CallStatus.NONE, engine.callStatus)
        assertFalse(ringing())
    }

    // --- in-call screen: function bar hides after 5 s, a tap on the background shows it ----------

    @Test
    fun theFunctionBarHidesAfterFiveSecondsAndATapShowsIt() {
        val activity = connect(RoomType.AUDIO_CALL)
        val bar = activity.v<View>(R.id.layoutFunction)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, bar.visibility)
        LiveEventManager.instance.notifyEvent("eventCallingChanged", "eventSubRoomClickBackground", HashMap())
        assertEquals(View.VISIBLE, bar.visibility)
    }

    // --- audio controls ---------------------------------------------------------------------------

    @Test
    fun audioCallMutesTheMicSwitchesTheSpeakerAndShowsThePeersMuteBadge() {
        val activity = connect(RoomType.AUDIO_CALL)
        assertTrue(engine.isAudioRouteToSpeaker())

        activity.click(R.id.btnMutMicrophone)
        activity.click(R.id.btnMutMicrophone) // a second tap within 500 ms is ignored
        assertTrue(engine.isMuteMicrophone())
        assertTrue(ZegoRoomRegistry.isAudioMuted(room, myStream))
        assertEquals(app.getString(R.string.call_microphone_mute), activity.text(R.id.btnMutMicrophone))

        activity.click(R.id.btnMuteSpeaker)
        assertFalse(engine.isAudioRouteToSpeaker())
        assertEquals(app.getString(R.string.call_speaker_mute), activity.text(R.id.btnMuteSpeaker))

        ZegoRoomRegistry.setMicrophone(room, peerStream, false)
        idle()
        assertEquals(View.VISIBLE, activity.v<View>(R.id.ivRemoteMicrophoneStatus).visibility)
    }

    // --- video controls ---------------------------------------------------------------------------

    @Test
    fun videoCallTurnsTheCameraOffSwitchesItAndMasksThePeersClosedCamera() {
        val activity = connect(RoomType.VIDEO_CALL)
        activity.click(R.id.btnOpenCamera)
        assertFalse(engine.isEnableCamera())
        assertTrue(ZegoRoomRegistry.isVideoMuted(room, myStream))
        assertEquals(app.getString(R.string.call_camera_mute), activity.text(R.id.btnOpenCamera))

        activity.click(R.id.btnSwitchCamera)
        assertFalse(engine.isUseFrontCamera())
        assertEquals(CameraFacingEnum.CAMERA_BACK, FURenderKit.getInstance().cameraFacing)

        ZegoRoomRegistry.setCamera(room, peerStream, false)
        idle()
        assertEquals(View.VISIBLE, activity.v<View>(R.id.ivRemoteCameraStatus).visibility)
        assertEquals(View.VISIBLE, activity.v<View>(R.id.largeMaskView).visibility)
        activity.click(R.id.smallPlayLayout) // swap: the peer is now the small view
        assertEquals(View.GONE, activity.v<View>(R.id.largeMaskView).visibility)
        assertEquals(View.VISIBLE, activity.v<View>(R.id.smallMaskView).visibility)
    }

    // --- play error and retry ---------------------------------------------------------------------

    @Test
    fun aPlayErrorIsShownWithARetryThatPlaysAgain() {
        val activity = connect(RoomType.VIDEO_CALL)
        val events = listen("eventSubPlayerStreamStatusChanged")
        val lateStream = "${room}_${peer.userId}_screen"
        CallingAction(activity).startPlayingStream(lateStream)
        idle()
        assertEquals(View.VISIBLE, activity.v<View>(R.id.layoutLocalErrorRemind).visibility)
        assertEquals(app.getString(R.string.call_error_player_stream), activity.text(R.id.tvLocalErrorRemind))

        events.clear()
        activity.click(R.id.btnRetry)
        assertEquals(2, events.size) // requested again, failed again
        assertEquals(View.VISIBLE, activity.v<View>(R.id.layoutLocalErrorRemind).visibility)

        ZegoRoomRegistry.publish(room, peer.userId, lateStream)
        idle()
        assertEquals(View.GONE, activity.v<View>(R.id.layoutLocalErrorRemind).visibility)
    }

    // --- remaining time ring ----------------------------------------------------------------------

    @Test
    fun theRemainingTimeRingCountsDownAndTurnsRedUnderTwoMinutes() {
        val activity = connect(RoomType.VIDEO_CALL)
        val progress = activity.v<ProgressBar>(R.id.progressBar)
        engine.updateResidueDuration(200)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.VISIBLE, activity.v<View>(R.id.chronometerCountdown).visibility)
        assertEquals(160, progress.progress)
        assertEquals(360, progress.secondaryProgress)
        engine.updateResidueDuration(100) // under two minutes: the red flash starts
        assertEquals(0, progress.progress)
        assertEquals(300, progress.secondaryProgress)
        engine.updateResidueDuration(400) // topped up: full ring, the flash stops
        assertEquals(360, progress.progress)
        assertEquals(0f, activity.v<View>(R.id.ivRedFlashing).alpha)
        idle()
    }

    // --- love-assist gift slots ------------------------------------------------------------------

    @Test
    fun anAssistSlotOpensTheAssistDialogAndShowsWhenItIsSent() {
        val activity = connect(RoomType.VIDEO_CALL)
        engine.updateAssistLayout(listOf(
            VideoAssistConfig(true, 0, 600, 7, "玫瑰", "", 1, "", "", 0, false),
            VideoAssistConfig(false, 300, 600, 8, "跑车", "", 1, "", "", 100, false)
        ))
        val slots = activity.v<android.view.ViewGroup>(R.id.layoutCallAssist)
        assertEquals(2, slots.childCount)
        assertEquals(View.VISIBLE, slots.getChildAt(0).visibility)
        assertEquals(View.GONE, slots.getChildAt(1).visibility) // not yet at its trigger second
        assertEquals("免费", slots.getChildAt(0).findViewById<TextView>(R.id.tvAssistState).text.toString())

        slots.getChildAt(0).performClick()
        assertTrue(activity.hooks.contains("assist:0:玫瑰"))
        engine.onAssistedAtAssistLayout(0)
        assertEquals("已送出", slots.getChildAt(0).findViewById<TextView>(R.id.tvAssistState).text.toString())
    }

    // --- low-balance reminder --------------------------------------------------------------------

    @Test
    fun theLowBalanceReminderLeadsToRecharge() {
        val activity = connect(RoomType.AUDIO_CALL)
        engine.updateCallRechargeRemind("余额不足，{0}秒后将挂断", System.currentTimeMillis() + 60_000)
        assertEquals(1, activity.v<android.view.ViewGroup>(R.id.layoutFloatView).childCount)
        activity.click(R.id.btnRecharge)
        assertTrue(activity.hooks.contains("recharge"))

        engine.updateCallRechargeRemind("", System.currentTimeMillis() - 1000) // past: the reminder goes
        assertEquals(0, activity.v<android.view.ViewGroup>(R.id.layoutFloatView).childCount)
    }

    // --- gift panel ------------------------------------------------------------------------------

    @Test
    fun theGiftButtonOpensTheGiftPanelAndHidesTheFunctionBar() {
        val activity = connect(RoomType.AUDIO_CALL)
        activity.click(R.id.btnGift)
        assertTrue(activity.hooks.contains("giftPanel"))
        assertEquals(View.GONE, activity.v<View>(R.id.layoutFunction).visibility)
    }

    // --- float window ----------------------------------------------------------------------------

    @Test
    fun theCallShrinksToAFloatWindowThatLeadsBackToTheCall() {
        ShadowSettings.setCanDrawOverlays(true)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val activity = connect(RoomType.AUDIO_CALL)
        activity.click(R.id.btnWindow)
        val chat = shadowOf(app).nextStartedActivity
        assertEquals("com.ry.message.ui.activity.C2CChatActivity", chat.component!!.className)
        assertEquals(peer.userId, chat.getStringExtra("chatId"))
        assertTrue(activity.isFinishing)
        val float = windows.views.single { it is FloatCallView }

        float.performClick()
        idle()
        assertEquals("com.ry.message.ui.activity.C2CCallRoomActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(windows.views.any { it is FloatCallView })
        // the removed window no longer listens for call events
        val listeners = com.ry.live.LiveEventManager::class.java.getDeclaredField("eventMap").apply { isAccessible = true }.get(com.ry.live.LiveEventManager.instance) as Map<*, *>
        assertFalse(listeners.values.any { float in (it as List<*>) })
        assertEquals(CallStatus.CALLING, engine.callStatus)
    }

    @Test
    fun withoutTheOverlayPermissionTheFloatWindowAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = connect(RoomType.AUDIO_CALL)
        activity.click(R.id.btnWindow)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action) // the last started
        assertEquals("com.ry.message.ui.activity.C2CChatActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    // --- server-ordered stream close -------------------------------------------------------------

    @Test
    fun theServerClosesOurVideoOrAudioInThisRoomOnly() {
        connect(RoomType.VIDEO_CALL)
        engine.mutePublishStream("another-room", 2)
        assertFalse(ZegoRoomRegistry.isVideoMuted(room, myStream))
        engine.mutePublishStream(room, 2)
        assertTrue(ZegoRoomRegistry.isVideoMuted(room, myStream))
        assertFalse(ZegoRoomRegistry.isAudioMuted(room, myStream))
        engine.mutePublishStream(room, 1)
        assertTrue(ZegoRoomRegistry.isAudioMuted(room, myStream))
    }

    // --- proximity sensor ------------------------------------------------------------------------

    @Test
    fun theScreenGoesOffNearTheEarDuringACall() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        sensors.addSensor(proximity)
        shadowOf(app.getSystemService(PowerManager::class.java))
            .setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true)
        engine.init(app, "1234567")

        engine.call(roomInfo(RoomType.AUDIO_CALL))
        assertEquals(1, sensors.listeners.size)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(floatArrayOf(0f)).build())
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(floatArrayOf(5f)).build())
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(floatArrayOf(0f)).build())
        engine.hangup(room)
        idle()
        assertTrue(sensors.listeners.isEmpty())
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    // --- call activity base ----------------------------------------------------------------------

    @Test
    fun theCallScreenIsSecureAndIgnoresBack() {
        engine.call(roomInfo(RoomType.AUDIO_CALL))
        val activity = host()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    // --- beauty of the outgoing camera -----------------------------------------------------------

    @Test
    fun theSavedBeautyIsAppliedToTheCallsCamera() {
        val saved = FaceBeauty().apply {
            blurIntensity = 1.5
            colorIntensity = 0.8
            filterName = "fennen1"
            filterIntensity = 0.6
        }
        FUDiskFaceBeautyUtils.saveFaceBeautyData2File(app, FUDiskFaceBeautyData(), saved, FaceBeautySource.buildFilters())

        connect(RoomType.VIDEO_CALL)
        val beauty = FURenderKit.getInstance().faceBeauty!!
        assertEquals(1.5, beauty.blurIntensity, 0.0)
        assertEquals(0.8, beauty.colorIntensity, 0.0)
        assertEquals("fennen1", beauty.filterName)
        assertEquals(0.6, beauty.filterIntensity, 0.0)
        assertNotEquals(-1, ZegoRoomRegistry.lastFrame(room, myStream)) // a camera frame went out through the renderer
    }

    @Test
    fun aFilterTheListDoesNotOfferIsSavedAsTheOriginal() {
        val saved = FaceBeauty().apply {
            filterName = "gone1"
            filterIntensity = 0.9
        }
        FUDiskFaceBeautyUtils.saveFaceBeautyData2File(app, FUDiskFaceBeautyData(), saved, FaceBeautySource.buildFilters())
        val loaded = FUDiskFaceBeautyUtils.loadFaceBeautyData(app)!!
        assertEquals(FaceBeautySource.FILTER_ORIGIN, loaded.filterName)
        assertEquals(0.0, loaded.filterIntensity, 0.0)
    }

    @Test
    fun theBeautyPanelChangesTheFilterOfTheCurrentBeauty() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val factory = FaceUnityDataFactory(app, 1)
        val panel = FaceUnityView(activity)
        activity.setContentView(panel)
        panel.bindDataFactory(factory)
        idle()
        val list = panel.findViewById<RecyclerView>(com.ry.faceunity.R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        assertEquals(FaceBeautySource.buildFilters().size, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("fennen1", factory.mFaceBeautyAndFilterDataFactory.defaultFaceBeauty.filterName)
    }
}
