/*
 * Top-of-screen banner for incoming single-chat messages that shows the sender's avatar, name and
 * message text. show skips the user's own messages and group messages, fills the views, and
 * (re)starts a four-second timer that hides the banner. Tapping the banner or its reply button
 * hides it and opens the single chat with the sender.
 */
package com.ry.message.tuikit.component.floatview.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gyf.immersionbar.ImmersionBar
import com.obreren.common.arouter.RouterTools
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadCircleAvatar
import com.ry.message.R
import com.ry.message.tuikit.component.floatview.FloatView
import com.ry.message.ui.dialog.GlobalDialogTools
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * 应用内新消息通知：顶部横幅展示发送人和消息内容，点击或回复进入聊天，几秒后自动隐藏
 */
class MessageNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FloatView(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var avatarImg: AppCompatImageView
    private lateinit var nameTv: AppCompatTextView
    private lateinit var msgBodyTv: AppCompatTextView
    private var messageBean: TUIMessageBean? = null
    /**
     * Posted with a 4000 ms delay in show and removed in openChat, so a hide never fires after the
     * user has already opened the chat.
     */
    private val hideRunnable = Runnable { visibility = GONE }

    override fun initViews(context: Context) {
        inflate(context, R.layout.view_message_notification, this)
        avatarImg = findViewById(R.id.avatar_img)
        nameTv = findViewById(R.id.name_tv)
        msgBodyTv = findViewById(R.id.msg_body_tv)
        findViewById<View>(R.id.message_view).setOnClickListener { openChat() }
        findViewById<View>(R.id.reply_btn).setOnClickListener { openChat() }
        // Starts hidden; only show makes the banner appear.
        visibility = GONE
    }

    override fun onAttachedToWindow(activity: Activity) {
        super.onAttachedToWindow(activity)
        (layoutParams as FrameLayout.LayoutParams).apply {
            // Full width, wrapped height, pinned to the top of the activity's frame.
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
            // Keeps the banner below the status bar, with a small extra gap of 8.dp2px().
            topMargin = ImmersionBar.getStatusBarHeight(activity) + 8.dp2px().toInt()
            // Reassigning layoutParams makes the view apply the changed values.
            layoutParams = this
        }
    }

    override fun show(messageBean: TUIMessageBean) {
        // Messages sent by the current user and group messages never produce a banner.
        if (messageBean.isSelf || messageBean.isGroup) return
        super.show(messageBean)
        // If the base show left the banner hidden, the views and the stored bean stay as they
        // were.
        if (visibility != VISIBLE) return
        this.messageBean = messageBean
        avatarImg.loadCircleAvatar(context, messageBean.faceUrl)
        // Falls back to the sender id when there is no nickname, and to the bean's display string
        // when extra is null.
        nameTv.text = messageBean.nickName ?: messageBean.sender
        msgBodyTv.text = messageBean.extra ?: messageBean.onGetDisplayString()
        bringToFront()
        // Removing before posting restarts the window, so each new message gets a full four
        // seconds.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 4000)
    }

    private fun openChat() {
        // Without a shown message there is no chat to open, so the tap does nothing.
        val bean = messageBean ?: return
        visibility = GONE
        removeCallbacks(hideRunnable)
        RouterTools.Message.startC2CChatActivity(
            GlobalDialogTools.resumedActivity ?: context,
            bean.sender,
            bean.nickName.orEmpty(),
            bean.faceUrl.orEmpty()
        )
    }
}
