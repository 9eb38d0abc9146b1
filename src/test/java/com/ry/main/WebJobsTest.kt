/*
 * Robolectric tests drive the web pages X5WebActivity and WebActivity against a local ApiServer,
 * with a signed-in account that is created fresh for each test. Each test opens a page through
 * RouterTools from a bare host activity, checks the started intent, builds the page from that
 * intent and then calls the page's "Android" JavaScript bridge directly. The test reads the page's
 * answers from the shadow web view: the last loaded `javascript:` URL for X5 pages, and the last
 * evaluated script for WebActivity. A media pick is simulated by calling the picture selector's
 * result listener. Uploaded files land in the server's `cosObjects` and are downloaded again over
 * HTTP to compare bytes. setUp must start and sign in, and set up the COS tools, before any page
 * opens.
 */
package com.ry.main

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.obreren.common.BusinessApplication
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.tencentcos.TencentCosTools
import com.ry.main.ui.activity.WebActivity
import com.ry.main.ui.activity.X5WebActivity
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.server.Account
import com.ry.mt.server.ApiServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Runs on Robolectric with BusinessApplication as the application, so that class's startup runs
 * before every test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApplication::class)
class WebJobsTest {

    /**
     * Started fresh in each setUp and stopped in tearDown, so no test sees another test's accounts
     * or stored objects.
     */
    private lateinit var server: ApiServer
    /**
     * The signed-in account; its token and userId appear in the expected page addresses, storage
     * keys and invite link.
     */
    private lateinit var me: Account
    /**
     * Used only by fetch to download uploaded objects from the server.
     */
    private val http = OkHttpClient()
    /**
     * Passed to the COS tools in setUp and expected as the first segment of every key in
     * `server.state.cosObjects`.
     */
    private val bucket = "mt-1250000000"

    @Before
    fun setUp() {
        // Order matters: the account must exist on this server before signIn, and both happen
        // before any page reads the token.
        server = Screens.startServer()
        me = server.state.createAccount(mobile = "13800000001", nickname = "Ann")
        Screens.signIn(server, me)
        // Points uploads at this bucket; the tests then look for keys of the form "bucket/user/…".
        TencentCosTools.getInstance().init(RuntimeEnvironment.getApplication(), bucket, "ap-guangzhou")
        // the picture selector ignores an opening within 600 ms of the last one (clock time, which restarts per test)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        // Grants the camera and storage permissions up front, so the tests never have to answer a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @After
    fun tearDown() {
        // Frees the server so the next test's startServer gets a clean state.
        server.stop()
    }

    /**
     * Runs every task queued on the main looper; bridge calls may post their UI work there, so
     * tests idle before they check views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A plain host activity, built and resumed on first use, that is only used as the context that
     * starts routes.
     */
    private val from: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * Pops the next intent the host started, or null; each intent can be read only once.
     */
    private fun started(): Intent? = shadowOf(from).nextStartedActivity

    /**
     * Starts the route, checks that it resolved to X5WebActivity and builds that activity through
     * setup(), so onCreate runs with the routed intent.
     */
    private fun openX5(url: String, title: String): X5WebActivity {
        RouterTools.Main.startX5WebActivity(from, url, title)
        val intent = started()!!
        assertEquals(X5WebActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(X5WebActivity::class.java, intent).setup().get()
    }

    /** The system web view the X5 view falls back to without the X5 core. */
    private fun X5WebActivity.page() = shadowOf(binding.webView.view as WebView)

    /**
     * Fails with a ClassCastException if "Android" is bound to a different interface type.
     */
    private fun X5WebActivity.bridge() = page().getJavascriptInterface("Android") as X5WebActivity.WebJavaScripInterface

    /** The argument of the page's last `javascript:fn('…')` call from the X5 page, or null. */
    private fun X5WebActivity.jsArg(fn: String): String? {
        // Null while no URL has been loaded yet, which lets await keep polling.
        val url = page().lastLoadedUrl ?: return null
        val prefix = "javascript:$fn('"
        // A URL for another callback counts as no answer, so each test waits on its own callback
        // name.
        if (!url.startsWith(prefix)) return null
        // Undoes the quote escaping: `javascript:onPhoto('{"n":"it\'s"}')` gives `{"n":"it's"}`.
        // Quotes are unescaped before backslashes.
        return url.removePrefix(prefix).removeSuffix("')").replace("\\'", "'").replace("\\\\", "\\")
    }

    /** Lets the picture selector open again (it ignores a second opening within 600 ms). */
    private fun nextPick() = ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

    /** What the user picks in the selector the page opened. */
    private fun pick(vararg media: LocalMedia) {
        // Lets the selector the bridge asked for open first, so its config holds the page's result
        // listener.
        idle()
        // Calls that listener directly, as if the user confirmed these items in the selector.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
    }

    /**
     * A null file leaves path and realPath empty; the tests use this to get the unreadable-file
     * branch. Size and duration default to 0.
     */
    private fun media(file: File?, mime: String, width: Int = 0, height: Int = 0, duration: Long = 0) = LocalMedia().apply {
        path = file?.path ?: ""
        realPath = file?.path ?: ""
        mimeType = mime
        this.width = width
        this.height = height
        this.duration = duration
    }

    /**
     * Writes the text into the app cache dir and replaces any earlier file with that name.
     */
    private fun file(name: String, text: String) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(text) }

    /**
     * Fails with the URL as the message unless the status is 200; `use` closes the response after
     * the body is read.
     */
    private fun fetch(url: String): ByteArray =
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(url, 200, response.code())
            response.body()!!.bytes()
        }

