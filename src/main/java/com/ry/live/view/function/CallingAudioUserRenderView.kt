/*
 * Renders the other party of an audio call as an avatar, a nickname and a marker for a muted
 * remote microphone, filled in through the overrides below.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ry.live.R
import com.ry.live.base.LiveUser

class CallingAudioUserRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFunctionView(context, attrs, defStyleAttr) {

    private lateinit var ivUserAvatar: ShapeableImageView
    private lateinit var ivRemoteMicrophoneStatus: AppCompatImageView
    private lateinit var tvUserNickname: AppCompatTextView

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_render_audio_view, this)

        ivUserAvatar = findViewById(R.id.ivUserAvatar)
        ivRemoteMicrophoneStatus = findViewById(R.id.ivRemoteMicrophoneStatus)
        tvUserNickname = findViewById(R.id.tvUserNickname)
    }

    /**
     * Adds no listeners beyond the base class; this view only displays state.
     */
    override fun initClickListener() {
        super.initClickListener()
    }

    fun updateUserInfo(user: LiveUser) {
        tvUserNickname.text = user.nickname
        // Glide ties the request to the image view's lifecycle and centre-crops the avatar to fill
        // it.
        Glide.with(ivUserAvatar)
            .load(user.avatar)
            .centerCrop()
            .into(ivUserAvatar)
    }

    override fun updateOtherInfo(user: LiveUser) {
        super.updateOtherInfo(user)

        updateUserInfo(user)
    }

    override fun updateRemoteMicrophoneMuteStatus(isMicMute: Boolean) {
        super.updateRemoteMicrophoneMuteStatus(isMicMute)
        // Uses GONE rather than INVISIBLE, so the marker takes no space while the remote
        // microphone is on.
        ivRemoteMicrophoneStatus.visibility = if (isMicMute) View.VISIBLE else View.GONE
    }

}
