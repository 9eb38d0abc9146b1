/*
 * Records a short voice clip while the user holds a button, driving the shared MediaRecorderTools
 * instance from the button's touch events. A press starts recording into the app's files
 * directory. Sliding up marks the clip for cancelling and sliding back unmarks it. Release then
 * cancels or stops it. Before each show the popup sets duration limits of 1000 and 15000 and three
 * result callbacks, each of which resets the UI and forwards to the matching constructor callback.
 * Dismissal recycles the recorder. The touch branches share mStartRecordY and mCancelRecord, so
 * DOWN must come before MOVE and UP for the comparison to make sense.
 */
package com.ry.setting.ui.dialog

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.tools.MediaRecorderTools
import com.obreren.common.widget.RippleView
import com.ry.setting.R
import razerdp.basepopup.BasePopupWindow

class AudioQuickAccostRecordPopup(context: Context, onRecordComplete: (String, Long) -> Unit, onRecordTooShort: () -> Unit, onRecordFailed: () -> Unit) : BasePopupWindow(context) {
    private val rippleView: RippleView by lazy {findViewById(R.id.rippleView)}
    private val btnRecord: AppCompatImageView by lazy {findViewById(R.id.btnRecord)}
    private val chronometer: Chronometer by lazy {findViewById(R.id.chronometer)}
    private val recordingTips: AppCompatTextView by lazy {findViewById(R.id.recording_tips)}

    /**
     * Y of the press in the button's own coordinates, saved on ACTION_DOWN as the reference point
     * for every later ACTION_MOVE.
     */
    private var mStartRecordY = 0F
    /**
     * Read on release to pick cancelRecord or stopRecord; DOWN resets it to false and MOVE
     * rewrites it on each event.
     */
    private var mCancelRecord = true

    init {
        setContentView(R.layout.dialog_audio_quick_accost_record)
        setOverlayNavigationBar(false)
        btnRecord.setOnTouchListener { _, event ->
            when(event.action) {
                // A cancelled gesture ends the same way as a release, so a recording is never left
                // running when the parent takes the touch stream.
                MotionEvent.ACTION_CANCEL -> {
                    showStopUI()
                    if (mCancelRecord) {
                        MediaRecorderTools.getInstance().cancelRecord()
                    } else {
                        MediaRecorderTools.getInstance().stopRecord()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    showStopUI()
                    if (mCancelRecord) {
                        MediaRecorderTools.getInstance().cancelRecord()
                    } else {
                        MediaRecorderTools.getInstance().stopRecord()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Y grows downward, so pressing at y=300 and moving to y=180 gives -120 and
                    // arms the cancel, while y=250 gives -50 and keeps the clip.
                    if (event.y - mStartRecordY < -100) { //向上移动录音取消
                        mCancelRecord = true
                        recordingTips.setText(com.obreren.commonres.R.string.up_cancel_send) //提示松开手指录音取消
                    } else {
                        mCancelRecord = false
                        recordingTips.setText(com.obreren.commonres.R.string.release_end_down_cancel)
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    showStartUI()
                    mCancelRecord = false
                    mStartRecordY = event.y
                    // Starts only after the flag is reset and the start point is stored, so the
                    // first MOVE compares against this press.
                    MediaRecorderTools.getInstance().startRecord(context.filesDir.absolutePath)
                }
            }
            // Consuming every event keeps MOVE and UP arriving after DOWN.
            true
        }
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                // Releases the recorder each time the popup closes; the duration callbacks are set
                // again on the next show.
                MediaRecorderTools.getInstance().recycle()
            }
        })
        // Runs before every show, so the callbacks always point at this popup's views. It returns
        // true so the show goes ahead.
        setOnBeforeShowCallback { _, _, _ ->
            MediaRecorderTools.getInstance().setRecordDuration(1000, 15000, {path, duration ->
                showStopUI()
                onRecordComplete(path, duration)
            }, {
                showStopUI()
                onRecordTooShort()
            }, {
                showStopUI()
                onRecordFailed()
            })
            true
        }
    }

    private fun showStartUI() {
        rippleView.start()
        chronometer.base = SystemClock.elapsedRealtime()
        chronometer.start()
        recordingTips.setText(com.obreren.commonres.R.string.release_end_down_cancel)
    }

    private fun showStopUI() {
        rippleView.stop()
        chronometer.stop()
        // Setting base to now after stopping makes the chronometer read zero for the next
        // recording.
        chronometer.base = SystemClock.elapsedRealtime()
        recordingTips.setText(com.obreren.commonres.R.string.hold_say)
    }
}
