// Stand-in for SVGAPlayer (not served by Maven Central): only what the app calls.
package com.opensource.svgaplayer

/** Told by an SVGAImageView how its animation runs. */
interface SVGACallback {
    fun onPause()

    fun onFinished()

    fun onRepeat()

    fun onStep(frame: Int, percentage: Double)
}
