/*
 * A popup with a hold-to-talk button that drives the shared MediaRecorderTools instance. Pressing
 * starts recording into the app's files directory, sliding up past a threshold marks the take as
 * cancelled, and releasing either cancels or stops it. Before each show, the popup registers
 * completion, too-short and failure callbacks with the recorder; each resets the UI first and then
 * calls the matching constructor lambda. Dismissing recycles the recorder, and showStartUI and
 * showStopUI keep the ripple, chronometer and hint text in step with the recording.
 */
package com.ry.user.ui.dialog

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.tools.MediaRecorderTools
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.widget.RippleView
import com.ry.user.R
import razerdp.basepopup.BasePopupWindow

class AudioRecordPopup(
    context: Context,
    onRecordComplete: (String, Long) -> Unit,
    onRecordTooShort: () -> Unit,
    onRecordFailed: () -> Unit,
) : BasePopupWindow(context) {
    /**
     * Resolved on first use, which in init comes after setContentView, so the layout is already in
     * place.
     */
    private val rippleView: RippleView by lazy { findViewById(R.id.rippleView) }
    private val btnRecord: AppCompatImageView by lazy { findViewById(R.id.btnRecord) }
    private val chronometer: Chronometer by lazy { findViewById(R.id.chronometer) }
    private val recordingTips: AppCompatTextView by lazy { findViewById(R.id.recording_tips) }

    //是否取消录音
    private var mCancelRecord = true

    /**
     * Never reassigned here, so moves are measured against 0 in btnRecord's own coordinates.
     */
    private var mStartRecordY = 0f

    init {
        setContentView(R.layout.dialog_audio_record)
        setOverlayNavigationBar(false)

        // Each event is handled inside the callback given to getPermissions; returning true
        // consumes the event so MOVE and UP keep arriving.
        btnRecord.setOnTouchListener { _, event ->
            PermissionsTools.getPermissions(context, PermissionsTools.audioRecordPermission.asList(), {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        showStartUI()
                        mCancelRecord = false
                        MediaRecorderTools.getInstance().startRecord(context.filesDir.absolutePath)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //上滑超过阈值则取消录音
                        val mPressY = event.y
                        // With event.y = -150, -150 - 0 < -100 marks cancel; with event.y = -50,
                        // the recording is kept.
                        if ((mPressY - mStartRecordY) < -100f) {
                            mCancelRecord = true
                            recordingTips.setText(com.obreren.commonres.R.string.up_cancel_send)
                        } else {
                            mCancelRecord = false
                            recordingTips.setText(com.obreren.commonres.R.string.release_end_down_cancel)
                        }
                    }
                    // CANCEL is handled like UP, so an interrupted gesture still ends the
                    // recording.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        showStopUI()
                        if (mCancelRecord) {
                            MediaRecorderTools.getInstance().cancelRecord()
                        } else {
                            MediaRecorderTools.getInstance().stopRecord()
                        }
                    }
                }
            })
            true
        }

        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                MediaRecorderTools.getInstance().recycle()
            }
        })

        // Callbacks are registered again on every show, since dismissing recycles the recorder;
        // returning true lets the show proceed.
        setOnBeforeShowCallback { _, _, _ ->
            MediaRecorderTools.getInstance().setRecordDuration(3000, 15000, { filePath, filDuration ->
                showStopUI()
                onRecordComplete(filePath, filDuration)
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
        // Resetting base to now makes the chronometer count from zero for this take.
        chronometer.base = SystemClock.elapsedRealtime()
        chronometer.start()
        recordingTips.setText(com.obreren.commonres.R.string.release_end_down_cancel)
    }

    private fun showStopUI() {
        rippleView.stop()
        chronometer.stop()
        // Resetting base after stopping leaves the display reading zero until the next press.
        chronometer.base = SystemClock.elapsedRealtime()
        recordingTips.setText(com.obreren.commonres.R.string.hold_say)
    }

}
