// Stand-in for RangeSeekBar (not served by Maven Central): only what the app calls.
package com.jaygoo.widget

/** Told when a RangeSeekBar's values change and when a thumb is dragged. */
interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)

    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}
