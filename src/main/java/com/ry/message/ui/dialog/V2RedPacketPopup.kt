/*
 * Shows a red packet popup whose layout holds two stages: a closed stage (groupClose with its
 * title) and an open stage (groupOpen with title, reward icon and grant tips). All texts and the
 * reward icon are filled in up front, so tapping the background only has to swap visibility and
 * artwork. The dismiss button closes the popup at either stage.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.common.widget.StrokeTextView
import com.ry.message.R
import com.ry.message.tuikit.business.bean.V2RedPacketMessageBean
import razerdp.basepopup.BasePopupWindow

/**
 * 描述 : V2红包弹框
 */
class V2RedPacketPopup(
    context: Context,
    redPacketMessage: V2RedPacketMessageBean.V2RedPacketMessage
) : BasePopupWindow(context) {

    private val ivRedPacketBg: AppCompatImageView by lazy { findViewById(R.id.ivRedPacketBg) }
    private val groupClose: Group by lazy { findViewById(R.id.groupClose) }
    private val tvCloseTitle: StrokeTextView by lazy { findViewById(R.id.tvCloseTitle) }
    private val groupOpen: Group by lazy { findViewById(R.id.groupOpen) }
    private val tvOpenTitle: AppCompatTextView by lazy { findViewById(R.id.tvOpenTitle) }
    private val ivReward: AppCompatImageView by lazy { findViewById(R.id.ivReward) }
    private val tvOpenGrantTips: AppCompatTextView by lazy { findViewById(R.id.tvOpenGrantTips) }
    private val btnDismiss: AppCompatTextView by lazy { findViewById(R.id.btnDismiss) }

    /**
     * initViews has to follow setContentView because the lazy view fields look up their views on
     * first use.
     */
    init {
        setContentView(R.layout.dialog_v2_redpacket)
        initViews(redPacketMessage)
    }

    private fun initViews(redPacketMessage: V2RedPacketMessageBean.V2RedPacketMessage) {
        tvCloseTitle.text = redPacketMessage.title
        tvOpenTitle.text = redPacketMessage.title
        ivReward.load(context, redPacketMessage.rewardIcon)
        // The description is set only when it is non-empty; otherwise tvOpenGrantTips keeps the
        // text defined in the layout.
        if (!redPacketMessage.desc.isNullOrEmpty()) {
            tvOpenGrantTips.text = redPacketMessage.desc
        }

        ivRedPacketBg.setOnClickListener {
            // Once groupClose is GONE, further taps return early, so the swap to the open stage is
            // not applied again.
            if (groupClose.visibility == View.GONE) return@setOnClickListener
            groupClose.remove()
            // The background artwork changes together with the groups, so the image matches the
            // visible stage.
            ivRedPacketBg.setImageResource(R.drawable.icon_dialog_v2_redpacket_open)
            groupOpen.show()
        }

        btnDismiss.setOnClickListener {
            dismiss()
        }
    }
}
