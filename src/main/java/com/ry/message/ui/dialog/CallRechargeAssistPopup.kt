/*
 * Shows a centered popup that the user cannot close by tapping outside or pressing back, with a
 * title image, a package image, one action button and a visible countdown. All setup runs once in
 * the init block. The lazily looked-up views are filled from the constructor arguments, the
 * chronometer starts, and a dismiss is scheduled for the same number of seconds, so the popup
 * closes itself when the timer ends.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.Gravity
import android.widget.Chronometer

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.obreren.common.tools.loadFitCenter
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener
import com.ry.message.R

import razerdp.basepopup.BasePopupWindow

class CallRechargeAssistPopup(
    context: Context,
    titlePic: String,
    packagePic: String,
    countdown: Int,
    isNeedRecharge: Boolean,
    onClickAssist: (BasePopupWindow) -> Unit
) : BasePopupWindow(context) {

    /**
     * Each view is looked up on first access, which happens inside init after setContentView has
     * inflated the layout.
     */
    private val ivTitle by lazy { findViewById<AppCompatImageView>(R.id.ivTitle) }
    private val ivContent by lazy { findViewById<AppCompatImageView>(R.id.ivContent) }
    private val btnAssist by lazy { findViewById<AppCompatButton>(R.id.btnAssist) }
    private val chronometer by lazy { findViewById<Chronometer>(R.id.chronometer) }

    init {
        setContentView(R.layout.dialog_call_recharge_assist)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)

        // An empty titlePic leaves the title image as the layout defines it, while packagePic is
        // always loaded.
        if (titlePic.isNotEmpty()) {
            ivTitle.loadFitCenter(context, titlePic)
        }
        ivContent.loadFitCenter(context, packagePic)

        btnAssist.text = if (isNeedRecharge) {
            context.getString(R.string.renewal_call)
        } else {
            context.getString(R.string.assist_for_love)
        }

        // Setting the base countdown seconds ahead of now makes the display start at the full
        // time; with countdown 10 the base sits 10,000 ms in the future and the display runs down
        // to zero.
        chronometer.base = SystemClock.elapsedRealtime() + countdown * 1000
        // The isCountDown property exists only from API 24, so older devices keep the
        // chronometer's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chronometer.isCountDown = true
        }
        chronometer.start()

        // The callback receives this popup so the caller can dismiss it or keep it open.
        btnAssist.setOnShakeProofClickListener {
            onClickAssist.invoke(this)
        }

        // Close the popup automatically once the countdown has run out
        chronometer.postDelayed({
            dismiss()
        }, countdown * 1000L)
    }

}
