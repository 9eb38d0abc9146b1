/*
 * Floats a reminder to recharge, with a countdown to the moment the call's paid time ends, and
 * hides itself when that moment arrives. updateEndTime starts both the countdown and the delayed
 * hide. The recharge button only posts an event for other code to act on.
 */
package com.ry.live.view.function

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ry.live.LiveEventManager
import com.ry.live.R
import com.ry.live.tools.LiveTools

class CallingRechargeRemindFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFunctionView(context, attrs, defStyleAttr) {

    private lateinit var tvCallRechargeRemindTitle: AppCompatTextView
    private lateinit var chronometerRecharge: Chronometer
    private lateinit var btnRecharge: AppCompatButton

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_float_view_remind_recharge, this)

        tvCallRechargeRemindTitle = findViewById(R.id.tvCallRechargeRemindTitle)
        chronometerRecharge = findViewById(R.id.chronometerRecharge)
        btnRecharge = findViewById(R.id.btnRecharge)
    }

    override fun initClickListener() {
        super.initClickListener()
        with(LiveTools) {
            btnRecharge.setOnShakeProofClickListener {
                LiveEventManager.getInstance().notifyEvent(
                    "eventCallingChanged", "eventSubGoRecharge",
                    HashMap<String, Any>().apply {
                        put("eventSubGoRecharge", true)
                    }
                )
            }
        }
    }

    fun updateEndTime(endTime: Long) {
        // endTime is wall-clock milliseconds, but Chronometer counts on elapsedRealtime, so the
        // remaining time is carried over as an offset: 30,000 ms left puts base 30 s ahead, and
        // the display starts at 00:30.
        val endTimeDelay = endTime - System.currentTimeMillis()
        chronometerRecharge.base = SystemClock.elapsedRealtime() + endTimeDelay
        chronometerRecharge.format = context.getString(R.string.call_countdown_remind)
        // Counting down is only available from API 24; below that the flag is not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chronometerRecharge.isCountDown = true
        }
        // Ticking starts here. In the postDelayed below, a past endTime gives a negative delay,
        // which Handler treats as zero, so the view hides at once.
        chronometerRecharge.start()
        // hide the reminder once the countdown reaches the end time
        postDelayed({ visibility = GONE }, endTimeDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chronometerRecharge.stop()
    }
}
