/*
 * Base for call control panels that react to call state. During construction it subscribes to
 * seven sub-events of eventCallingChanged. onNotifyEvent unpacks each event's parameter map and
 * forwards the values to one open update hook per event. The hooks do nothing here, so a subclass
 * overrides only the ones it displays. initView and initClickListener are open setup hooks run
 * from the constructor in that order, before registration. All subscriptions are dropped when the
 * view is detached from its window.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ry.live.LiveEventManager
import com.ry.live.base.CallingAction
import com.ry.live.base.LiveUser
import com.ry.live.base.PlayerState
import com.ry.live.interfaces.ILiveNotification

abstract class BaseFunctionView @JvmOverloads constructor(
    protected val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), ILiveNotification {
    /**
     * As a property initializer declared before the init block, this is ready when initView and
     * initClickListener run.
     */
    protected val mCallingAction = CallingAction(mContext)

    /**
     * These open calls run inside the base constructor, so subclass overrides execute before the
     * subclass's own property initializers have run.
     */
    init {
        initView()
        initClickListener()
        registerEvent()
    }

    open fun initView() {}

    open fun initClickListener() {}

    private fun registerEvent() {
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubCameraOpen", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubMicrophoneMute", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubSpeakerMute", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubRemoteCameraOpen", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubRemoteMicrophoneMute", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubPlayerStreamStatusChanged", this
        )
        LiveEventManager.instance.registerEvent(
            "eventCallingChanged",
            "eventSubRoomOtherChange", this
        )
    }


    /**
     * Detaching removes this listener for every sub-event. Registration happens only in init, so a
     * view attached again later receives no further callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventManager.instance.unRegisterEvent(this)
    }

    override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
        if (key != "eventCallingChanged") return

        // Every handled sub-event needs a parameter map. A null map reaches no hook.
        if (param == null) return

        when (subKey) {
            "eventSubCameraOpen" -> {
                // Each branch casts map values directly, so a missing key or a value of another
                // type throws rather than being skipped.
                val openCamera: Boolean = param["openCamera"] as Boolean
                updateCameraOpenStatus(openCamera)
            }

            "eventSubMicrophoneMute" -> {
                val muteMicroPhone: Boolean = param["muteMicroPhone"] as Boolean
                updateMicMuteStatus(muteMicroPhone)
            }

            "eventSubSpeakerMute" -> {
                val muteSpeaker: Boolean = param["muteSpeaker"] as Boolean
                // The muteSpeaker flag is passed through unchanged as the hook's only argument.
                updateAudioRouteToSpeaker(muteSpeaker)
            }

            "eventSubRemoteCameraOpen" -> {
                val openCamera: Boolean = param["openCamera"] as Boolean
                updateRemoteCameraOpenStatus(openCamera)
            }

            "eventSubRemoteMicrophoneMute" -> {
                val muteMicroPhone: Boolean = param["muteMicroPhone"] as Boolean
                updateRemoteMicrophoneMuteStatus(muteMicroPhone)
            }

            "eventSubPlayerStreamStatusChanged" -> {
                val updateType: PlayerState = param["updateType"] as PlayerState
                val streamId: String = param["streamId"] as String
                updatePlayingStreamStatus(updateType, streamId)
            }

            "eventSubRoomOtherChange" -> {
                val userId: String = param["userId"] as String
                val nickname: String = param["nickname"] as String
                val avatar: String = param["avatar"] as String
                // The three remote user fields are bundled into a LiveUser in userId, nickname,
                // avatar order before the hook sees them.
                updateOtherInfo(LiveUser(userId, nickname, avatar))
            }
        }
    }

    /**
     * 更新流播放状态
     */
    open fun updatePlayingStreamStatus(state: PlayerState, streamID: String) {

    }

    /**
     * Receives the LiveUser built from eventSubRoomOtherChange. It is called only from
     * onNotifyEvent.
     */
    open fun updateOtherInfo(user: LiveUser) {}

    open fun updateMicMuteStatus(isMicMute: Boolean) {}

    open fun updateCameraOpenStatus(isOpen: Boolean) {}

    open fun updateAudioRouteToSpeaker(isMicMute: Boolean) {}

    open fun updateRemoteCameraOpenStatus(isOpen: Boolean) {}

    /**
     * Receives the remote muteMicroPhone flag from eventSubRemoteMicrophoneMute.
     */
    open fun updateRemoteMicrophoneMuteStatus(isMicMute: Boolean) {}
}
