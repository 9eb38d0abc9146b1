/*
 * Builds the in-call control bar with microphone, gift, camera and hang-up buttons. The microphone
 * and camera toggles read the current state from CallEngine.instance, send the negated value to
 * mCallingAction and then redraw their button through the overridden update methods. The gift and
 * hang-up buttons also publish events under "eventCallingChanged" through LiveEventManager. The
 * buttons are lateinit, so initView must bind them before initClickListener or the update methods
 * run.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ry.live.CallEngine
import com.ry.live.LiveEventManager
import com.ry.live.R
import com.ry.live.tools.LiveTools

/**
 * 音视频通话功能视图
 */
class CallingVideoFunctionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFunctionView(context, attrs, defStyleAttr) {
    private lateinit var btnMutMicrophone: AppCompatButton
    private lateinit var btnGift: AppCompatButton
    private lateinit var btnOpenCamera: AppCompatButton
    private lateinit var btnHangUp: AppCompatButton

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_function_view_video, this)

        btnMutMicrophone = findViewById(R.id.btnMutMicrophone)
        btnGift = findViewById(R.id.btnGift)
        btnOpenCamera = findViewById(R.id.btnOpenCamera)
        btnHangUp = findViewById(R.id.btnHangUp)
    }

    override fun initClickListener() {
        super.initClickListener()
        with(LiveTools) {
            btnMutMicrophone.setOnShakeProofClickListener {
                // Example: if the engine reports muted (true), muteMicrophone(false) is called and
                // the button is drawn as enabled. The button shows the computed value; the engine
                // is not read again.
                val status = CallEngine.instance.isMuteMicrophone()
                mCallingAction.muteMicrophone(!status)
                updateMicMuteStatus(!status)
            }
        }
        with(LiveTools) {
            btnGift.setOnShakeProofClickListener {
                // Asks listeners to show the gift panel. The payload's showGiftPanel flag is
                // always true here.
                LiveEventManager.instance.notifyEvent(
                    "eventCallingChanged",
                    "eventSubShowGiftPanel",
                    HashMap<String, Any>().apply {
                        this["showGiftPanel"] = true
                    })
            }
        }
        with(LiveTools) {
            btnOpenCamera.setOnShakeProofClickListener {
                // This follows the microphone toggle, but here the engine reports whether the
                // camera is on, so true means open, not muted.
                val status = CallEngine.instance.isEnableCamera()
                mCallingAction.openCamera(!status)
                updateCameraOpenStatus(!status)
            }
        }
        // This button uses a plain listener, unlike the others. hangup runs first, and the room
        // event is sent only if callRoomInfo is non-null at that point, carrying its roomId.
        btnHangUp.setOnClickListener {
            mCallingAction.hangup()
            CallEngine.instance.callRoomInfo?.let {
                LiveEventManager.instance.notifyEvent(
                    "eventCallingChanged",
                    "eventSubRoomActiveHangup",
                    HashMap<String, Any>().apply {
                        this["roomId"] = it.roomId
                    })
            }
        }
    }

    /**
     * Each branch sets the top drawable and the label together, so the icon and text stay paired.
     */
    override fun updateMicMuteStatus(isMicMute: Boolean) {
        super.updateMicMuteStatus(isMicMute)
        if (isMicMute) {
            btnMutMicrophone.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.icon_call_microphone_mute, 0, 0
            )
            btnMutMicrophone.setText(R.string.call_microphone_mute)
        } else {
            btnMutMicrophone.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.icon_call_microphone_enable, 0, 0
            )
            btnMutMicrophone.setText(R.string.call_microphone_enable)
        }
    }

    /**
     * The sense is inverted from updateMicMuteStatus: true means the camera is on and shows the
     * enable icon and text.
     */
    override fun updateCameraOpenStatus(isOpen: Boolean) {
        super.updateCameraOpenStatus(isOpen)
        if (isOpen) {
            btnOpenCamera.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.icon_call_camera_enable, 0, 0
            )
            btnOpenCamera.setText(R.string.call_camera_enable)
        } else {
            btnOpenCamera.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.icon_call_camera_mute, 0, 0
            )
            btnOpenCamera.setText(R.string.call_camera_mute)
        }
    }
}
