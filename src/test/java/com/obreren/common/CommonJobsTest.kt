/*
 * Robolectric tests for shared app pieces: the tag-keyed event bus, uploads to COS against a local
 * ApiServer, the common popups, and the audio intro and play views. Each test drives the paused
 * main looper itself through `idle` or `awaitMain`. Callbacks posted to the main thread run only
 * when that looper is idled. Only the upload test starts a server. It stores it in `server` so
 * `tearDown` stops it even when an assertion fails midway.
 */
package com.obreren.common

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.AuthState
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.EditTextPopup
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.dialog.TextSelectedPopup
import com.obreren.common.dialog.WheelSelectPopup
import com.obreren.common.tencentcos.CosCredentialEntity
import com.obreren.common.tencentcos.CosMultiUploadListener
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.CosType
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tencentcos.UploadMultiTools
import com.obreren.common.widget.AudioIntroView
import com.obreren.common.widget.AudioPlayView
import com.ry.mt.server.ApiServer
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApplication::class)
class CommonJobsTest {

    /**
     * Stays null unless a test starts a server; the safe call in tearDown then does nothing.
     */
    private var server: ApiServer? = null
    private val http = OkHttpClient()

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Runs whatever is already queued on the paused main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (at most 5 s). */
    private fun awaitMain(done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time. Work on other threads gets real time
        // to finish between idles, polled every 20 ms for up to 5 s.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (done()) return
            // Each round checks `done` after a fresh idle, so the timeout fails only when the
            // condition is still false past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun activity(): Activity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The url doubles as the assertion message, so a non-200 answer shows which object failed.
     * `use` closes the response.
     */
    private fun fetch(url: String): ByteArray =
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(url, 200, response.code())
            response.body()!!.bytes()
        }

    @Test
    fun eventBusDeliversPostedAndStickyEventsByTag() {
        // The sticky value is posted before any observer exists. Only `observerSticky` below is
        // expected to replay it.
        SharedFlowBus.postSticky(FlowBusTag.ChooseLocation(), FlowBusTag.ChooseLocation("Hangzhou", "120.1", "30.2"))
        val lifecycle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().lifecycle
        val accounts = mutableListOf<FlowBusTag.AccountChange>()
        val locations = mutableListOf<FlowBusTag.ChooseLocation>()
        val freeVideo = mutableListOf<Boolean>()
        SharedFlowBus.observer(FlowBusTag.AccountChange(), lifecycle) { accounts += it }
        SharedFlowBus.observer<Boolean>(FlowBusTag.FreeVideoChange, lifecycle) { freeVideo += it }
        SharedFlowBus.observerSticky(FlowBusTag.ChooseLocation(), lifecycle) { locations += it }
        // Lets the subscription work queued on the main looper run before anything is posted.
        idle()

        // InfoChange has no observer here. The assertions show it ends up in neither list, because
        // delivery is keyed by tag.
        SharedFlowBus.post(FlowBusTag.InfoChange, FlowBusTag.InfoChange)
        SharedFlowBus.post(FlowBusTag.AccountChange(), FlowBusTag.AccountChange(rechargeGold = 30, freeGoldNum = 2))
        SharedFlowBus.post(FlowBusTag.FreeVideoChange, true)
        // Waits on the two non-sticky lists only; the sticky location is expected to have arrived
        // by then.
        awaitMain { accounts.isNotEmpty() && freeVideo.isNotEmpty() }

        // AccountChange(30, 2) must equal the posted value built with named arguments, which fixes
        // rechargeGold and freeGoldNum as its first two parameters.
        assertEquals(listOf(FlowBusTag.AccountChange(30, 2)), accounts)
        assertEquals(listOf(true), freeVideo)
        assertEquals(listOf(FlowBusTag.ChooseLocation("Hangzhou", "120.1", "30.2")), locations)
    }

