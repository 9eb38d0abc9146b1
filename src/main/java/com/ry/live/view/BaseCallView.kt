/*
 * Serves as the base for a call screen layout. On construction it builds its views, wires its
 * clicks and subscribes itself to call events on the shared LiveEventManager. It then turns each
 * incoming event into a call to one of its open hook methods. Those hooks do nothing here, and
 * subclasses override them to show player and publisher state, remaining time, tips and the bottom
 * function area. Registration happens once in init, and removal happens when the view is detached
 * from its window.
 */
package com.ry.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ry.live.LiveEventManager
import com.ry.live.base.CallingAction
import com.ry.live.base.PlayerState
import com.ry.live.base.PublisherState
import com.ry.live.base.VideoAssistConfig
import com.ry.live.interfaces.ILiveNotification

abstract class BaseCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ILiveNotification {

    /**
     * Holds the same Context passed to the constructor, so subclasses can reach it without calling
     * getContext().
     */
    protected val mContext = context
    /**
     * Built once per view from the constructor context and shared with subclasses.
     */
    protected val mCallingAction = CallingAction(context)

    /**
     * Runs while the base class is being constructed. Overrides of initView and initClickListener
     * therefore execute before the subclass's own property initializers, so they cannot rely on
     * subclass fields being set yet.
     */
    init {
        initView()
        initClickListener()
        registerEvent()
    }

    /**
     * Init view
     */
    open fun initView() {

    }

    /**
     * Init click listener
     */
    open fun initClickListener() {

    }

    /**
     * Removes this view from every subscription made in registerEvent once the view leaves the
     * window, so the manager stops calling onNotifyEvent on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventManager.getInstance().unRegisterEvent(this)
    }

    /**
     * Register listener
     */
    private fun registerEvent() {
        // Each call subscribes this view to one sub key under the eventCallingChanged key. Every
        // sub key handled in onNotifyEvent must be registered here, or that branch is never
        // reached.
        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubPublisherStreamStatusChanged",
            this
        )

        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubPublisherStreamStatusChanged",
            this
        )
        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubPlayerStreamStatusChanged",
            this
        )

        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubRoomTips",
            this
        )

        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubRoomSurplusDuration",
            this
        )

        /**
         * Touch screen event
         */
        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubRoomClickBackground",
            this
        )

        LiveEventManager.getInstance().registerEvent(
            "eventCallingChanged",
            "eventSubShowGiftPanel",
            this
        )
    }

    /**
     * Filters by key first, then dispatches on subKey to the matching hook. Sub keys that are not
     * listed fall through to the empty else branch and are ignored.
     */
    override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?) {

        // An event without a parameter map is dropped entirely, including the background click and
        // gift panel events, which read no parameters.
        param ?: return

        if (key == "eventCallingChanged") {
            when (subKey) {
                "eventSubPlayerStreamStatusChanged" -> {
                    // Each value must be present in the map with exactly the cast type. A missing
                    // key or a different type makes the cast throw inside the event callback.
                    updatePlayerStatus(
                        param["streamId"] as String,
                        param["updateType"] as PlayerState
                    )
                }
                "eventSubPublisherStreamStatusChanged" -> {
                    updatePublisherStatus(
                        param["streamId"] as String,
                        param["updateType"] as PublisherState
                    )
                }
                "eventSubRoomSurplusDuration" -> {
                    // callSecond must be boxed as an Int. A Long value of the same number fails
                    // this cast.
                    updateResidueDuration(param["callSecond"] as Int)
                }
                "eventSubRoomTips" -> {
                    updateCallTips(param["content"] as String)
                }
                /**
                 * Touch screen event
                 */
                "eventSubRoomClickBackground" -> {
                    onProcessBackgroundClickEvent()
                }
                "eventSubShowGiftPanel" -> {
                    // Showing the gift panel hides the bottom function area rather than calling a
                    // gift-specific hook.
                    hideBottomFunctionView()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Update player status
     *
     * @param streamID
     * @param state
     */
    open fun updatePlayerStatus(streamID: String, state: PlayerState) {

    }

    /**
     * Update publisher status
     *
     * @param streamID
     * @param state
     */
    open fun updatePublisherStatus(streamID: String, state: PublisherState) {

    }

    /**
     * Residue duration
     *
     * @param second
     */
    open fun updateResidueDuration(second: Int) {

    }

    /**
     * Update call tips view
     *
     * @param content
     */
    open fun updateCallTips(content: String) {

    }


    /**
     * Update calling hint view
     *
     */
    open fun updateCallingHint(hint: String) {

    }


    /**
     * Update User render
     *
     * @param view
     */
    open fun updateUserRenderView(view: View?) {

    }

    /**
     * Update call time view
     *
     */
    open fun updateCallTimeView(startTime: Long) {

    }

    /**
     * Update BottomFunctionView
     */
    open fun updateFunctionView(view: View?) {

    }

    /**
     * Update float view
     */
    open fun updateFloatView(view: View?) {

    }

    /**
     * Update call charge remind
     *
     * @param text
     */
    open fun updateCallChargeRemind(text: String) {

    }

    /**
     * Update local error remind
     *
     * @param error
     * @param onRetryClick，Optional parameters, usually used to retry after a failure.
     */
    open fun updateLocalErrorRemind(error: String, onRetryClick: (() -> Unit)? = null) {

    }

    /**
     * Update remote error remind
     *
     * @param error
     */
    open fun updateRemoteErrorRemind(error: String) {

    }

    /**
     * Update background image
     */
    open fun updateBackgroundImage(imageUrl: String, videoShow: String) {

    }

    /**
     * Update assist layout
     */
    open fun updateAssistLayout(videoAssistConfig: List<VideoAssistConfig>) {

    }

    /**
     * Update SwitchCameraFunctionView
     */
    open fun updateSwitchCameraFunctionView(view: View?) {

    }

    /**
     * Update float enable
     */
    open fun updateWindowFunctionView(isEnable: Boolean) {

    }

    /**
     * Assisted at assist layout
     */
    open fun onAssistedAtAssistLayout(assistPosition: Int) {

    }

    /**
     * Clear all content
     */
    open fun clearAllViews() {
        // Resets the screen by calling the hooks with empty values: blank strings, a start time of
        // 0 and null views. The result is only as complete as each subclass's handling of those
        // empty inputs.
        updateCallingHint("")
        updateCallTimeView(0)
        updateUserRenderView(null)
        updateFunctionView(null)
        updateCallChargeRemind("")
        updateBackgroundImage("", "")
        // Passes no retry callback, so onRetryClick keeps its null default.
        updateLocalErrorRemind("")
        updateRemoteErrorRemind("")
    }

    /**
     * Hide bottom function view
     */
    open fun hideBottomFunctionView() {

    }

    /**
     * Background was clicked
     *
     */
    open fun onProcessBackgroundClickEvent() {

    }
}
