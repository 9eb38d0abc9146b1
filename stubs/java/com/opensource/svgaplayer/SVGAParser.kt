// Stand-in for SVGAPlayer (not served by Maven Central): only what the app calls.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads an animation file (from the app's assets or a URL) off the main thread and reports on the
 * main thread: onComplete with an entity holding the bytes, or onError when the source cannot be read.
 */
class SVGAParser(context: Context?) {
    private val context: Context? = context?.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val assets = context?.assets
        if (assets == null) {
            deliver(null, callback)
            return
        }
        load(name, callback) { assets.open(name) }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        load(url.toString(), callback) { url.openStream() }
    }

    private fun load(source: String, callback: ParseCompletion?, open: () -> InputStream) {
        executor.execute {
            val entity = try {
                val bytes = open().use { it.readBytes() }
                if (bytes.isEmpty()) null else SVGAVideoEntity(source, bytes)
            } catch (e: Exception) {
                null
            }
            deliver(entity, callback)
        }
    }

    private fun deliver(entity: SVGAVideoEntity?, callback: ParseCompletion?) {
        mainHandler.post {
            if (entity != null) callback?.onComplete(entity) else callback?.onError()
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "SVGAParser").apply { isDaemon = true }
        }
    }
}
