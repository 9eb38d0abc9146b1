package com.ry.mt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.backup.BackupHostUtils
import com.obreren.common.http.backup.ErrorCountUtils
import com.ry.mt.server.Account
import com.ry.mt.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the app's screens as Android would: each started activity is created from the intent the app sent. */
object Screens {

    /** Points the app at [server] through its own host-group setting. */
    fun useServer(server: ApiServer) {
        val url = server.url
        BackupHostUtils.instance.switchUseHostGroup(BackupHostUtils.HostGroup(url, "${url}h5", "${url}img"))
    }

    /** Starts a server replacement the app points at, with no one signed in and no connection errors counted. */
    fun startServer(): ApiServer {
        val server = ApiServer().start()
        useServer(server)
        // The count is static state that outlives a test, so it is reset through reflection on its
        // private field.
        ErrorCountUtils::class.java.getDeclaredField("errorCount").apply { isAccessible = true }.setInt(ErrorCountUtils, 0)
        MMKVUser.clear()
        return server
    }

    /** Signs [account] in as the app's login leaves it: its token, IM signature, id, gender and name. */
    fun signIn(server: ApiServer, account: Account) {
        // Issues the token first, because the next line reads it from the account.
        server.state.issueToken(account)
        MMKVUser.token = account.token
        MMKVUser.imSign = account.imSign
        MMKVUser.userId = account.userId
        MMKVUser.gender = account.gender.toLong()
        MMKVUser.nickname = account.nickname
    }

    /** Signs [account] in to the IM as the app does after its login (through its IM provider); returns "ok" or the error. */
    fun imLogin(account: Account, sig: String = account.imSign): String {
        var result = ""
        // Goes through the same ARouter path the app uses, not the IM SDK directly.
        val provider = ARouter.getInstance().build("/message/provider/im").navigation() as IMProvider
        provider.loginIM(account.userId.toString(), sig, object : IMCallBack {
            override fun onSuccess() { result = "ok" }
            override fun onError(errorCode: Int) { result = "error:$errorCode" }
        })
        await("IM login") { result.isNotEmpty() }
        return result
    }

    /**
     * Collects uncaught errors instead of handing them to the app's crash keeper (which would loop the main thread
     * for ever); a test asserts the list empty at its end.
     */
    fun catchCrashes(): MutableList<Throwable> {
        val crashes = ArrayList<Throwable>()
        // Replaces the handler for the whole JVM and never restores it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
        return crashes
    }

    /** Runs the main looper until [done] holds (at most [millis] of real time). */
    fun await(what: String, millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // Advances the looper clock one 16 ms frame, so delayed posts come due. The 20 ms real
            // sleep lets background threads answer. The deadline is real time, and done() is
            // checked only after the first frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out: $what; on screen: ${texts()}")
            Thread.sleep(20)
        }
    }

    /** Opens the screen the app starts next (waiting for it), which must be an [A]. */
    inline fun <reified A : Activity> opened(): A {
        var intent: Intent? = null
        // Taking the intent consumes it, so a later nextStartedActivity will not see it again.
        await("a started ${A::class.java.simpleName}") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(A::class.java.name, intent!!.component?.className)
        return open(intent!!) as A
    }

    /** The view of [id] in the windows on screen, the topmost first. */
    fun <T : View> find(id: Int): T? = windows().reversed().firstNotNullOfOrNull { byId(it, id) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> byId(view: View, id: Int): T? = when {
        view.id == id -> view as T
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { byId<T>(view.getChildAt(it), id) }
        else -> null
    }

    /** Clicks [view] as a user would, past the shake-proof window of the app's click listeners. */
    fun click(view: View) {
        // The 650 ms real wait is meant to exceed the listeners' interval; every click costs that
        // much.
        Thread.sleep(650)
        view.performClick()
    }

    /** Clicks the topmost shown text [text] (or its nearest clickable parent). */
    fun clickText(text: String) {
        var target: View = windows().reversed().firstNotNullOfOrNull { textView(it, text) } ?: error("no \"$text\" on screen: ${texts()}")
        // With no clickable ancestor it ends on the root and clicks that.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        click(target)
    }

    private fun textView(view: View, text: String): TextView? = when {
        // Hidden views are skipped, unlike the test's own text search.
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** Starts the manifest's launcher activity and follows the screens it opens; returns the one it lands on. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(open(launcher))
    }

    /** Creates the activity of [intent] (resumed and visible). */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** Idles the main looper for [millis] of real time (the app's requests and delays run meanwhile). */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            // Runs what is due, then sleeps so background threads can post back.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        // A last pass catches posts made during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens each activity that [from] starts, until none starts a new one within [quietMillis]. */
    fun follow(from: Activity, quietMillis: Long = 2000): Activity {
        var current = from
        var quietSince = System.currentTimeMillis()
        // Each newly opened activity restarts the 2000 ms quiet wait, so a chain of starts has no
        // overall limit.
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            idle(50)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            current = open(next)
            quietSince = System.currentTimeMillis()
        }
        return current
    }

    /** The windows now on screen (the activity's and any popup's), bottom first. */
    fun windows(): List<View> {
        // Reads WindowManagerGlobal's private view list by reflection; views are kept in the order
        // added, so the bottom window comes first.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    /** The visible texts (and the hints of empty inputs) of every window on screen. */
    fun texts(): List<String> = windows().flatMap { collect(it) }

    private fun collect(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        // Tested before TextView, since an EditText is also a TextView.
        view is EditText && view.text.isEmpty() -> listOfNotNull(view.hint?.toString()?.takeIf { it.isNotBlank() })
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** Draws the windows on screen into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        // createBitmap throws on a zero size, as a window before layout would give.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bitmap starts transparent; white keeps the PNG readable.
        canvas.drawColor(Color.WHITE)
        // Drawn in order, so popups cover the activity; every window is drawn at the origin, not
        // at its screen position.
        windows().forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** An image as the picture selector hands it back: a small JPEG file [name] in the app's cache, 300 by 200. */
    fun image(name: String) = LocalMedia().apply {
        // The file holds the 32 bytes 0 to 31; the 300 by 200 size is set only on the LocalMedia.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(32) { it.toByte() }) }
        path = file.path
        realPath = file.path
        mimeType = "image/jpeg"
        width = 300
        height = 200
    }
}
