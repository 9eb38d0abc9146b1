// Stand-in for SVGAPlayer (not served by Maven Central): only what the app calls.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView that "plays" its SVGADrawable. Without a renderer a loop is a fixed time on the main
 * looper: after each loop the callback gets onRepeat, after the last of [loops] loops onFinished
 * (loops = 0 repeats until stopped).
 */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var loops = 0
    var clearsAfterDetached = true
    var callback: SVGACallback? = null
    var isAnimating = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    private var loopsPlayed = 0
    private val loopEnd = Runnable { onLoopEnd() }

    fun startAnimation() {
        mainHandler.removeCallbacks(loopEnd)
        loopsPlayed = 0
        isAnimating = true
        mainHandler.postDelayed(loopEnd, LOOP_MILLIS)
    }

    fun stopAnimation(clear: Boolean) {
        mainHandler.removeCallbacks(loopEnd)
        isAnimating = false
        if (clear) {
            clear()
        }
    }

    /** Drops the drawable. */
    fun clear() {
        setImageDrawable(null)
    }

    private fun onLoopEnd() {
        loopsPlayed++
        if (loops > 0 && loopsPlayed >= loops) {
            isAnimating = false
            callback?.onFinished()
        } else {
            callback?.onRepeat()
            mainHandler.postDelayed(loopEnd, LOOP_MILLIS)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }

    private companion object {
        /**
         * Each loop lasts one second here, whatever the file; the library times a loop from the
         * file's frame count and frame rate.
         */
        const val LOOP_MILLIS = 1000L
    }
}
