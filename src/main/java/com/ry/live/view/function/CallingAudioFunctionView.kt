/*
 * Shows the in-call controls for an audio call: microphone mute, gift, speaker route and hang-up.
 * initView inflates the layout and binds the four lateinit buttons, so it must run before
 * initClickListener, whose handlers read them. Mic and speaker clicks ask CallEngine for the
 * current state and tell mCallingAction to switch it. They then refresh the button through the two
 * update methods, which override the base class.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ry.live.CallEngine
import com.ry.live.LiveEventManager
import com.ry.live.R
import com.ry.live.tools.LiveTools

class CallingAudioFunctionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFunctionView(context, attrs, defStyleAttr) {

    private lateinit var btnMutMicrophone: AppCompatButton
    private lateinit var btnGift: AppCompatButton
    private lateinit var btnMuteSpeaker: AppCompatButton
    private lateinit var btnHangUp: AppCompatButton

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_function_view_audio, this)

        btnMutMicrophone = findViewById(R.id.btnMutMicrophone)
        btnGift = findViewById(R.id.btnGift)
        btnMuteSpeaker = findViewById(R.id.btnMuteSpeaker)
        btnHangUp = findViewById(R.id.btnHangUp)
    }

    override fun initClickListener() {
        super.initClickListener()
        // setOnShakeProofClickListener is an extension declared inside LiveTools
        with(LiveTools) {
            // Toggles from the engine's current state: if the mic is unmuted (false), true is sent
            // to mute it and the button then shows the mute icon.
            btnMutMicrophone.setOnShakeProofClickListener {
                val isMicMute = CallEngine.getInstance().isMuteMicrophone()
                mCallingAction.muteMicrophone(!isMicMute)
                updateMicMuteStatus(!isMicMute)
            }
            btnGift.setOnShakeProofClickListener {
                // Asks listeners of the calling-changed event to open the gift panel; this view
                // does not show the panel itself.
                LiveEventManager.getInstance().notifyEvent(
                    "eventCallingChanged",
                    "eventSubShowGiftPanel",
                    HashMap<String, Any>().apply {
                        put("showGiftPanel", true)
                    }
                )
            }
            btnMuteSpeaker.setOnShakeProofClickListener {
                val isSpeaker = CallEngine.getInstance().isAudioRouteToSpeaker()
                mCallingAction.setAudioRouteToSpeaker(!isSpeaker)
                // Passes the state from before the switch, which matches the new route: leaving
                // the speaker (true) shows the speaker-mute icon.
                updateAudioRouteToSpeaker(isSpeaker)
            }
            btnHangUp.setOnShakeProofClickListener {
                mCallingAction.hangup()
            }
        }
    }

    override fun updateMicMuteStatus(isMicMute: Boolean) {
        super.updateMicMuteStatus(isMicMute)
        val iconRes = if (isMicMute) R.drawable.icon_call_microphone_mute else R.drawable.icon_call_microphone_enable
        val textIconRes = if (isMicMute) R.string.call_microphone_mute else R.string.call_microphone_enable
        // The icon goes on top, with no start, end or bottom drawable, and the label changes with
        // it.
        btnMutMicrophone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0)
        btnMutMicrophone.setText(textIconRes)
    }

    override fun updateAudioRouteToSpeaker(isMicMute: Boolean) {
        super.updateAudioRouteToSpeaker(isMicMute)
        val iconRes = if (isMicMute) R.drawable.icon_call_speaker_mute else R.drawable.icon_call_speaker_enable
        val textIconRes = if (isMicMute) R.string.call_speaker_mute else R.string.call_speaker_enable
        btnMuteSpeaker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0)
        btnMuteSpeaker.setText(textIconRes)
    }

}