    @Test
    fun cosUploadsServeBackTheStoredBytes() {
        // `also` stores the server in the field so tearDown can stop it.
        val server = ApiServer().start().also { server = it }
        // the credentials as the app's view models get them (BaseService.getCosCredential)
        val answer = http.newCall(
            Request.Builder().url(server.url + "uaa/access_credentials")
                .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()
        ).execute().use { it.body()!!.string() }
        // ignoreUnknownKeys tolerates response fields the entity does not declare. `.data` unwraps
        // the credential from the BaseResponse envelope.
        val credential = Json { ignoreUnknownKeys = true }
            .decodeFromString(BaseResponse.serializer(CosCredentialEntity.serializer()), answer).data
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The bucket name given here is the prefix of every stored key asserted below.
        TencentCosTools.getInstance().init(app, "mt-1250000000", "ap-guangzhou")
        TencentCosTools.getInstance().createCosService(credential)

        val dir = File(app.cacheDir, "upload").apply { mkdirs() }
        // Four known bytes, so the downloaded copy can be compared byte for byte.
        val avatar = File(dir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        var avatarUrl: String? = null
        // The user id "7" and the file name reappear in the stored key checked below:
        // bucket/user/7/avatar/avatar.jpg.
        TencentCosTools.getInstance().uploadUserAvatar("7", avatar.path, null, object : CosSingleUploadListener {
            override fun onInitMultipleUploadSuccess(uploadId: String) {}
            override fun onProgress(totalSize: Long, currentSize: Long) {}
            override fun onSuccess(cosUrl: String) { avatarUrl = cosUrl }
            // Failure also sets a non-null value, so awaitMain stops instead of timing out.
            override fun onFail(code: Int, msg: String) { avatarUrl = "fail $code $msg" }
        })
        awaitMain { avatarUrl != null }
        assertArrayEquals(avatar.readBytes(), fetch(avatarUrl!!))
        assertTrue(server.state.cosObjects.containsKey("mt-1250000000/user/7/avatar/avatar.jpg"))

        val photo = File(dir, "photo.png").apply { writeBytes("photo".toByteArray()) }
        val small = File(dir, "photo_small.png").apply { writeBytes("small".toByteArray()) }
        val video = File(dir, "clip.mp4").apply { writeBytes("video".toByteArray()) }
        // Four cases: a local image, an image that already has a URL, an image with a compressed
        // copy, and a video.
        val media = listOf(
            MediaUploadEntity(imagePath = photo.path),
            MediaUploadEntity(imageUrl = "https://kept.example/already.png"),
            MediaUploadEntity(imagePath = photo.path, imageCompressPath = small.path),
            MediaUploadEntity(videoPath = video.path),
        )
        var outcome: String? = null
        // The album upload is expected to land under user/7/album/, as the clip.mp4 key assertion
        // below checks.
        UploadMultiTools.getInstance().updateMultiIMedia("7" + CosType.Album.type, media, object : CosMultiUploadListener {
            override fun onSuccess() { outcome = "ok" }
            override fun onFail(code: Int, msg: String) { outcome = "fail $code $msg" }
        })
        awaitMain { outcome != null }
        assertEquals("ok", outcome)
        // The resulting URLs are read back from the same entity objects, so the upload writes them
        // into the list it was given.
        assertArrayEquals(photo.readBytes(), fetch(media[0].imageUrl))
        assertEquals("https://kept.example/already.png", media[1].imageUrl)
        // For the entry with a compressed path, the served bytes are the compressed file's, not
        // the original's.
        assertArrayEquals(small.readBytes(), fetch(media[2].imageUrl))
        assertArrayEquals(video.readBytes(), fetch(media[3].videoUrl))
        // The key set is the message, so a failure lists what was actually stored.
        assertTrue(server.state.cosObjects.keys.toString(),
            server.state.cosObjects.containsKey("mt-1250000000/user/7/album/clip.mp4"))
    }

    @Test
    fun popupsReportTheChoice() {
        val activity = activity()
        val results = mutableListOf<String>()

        // The confirm callback receives a Boolean, and the expected result shows it is false for
        // this popup.
        MessagePopup(activity, message = "sure?", onConfirmClick = { results += "confirm $it" }).apply {
            // Idling lets the popup finish showing before its button is clicked.
            showPopupWindow(); idle()
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        MessagePopup(activity, message = "sure?", onCancelClick = { results += "cancel" }).apply {
            showPopupWindow(); idle()
            findViewById<View>(R.id.btnCancel).performClick()
        }
        assertEquals(listOf("confirm false", "cancel"), results)

        val picked = mutableListOf<Any>()
        val items = listOf(TextSelectedPopup.TextEntity(text = "A"), TextSelectedPopup.TextEntity(text = "B"))
        val select = TextSelectedPopup(activity, list = items, onItemClick = { picked += it.text }, onItemSelect = { picked += it })
        select.showPopupWindow(); idle()
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        // The RecyclerView only creates its rows during layout. Measuring it 1080 wide and at most
        // 1920 tall, then laying it out, makes getChildAt(1) exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("B", list.getChildAt(1).findViewById<TextView>(R.id.text1).text.toString())
        list.getChildAt(1).performClick()
        // Tapping the second row reports its text through onItemClick and then its index, 1,
        // through onItemSelect, in that order.
        assertEquals(listOf<Any>("B", 1), picked)

        var typed: String? = null
        EditTextPopup(activity, 10, "Nickname", "old", { typed = it }).apply {
            showPopupWindow(); idle()
            // The padded text is eight characters. The counter reads 8/10 before trimming, while
            // the callback receives the trimmed text.
            findViewById<AppCompatEditText>(R.id.editText).setText("  Lily  ")
            assertEquals("8/10", findViewById<TextView>(R.id.tvText).text.toString())
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        assertEquals("Lily", typed)

        var wheel: Pair<String, Int>? = null
        WheelSelectPopup<String>(activity).apply {
            // With defaultSelected = 2 and no scrolling, confirm reports the third item, "20",
            // with its index.
            initPopupWindow(listOf("18", "19", "20", "21"), defaultSelected = 2) { item, position -> wheel = item to position }
            showPopupWindow(); idle()
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        assertEquals("20" to 2, wheel)
    }

    @Test
    fun audioViewsShowRecordReviewAndPlayingStates() {
        val activity = activity()
        val intro = AudioIntroView(activity)
        activity.setContentView(intro)
        val state = intro.findViewById<TextView>(R.id.tvAuthState)
        val duration = intro.findViewById<TextView>(R.id.tvDuration)
        var recordTaps = 0
        intro.setOnRecordListener { recordTaps++ }

        // In the None state the record prompt is visible, and a tap goes to the record listener.
        intro.showAudioIntro(true, AuthState.None.state, "", 0)
        assertEquals(activity.getString(R.string.audio_intro_record), state.text.toString())
        assertEquals(View.VISIBLE, state.visibility)
        intro.performClick()
        assertEquals(1, recordTaps)

        // In the Review state the review text shows, and a tap no longer reaches the record
        // listener, so the count stays at 1.
        intro.showAudioIntro(true, AuthState.Review.state, "", 0)
        assertEquals(activity.getString(R.string.audio_intro_review), state.text.toString())
        intro.performClick()
        assertEquals(1, recordTaps)

        val url = "https://media.example/intro.aac"
        // Registers a 3000 ms duration for this URL with Robolectric's fake media player, so
        // playback of it can be simulated.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        intro.showAudioIntro(true, AuthState.Success.state, url, 3000)
        assertEquals(View.GONE, state.visibility)
        // Once approved, the state label hides and the 3000 ms duration shows as whole seconds.
        assertEquals("3s", duration.text.toString())
        intro.performClick()
        assertEquals("0s", duration.text.toString())        // playing
        // Advancing the looper clock by 5 s runs the fake playback past its 3 s end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("3s", duration.text.toString())        // played to the end
        intro.performClick()                                  // one tap plays again
        assertEquals("0s", duration.text.toString())
        intro.performClick()                                  // and one stops
        assertEquals("3s", duration.text.toString())

        // The plain player follows the same tap-to-play cycle without any review states.
        val play = AudioPlayView(activity)
        activity.setContentView(play)
        val playDuration = play.findViewById<TextView>(R.id.tvDuration)
        play.setDataSource(url, 3000)
        assertEquals("3s", playDuration.text.toString())
        play.performClick()
        assertEquals("0s", playDuration.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("3s", playDuration.text.toString())
        play.performClick()
        assertEquals("0s", playDuration.text.toString())
    }
}
