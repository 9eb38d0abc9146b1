/*
 * Shows a centred match prompt built from one CallMatchingMessage and leaves starting the call to
 * the caller. All wiring happens in init. The lazily found views are filled from the message. An
 * SVGA title animation is decoded from assets and started once ready. Each call button chains
 * permission requests before calling onStartCall. The popup is passed to onStartCall so the caller
 * can close it, because apart from btnClose nothing here dismisses it.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.obreren.common.anim.SVGAParserUtils
import com.obreren.common.data.AuthState
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadBlur
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ry.live.base.RoomType
import com.ry.message.R
import com.ry.message.tuikit.business.bean.CallMatchingMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import razerdp.basepopup.BasePopupWindow

/**
 * onStartCall receives this popup and a lighting flag; the flag is true only on the audio-button
 * path when callType is 2.
 */
class CallMatchingPopup(
    context: Context,
    callMatchingMessage: CallMatchingMessageBean.CallMatchingMessage,
    onStartCall: (popup: BasePopupWindow, lighting: Boolean) -> Unit
) : BasePopupWindow(context) {

    /**
     * Each lazy lookup runs on first access, which happens inside init after setContentView, so
     * the views resolve against the inflated layout.
     */
    private val svgaImageView by lazy { findViewById<SVGAImageView>(R.id.svgaImageView) }
    private val ivAvatar by lazy { findViewById<ShapeableImageView>(R.id.ivAvatar) }
    private val btnClose by lazy { findViewById<AppCompatImageView>(R.id.btnClose) }
    private val tvNickname by lazy { findViewById<AppCompatTextView>(R.id.tvNickname) }
    private val ivLabelRealAvatar by lazy { findViewById<AppCompatImageView>(R.id.ivLabelRealAvatar) }
    private val ivLabelOnline by lazy { findViewById<AppCompatImageView>(R.id.ivLabelOnline) }
    private val tvBasicInfo by lazy { findViewById<AppCompatTextView>(R.id.tvBasicInfo) }
    private val tvMatchingTips by lazy { findViewById<AppCompatTextView>(R.id.tvMatchingTips) }
    private val ivCallIcon by lazy { findViewById<AppCompatImageView>(R.id.ivCallIcon) }
    private val tvCallText by lazy { findViewById<AppCompatTextView>(R.id.tvCallText) }
    private val btnCall by lazy { findViewById<LinearLayoutCompat>(R.id.btnCall) }
    private val ivCallCameraIcon by lazy { findViewById<AppCompatImageView>(R.id.ivCallCameraIcon) }
    private val tvCallCameraText by lazy { findViewById<AppCompatTextView>(R.id.tvCallCameraText) }
    private val btnCallCamera by lazy { findViewById<LinearLayoutCompat>(R.id.btnCallCamera) }

    init {
        setContentView(R.layout.dialog_call_matching)
        setPopupGravity(Gravity.CENTER)
        // With outside taps and back press both disabled, btnClose and whatever onStartCall does
        // are the only shown ways out.
        setOutSideDismiss(false)
        setBackPressEnable(false)


        ivAvatar.loadBlur(context, callMatchingMessage.avatar)
        tvNickname.text = callMatchingMessage.nickname
        // The real-avatar badge shows only when the auth state equals AuthState.Success.state, and
        // the online badge only when online is exactly 1. Any other value hides the badge.
        ivLabelRealAvatar.show(callMatchingMessage.realAvatarAuthState == AuthState.Success.state)
        ivLabelOnline.show(callMatchingMessage.online == 1)
        // The message text holds literal backslash-n pairs, so the text a\nb sent as characters
        // becomes two lines, a and b.
        tvBasicInfo.text = callMatchingMessage.basicInfo.replace("\\n", "\n")
        tvMatchingTips.text = callMatchingMessage.tips.replace("\\n", "\n")

        // For a video call the camera button stays and the main button is relabelled for camera
        // answer. Any other type removes the camera button and shows the audio icon.
        if (callMatchingMessage.callType == RoomType.VIDEO_CALL.value) {
            btnCallCamera.show()
            ivCallIcon.setImageResource(R.drawable.icon_call_match_open_camera)
            tvCallText.setText(R.string.open_camera_answer)
        } else {
            btnCallCamera.remove()
            tvCallText.setText(R.string.one_key_answer)
            ivCallIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.icon_message_call_remind_audio)
        }

        // Decoding is asynchronous, so the animation starts only in onComplete. On error the title
        // view stays empty.
        SVGAParserUtils.getInstance()
            .decodeFromAssets("call_match_title.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)

                    svgaImageView.setImageDrawable(drawable)
                    svgaImageView.startAnimation()
                }

                override fun onError() {}
            })

        btnClose.setOnClickListener {
            dismiss()
        }

        // Permission 1 is requested first. Only after it is granted, and only when callType is 2,
        // permission 2 is requested before onStartCall runs with lighting true; otherwise
        // onStartCall runs right away with lighting false. A denial at either step does nothing,
        // and the popup stays open.
        btnCall.setOnShakeProofClickListener {
            PermissionHelper.requestPermission(
                1,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        // This check compares against the literal 2, while the layout branch above
                        // compares against RoomType.VIDEO_CALL.value.
                        if (callMatchingMessage.callType == 2) {
                            PermissionHelper.requestPermission(
                                2,
                                object : PermissionHelper.PermissionCallback {
                                    override fun onGranted() {
                                        onStartCall(this@CallMatchingPopup, true)
                                    }

                                    override fun onDenied() {
                                    }
                                })
                        } else {
                            onStartCall(this@CallMatchingPopup, false)
                        }
                    }

                    override fun onDenied() {
                    }
                })
        }

        // Both permissions must be granted in order, because the request for permission 2 is made
        // only from the first request's onGranted.
        btnCallCamera.setOnShakeProofClickListener {
            PermissionHelper.requestPermission(
                1,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        PermissionHelper.requestPermission(
                            2,
                            object : PermissionHelper.PermissionCallback {
                                override fun onGranted() {
                                    onStartCall(this@CallMatchingPopup, false)
                                }

                                override fun onDenied() {
                                }

                            })
                    }

                    override fun onDenied() {
                    }
                })
        }
    }

}
