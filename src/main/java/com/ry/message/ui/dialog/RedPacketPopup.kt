/*
 * Shows a red packet popup that fills its reward texts from the message and opens when its
 * background is tapped. Tapping swaps in the opened image and reveals the opened group, and a
 * shown group makes later taps do nothing.
 */
package com.ry.message.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.obreren.common.extend.isShow
import com.obreren.common.extend.show
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener
import com.ry.message.R
import com.ry.message.tuikit.business.bean.RedPacketMessageBean
import razerdp.basepopup.BasePopupWindow

class RedPacketPopup(
    context: Context,
    redPacketMessage: RedPacketMessageBean.RedPacketMessage,
) : BasePopupWindow(context){

    init {
        setContentView(R.layout.dialog_redpacket)
        initViews(redPacketMessage)
    }

    /**
     * Views are looked up here, so this must run after setContentView.
     */
    private fun initViews(redPacketMessage: RedPacketMessageBean.RedPacketMessage) {
        val rvRedPacketBg = findViewById<AppCompatImageView>(R.id.rvRedPacketBg)
        val groupOpen = findViewById<Group>(R.id.groupOpen)
        val tvRewardTitle = findViewById<AppCompatTextView>(R.id.tvRewardTitle)
        val tvRewardContent = findViewById<AppCompatTextView>(R.id.tvRewardContent)
        val tvRewardUnit = findViewById<AppCompatTextView>(R.id.tvRewardUnit)
        val tvRewardDesc = findViewById<AppCompatTextView>(R.id.tvRewardDesc)
        // Each field is applied only when non-null, so a null title, content, unit or desc leaves
        // the layout's own text in place.
        redPacketMessage.title?.let { tvRewardTitle.text = it }
        redPacketMessage.content?.let {tvRewardContent.text=it}
        redPacketMessage.unit?.let {tvRewardUnit.text=it}
        redPacketMessage.desc?.let {tvRewardDesc.text=it}
        rvRedPacketBg.setOnShakeProofClickListener {
            // Once the opened group is visible, taps return early, so opening happens at most once
            // per popup.
            if(groupOpen.isShow()) {
                return@setOnShakeProofClickListener
            }
            rvRedPacketBg.setImageResource(R.drawable.icon_dialog_redpacket_open)
            groupOpen.show()
        }
    }
}
