/*
 * Shows a centred popup offering a call assist, filled in once at construction from a
 * VideoAssistConfig: gift image, name, count, and a price or free label on the button. The close
 * icon dismisses the popup without any callback. The assist button runs onClickAssist and then
 * dismisses.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.tools.load
import com.obreren.common.widget.StrokeTextView
import com.ry.live.base.VideoAssistConfig
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

class CallAssistPopup(
    context: Context,
    videoAssistGift: VideoAssistConfig,
    onClickAssist: () -> Unit
) : BasePopupWindow(context) {

    private val ivClose: AppCompatImageView by lazy { findViewById(R.id.ivClose) }
    private val tvTitle: StrokeTextView by lazy { findViewById(R.id.tvTitle) }
    private val tvMessage: AppCompatTextView by lazy { findViewById(R.id.tvMessage) }
    private val ivGiftImg: AppCompatImageView by lazy { findViewById(R.id.ivGiftImg) }
    private val tvGiftName: AppCompatTextView by lazy { findViewById(R.id.tvGiftName) }
    private val tvGiftCount: AppCompatTextView by lazy { findViewById(R.id.tvGiftCount) }
    private val btnAssist: AppCompatButton by lazy { findViewById(R.id.btnAssist) }

    init {
        setContentView(R.layout.dialog_call_assist)
        popupGravity = Gravity.CENTER
        // With outside taps ignored, the close icon and the assist button are the only controls in
        // this popup that dismiss it.
        setOutSideDismiss(false)

        ivGiftImg.load(context,videoAssistGift.picUrl)
        tvGiftName.text=videoAssistGift.giftName
        // A giftNum of 3 displays as "x3".
        tvGiftCount.text="x${videoAssistGift.giftNum}"
        // The free flag picks the label; otherwise a price of 50 shows as "50" followed directly
        // by the gold coin string, with no separator.
        btnAssist.text=if(videoAssistGift.free){
            context.getString(R.string.free_assist)
        }else{
            "${videoAssistGift.price}${context.getString(R.string.gold_coin)}"
        }

        ivClose.setOnClickListener { dismiss() }
        btnAssist.setOnShakeProofClickListener {
            // The popup is still showing while the callback runs, because dismiss comes after it.
            onClickAssist()
            dismiss()
        }
    }
}
