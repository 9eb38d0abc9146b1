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
import com.obreren.common.http.backup.BackupHostUtils
import com.ry.mt.server.ApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the app's screens as Android would: each started activity is created from the intent the app sent. */
object Screens {

    /** Points the app at [server] through its own host-group setting. */
    fun useServer(server: ApiServer) {
        val url = server.url
        BackupHostUtils.instance.switchUseHostGroup(BackupHostUtils.HostGroup(url, "${url}h5", "${url}img"))
    }

    /** Starts the manifest's launcher activity and follows the screens it opens; returns the one it lands on. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens each activity that [from] starts, until none starts a new one within [quietMillis]. */
    fun follow(from: Activity, quietMillis: Long = 2000): Activity {
        var current = from
        var quietSince = System.currentTimeMillis()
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
        view is EditText && view.text.isEmpty() -> listOfNotNull(view.hint?.toString()?.takeIf { it.isNotBlank() })
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** Draws the windows on screen into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows().forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