    @Test
    fun x5PageOpensThroughTheRouterWithTitleAndToken() {
        val page = openX5(server.url + "h5/task?from=home", "任务中心")
        assertEquals("任务中心", page.binding.toolbarTitle.text.toString())
        // The existing query is kept and token, dev and versionCode are appended with `&`.
        assertEquals(server.url + "h5/task?from=home&token=${me.token}&dev=and&versionCode=1", page.page().lastLoadedUrl)
        // a secure page holding the token loads no plain-http content
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, (page.binding.webView.view as WebView).settings.mixedContentMode)
        // a link to another site is followed without the user's token
        page.page().webViewClient.shouldOverrideUrlLoading(page.binding.webView.view as WebView, "https://news.example.org/a")
        assertEquals("https://news.example.org/a", page.page().lastLoadedUrl)

        // a token already in the address is kept
        val own = openX5(server.url + "h5/rule?token=abc", "")
        // A token already in the address is left as it is; only dev and versionCode are added.
        assertEquals(server.url + "h5/rule?token=abc&dev=and&versionCode=1", own.page().lastLoadedUrl)

        // no address: a message, and the page closes
        val none = openX5("", "空")
        // An empty address must close the page at once rather than load anything.
        assertTrue(none.isFinishing)
        assertEquals("页面地址错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun x5BridgeSetsTitleClearsCacheAndJumpsToNativePages() {
        val page = openX5(server.url + "h5/task", "任务中心")
        // All bridge calls in this test go through the shadow's registered interface, just as page
        // script would call them.
        val bridge = page.bridge()

        bridge.setTitle("我的任务")
        idle()
        assertEquals("我的任务", page.binding.toolbarTitle.text.toString())

        bridge.clearCache()
        idle()
        assertTrue(page.page().wasClearCacheCalled())
        assertTrue(page.page().wasClearHistoryCalled())
        assertTrue(page.page().wasClearFormDataCalled())

        // The JSON keys become intent extras of the same name on the routed activity.
        bridge.jumpNativeActivity("/main/activity/web", """{"url":"${server.url}h5/rule","title":"规则"}""")
        idle()
        var intent = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(server.url + "h5/rule", intent.getStringExtra("url"))
        assertEquals("规则", intent.getStringExtra("title"))

        // parameters that are not JSON are dropped; the page still opens
        bridge.jumpNativeActivity("/main/activity/web", "title=规则")
        idle()
        intent = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // Invalid parameters still open the route, but with no extras, so title is null.
        assertNull(intent.getStringExtra("title"))

        // an unknown route opens nothing
        bridge.jumpNativeActivity("/nowhere/activity/none", "")
        idle()
        // Null means no activity was started at all for the unknown path.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun x5NativePayWithoutWechatOrAlipaySaysSoAndTellsThePage() {
        val page = openX5(server.url + "h5/recharge", "充值")
        val bridge = page.bridge()
        // trimMargin removes the `|` margin, so the order is a single JSON object.
        val order = """{"appId":"wx0123456789","partnerId":"1900000109","prepayId":"wx201410272009395522657a690389285100",
            |"nonceStr":"5K8264ILTKCH16CQ","timestamp":"1412000000","sign":"C380BEC2BFD727A4B6845133519F3AD6"}""".trimMargin()

        // The payment method is passed by its `no` code, and the answer is sent to the page
        // function named by the third argument.
        bridge.nativePay(PayMethodType.WechatPay.no, order, "payResult")
        // The answer may come after a delay, so the test waits on the callback rather than calling
        // idle once.
        await("wechat pay answer") { page.jsArg("payResult") != null }
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        // A code of -1 is what the page receives when WeChat Pay cannot start.
        assertEquals(-1, JsonParser.parseString(page.jsArg("payResult")).asJsonObject["code"].asInt)

        bridge.nativePay(PayMethodType.ALiPay.no, """{"orderStr":"out_trade_no=1&sign=x"}""", "aliResult")
        await("alipay answer") { page.jsArg("aliResult") != null }
        assertEquals("暂不支持支付宝支付", ShadowToast.getTextOfLatestToast())
        assertEquals(-1, JsonParser.parseString(page.jsArg("aliResult")).asJsonObject["code"].asInt)

        // an order that is not JSON starts no payment
        val toasts = ShadowToast.shownToastCount()
        // An order that is not JSON must end before both the toast and the callback.
        bridge.nativePay(PayMethodType.WechatPay.no, "not an order", "badResult")
        // Gives any background work time to finish before idling, so that seeing no callback and
        // no toast means something.
        Thread.sleep(200)
        idle()
        assertNull(page.jsArg("badResult"))
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun x5TakePhotoUploadSendsThePageTheStoredPicture() {
        val page = openX5(server.url + "h5/auth", "认证")
        val photo = file("photo.jpg", "jpeg bytes")

        // "auth" becomes the folder under the user's id in the storage key checked below.
        page.bridge().takePhotoUpload("auth", "onPhoto")
        pick(media(photo, "image/jpeg", 640, 480))
        await("photo uploaded") { page.jsArg("onPhoto") != null }
        val answer = JsonParser.parseString(page.jsArg("onPhoto")).asJsonObject
        assertEquals(640, answer["width"].asInt)
        assertEquals(480, answer["height"].asInt)
        // Compares the downloaded object with the file's bytes, which proves the returned url
        // serves the uploaded file.
        assertArrayEquals(photo.readBytes(), fetch(answer["url"].asString))
        assertTrue(server.state.cosObjects.containsKey("$bucket/user/${me.userId}/auth/photo.jpg"))

        // a picture that can't be read
        nextPick()
        page.bridge().takePhotoUpload("auth", "onPhoto2")
        // An empty path must end in the read-error toast, with no callback.
        pick(media(null, "image/jpeg"))
        idle()
        assertEquals("文件读取异常", ShadowToast.getTextOfLatestToast())
        assertNull(page.jsArg("onPhoto2"))
    }

    @Test
    fun x5UploadVideoShowTakesFiveToFifteenSeconds() {
        val page = openX5(server.url + "h5/video_show", "视频秀")
        val clip = file("clip.mp4", "video bytes")

        page.bridge().uploadVideoShow("onVideo")
        // 3000 ms is below the 5 to 15 second range, so the clip is refused with a toast before
        // any upload.
        pick(media(clip, "video/mp4", 720, 1280, duration = 3000))
        idle()
        assertEquals("视频秀时长需在5到15秒之间", ShadowToast.getTextOfLatestToast())

        nextPick()
        page.bridge().uploadVideoShow("onVideo")
        // 8000 ms lies inside the range, so this clip is uploaded.
        pick(media(clip, "video/mp4", 720, 1280, duration = 8000))
        await("video uploaded") { page.jsArg("onVideo") != null }
        val answer = JsonParser.parseString(page.jsArg("onVideo")).asJsonObject
        assertArrayEquals(clip.readBytes(), fetch(answer["url"].asString))
        // Video clips are stored under "user/video_show/<userId>", not under a folder named by the
        // page.
        assertTrue(server.state.cosObjects.containsKey("$bucket/user/video_show/${me.userId}/clip.mp4"))

        nextPick()
        page.bridge().uploadVideoShow("onVideo2")
        pick(media(null, "video/mp4", duration = 8000))
        idle()
        assertEquals("文件读取异常", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun x5OpenGalleryAndRetryUploadSendThePageTheUrls() {
        val page = openX5(server.url + "h5/album", "相册")
        val first = file("a.jpg", "first")
        val second = file("b.jpg", "second")

        // Two images are picked; the page gets one JSON array, in pick order, with sizes and
        // stored URLs.
        page.bridge().openGallery("album", 2, false, false, 2, "onMedia")
        pick(media(first, "image/jpeg", 10, 20), media(second, "image/jpeg", 30, 40))
        await("gallery uploaded") { page.jsArg("onMedia") != null }
        val uploaded = Gson().fromJson(page.jsArg("onMedia"), Array<MediaUploadEntity>::class.java)
        assertEquals(listOf(10, 30), uploaded.map { it.width })
        assertArrayEquals(first.readBytes(), fetch(uploaded[0].imageUrl))
        assertArrayEquals(second.readBytes(), fetch(uploaded[1].imageUrl))

        // retry: what is not uploaded yet goes up, what is keeps its address
        val third = file("c.jpg", "third")
        // One entry has only a local path and one has only a URL; only the first should be
        // uploaded.
        val retry = listOf(MediaUploadEntity(imagePath = third.path, width = 5), MediaUploadEntity(imageUrl = uploaded[0].imageUrl))
        page.bridge().retryUploadMultiMedia(Gson().toJson(retry), "album", "onRetry")
        await("retry uploaded") { page.jsArg("onRetry") != null }
        val retried = Gson().fromJson(page.jsArg("onRetry"), Array<MediaUploadEntity>::class.java)
        assertArrayEquals(third.readBytes(), fetch(retried[0].imageUrl))
        // An item that already had a URL comes back with the same address.
        assertEquals(uploaded[0].imageUrl, retried[1].imageUrl)
        assertTrue(server.state.cosObjects.containsKey("$bucket/user/${me.userId}/album/c.jpg"))

        // no upload credentials: the page gets its list back without addresses
        server.state.unmaintained += "uaa/access_credentials"
        page.bridge().retryUploadMultiMedia(Gson().toJson(listOf(MediaUploadEntity(imagePath = third.path))), "album", "onRetry2")
        await("retry answered") { page.jsArg("onRetry2") != null }
        // The list still comes back, but the unuploaded item's imageUrl is an empty string.
        assertEquals("", Gson().fromJson(page.jsArg("onRetry2"), Array<MediaUploadEntity>::class.java)[0].imageUrl)

        // a list that is not JSON uploads nothing
        page.bridge().retryUploadMultiMedia("[oops", "album", "onRetry3")
        idle()
        assertNull(page.jsArg("onRetry3"))
    }

    @Test
    fun webActivityKeepsItsTitleReturnsLocalMediaAndSharesThePoster() {
        // Must be set before the page opens; sharePoster later uses these posters.
        server.state.app.invitePosters = listOf(server.url + "cos/poster.png")
        RouterTools.Main.startWebActivity(from, server.url + "h5/invite", "邀请好友")
        val intent = started()!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val toolbarTitle = page.findViewById<android.widget.TextView>(R.id.toolbarTitle)
        assertEquals("邀请好友", toolbarTitle.text.toString())
        // The web view is created in code as the first child of content_container, not found by
        // id.
        val view = page.findViewById<android.view.ViewGroup>(R.id.content_container).getChildAt(0) as WebView
        val web = shadowOf(view)
        assertEquals(server.url + "h5/invite?token=${me.token}&dev=and&versionCode=1", web.lastLoadedUrl)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
        val bridge = web.getJavascriptInterface("Android") as WebActivity.WebJavaScripInterface

        // the picked media go back to the page as they are, not uploaded
        val photo = file("local.jpg", "local")
        bridge.openGallery(2, true, false, 1, "onLocal")
        pick(media(photo, "image/jpeg", 100, 200))
        // The argument is a quoted JSON string, so Gson first decodes it to a String, which is
        // then parsed as JSON again.
        await("local media sent") { web.lastEvaluatedJavascript?.startsWith("onLocal(") == true }
        val local = Gson().fromJson(web.lastEvaluatedJavascript.removePrefix("onLocal(").removeSuffix(")"), String::class.java)
        assertEquals(photo.path, JsonParser.parseString(local).asJsonArray[0].asJsonObject["path"].asString)
        // An empty store shows that openGallery on this page sends local paths and uploads
        // nothing.
        assertTrue(server.state.cosObjects.isEmpty())

        // the photo is uploaded and its address sent
        nextPick()
        bridge.takePhotoUpload("avatar", "onUpload")
        pick(media(photo, "image/jpeg", 100, 200))
        await("photo sent") { web.lastEvaluatedJavascript?.startsWith("onUpload(") == true }
        val sent = Gson().fromJson(web.lastEvaluatedJavascript.removePrefix("onUpload(").removeSuffix(")"), String::class.java)
        assertArrayEquals(photo.readBytes(), fetch(JsonParser.parseString(sent).asJsonObject["url"].asString))

        // the poster board shows the invitation; copying puts the link on the clipboard
        bridge.sharePoster()
        // Only a popup that is still showing counts, so a dismissed board from earlier is not
        // found again.
        fun board() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(com.ry.umeng.R.id.shareCopyLink)
        await("poster board") { board() != null }
        board()!!.performClick()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the invite link, with the user's id as `code`, on the clipboard.
        assertEquals(server.url + "h5/invite?code=${me.userId}", clipboard.text.toString())

        // not signed in: no board
        server.state.signOut(me)
        // Closes the earlier board, so the check below catches any new one that shows.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        bridge.sharePoster()
        // Waits until the stored token is cleared, which shows the signed-out state reached the
        // app.
        await("signed out") { MMKVUser.token.isEmpty() }
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }
}
