/*
 * Shows a video call on two TextureViews, a full-size one and a small inset, and routes the local
 * preview and the remote video to them through mCallingAction. Tapping the inset swaps the two
 * feeds. isLargePreview records which feed is where, so that camera-status and playback updates
 * reach the view now showing the remote video. Mask views cover the remote view while the remote
 * camera is off.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.ry.live.R
import com.ry.live.base.PlayerState
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener

class CallingVideoUserRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFunctionView(context, attrs, defStyleAttr) {

    private lateinit var largeTextureView: TextureView

    private lateinit var largeMaskView: View

    private lateinit var smallPlayLayout: FrameLayout

    private lateinit var smallTextureView: TextureView

    private lateinit var smallMaskView: View

    private lateinit var ivRemoteMicrophoneStatus: AppCompatImageView

    private lateinit var ivRemoteCameraStatus: AppCompatImageView

    /**
     * True when the local preview is on the large view and the remote video is on the small one.
     * It starts false, so the remote video starts large.
     */
    private var isLargePreview = false

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_render_video_view, this)
        largeTextureView = findViewById(R.id.largeTextureView)
        largeMaskView = findViewById(R.id.largeMaskView)
        smallPlayLayout = findViewById(R.id.smallPlayLayout)
        smallTextureView = findViewById(R.id.smallTextureView)
        smallMaskView = findViewById(R.id.smallMaskView)
        ivRemoteMicrophoneStatus = findViewById(R.id.ivRemoteMicrophoneStatus)
        ivRemoteCameraStatus = findViewById(R.id.ivRemoteCameraStatus)
        // The first routing follows isLargePreview; with the default false, the preview goes to
        // the small view.
        if (isLargePreview) {
            mCallingAction.updatePreviewVideoRenderView(largeTextureView)
            mCallingAction.updateRemoteVideoRenderView(smallTextureView)
        } else {
            mCallingAction.updatePreviewVideoRenderView(smallTextureView)
            mCallingAction.updateRemoteVideoRenderView(largeTextureView)
        }
    }

    /**
     * smallPlayLayout is a lateinit field set in initView, so initView must run before this method
     * or the access throws UninitializedPropertyAccessException.
     */
    override fun initClickListener() {
        super.initClickListener()
        smallPlayLayout.setOnShakeProofClickListener {
            if (isLargePreview) {
                mCallingAction.updatePreviewVideoRenderView(smallTextureView)
                mCallingAction.updateRemoteVideoRenderView(largeTextureView)
            } else {
                mCallingAction.updatePreviewVideoRenderView(largeTextureView)
                mCallingAction.updateRemoteVideoRenderView(smallTextureView)
            }
            // The flag flips only after rerouting, so the branches above still read the old
            // layout.
            isLargePreview = !isLargePreview
            // Equal visibilities mean that neither mask, or both, mark a hidden remote camera, so
            // nothing moves. Otherwise the two masks swap, so the cover follows the remote video.
            // Example: with the remote camera off and isLargePreview false, the large mask is
            // VISIBLE and the small one GONE; after the tap, the large mask is GONE and the small
            // one VISIBLE.
            if (largeMaskView.visibility == smallMaskView.visibility) {
                return@setOnShakeProofClickListener
            }
            if (largeMaskView.visibility == View.VISIBLE) {
                largeMaskView.visibility = View.GONE
            } else {
                largeMaskView.visibility = View.VISIBLE
            }
            if (smallMaskView.visibility == View.VISIBLE) {
                smallMaskView.visibility = View.GONE
            } else {
                smallMaskView.visibility = View.VISIBLE
            }
        }
    }

    override fun updateRemoteMicrophoneMuteStatus(isMicMute: Boolean) {
        super.updateRemoteMicrophoneMuteStatus(isMicMute)
        // 远端静音后，才显示对方静音图标
        ivRemoteMicrophoneStatus.visibility = if (isMicMute) View.VISIBLE else View.GONE
    }

    /**
     * 远端摄像头打开状态
     */
    override fun updateRemoteCameraOpenStatus(isOpen: Boolean) {
        super.updateRemoteCameraOpenStatus(isOpen)
        // Only the mask over the view now holding the remote video changes; the other mask keeps
        // its state.
        if (isOpen) {
            ivRemoteCameraStatus.visibility = View.GONE
            if (isLargePreview) {
                smallMaskView.visibility = View.GONE
            } else {
                largeMaskView.visibility = View.GONE
            }
        } else {
            ivRemoteCameraStatus.visibility = View.VISIBLE
            if (isLargePreview) {
                smallMaskView.visibility = View.VISIBLE
            } else {
                largeMaskView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 远端流的播放状态
     */
    override fun updatePlayingStreamStatus(state: PlayerState, streamID: String) {
        super.updatePlayingStreamStatus(state, streamID)
        // NO_PLAY and PLAY_REQUESTING leave the views untouched.
        when (state) {
            PlayerState.NO_PLAY -> {

            }
            PlayerState.PLAY_REQUESTING -> {

            }
            // When the remote stream starts playing, the remote render view is set again to the
            // view opposite the preview, chosen from isLargePreview as in the tap handler.
            PlayerState.PLAYING -> {
                val textureView = if (isLargePreview) {
                    smallTextureView
                } else {
                    largeTextureView
                }
                mCallingAction.updateRemoteVideoRenderView(textureView)
            }
        }
    }
}
