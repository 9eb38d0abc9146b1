// Stand-in for RangeSeekBar (not served by Maven Central): only what the app calls.
package com.jaygoo.widget

/** One thumb of a RangeSeekBar; [progress] is its value in the bar's range. */
class SeekBar internal constructor() {
    var progress = 0f
        internal set
}
