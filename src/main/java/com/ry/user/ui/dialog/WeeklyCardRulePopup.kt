/*
 * Builds a centered popup that explains the weekly card package in a given GoldPackageRsp. The
 * title shows the price, and the message fills four package numbers into a template, painting each
 * in red. An image is loaded from packageInfoIcon, and the confirm button runs the caller's
 * callback and then closes the popup. All set-up happens once, in init, and it must run after
 * setContentView so the lazy view lookups can find their views.
 */
package com.ry.user.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.tools.loadFitCenter
import com.obreren.mvi.tools.RxClickTools
import com.ry.user.R
import com.ry.user.data.GoldPackageRsp
import java.text.MessageFormat
import razerdp.basepopup.BasePopupWindow

class WeeklyCardRulePopup(context: Context,
                          goldPackage: GoldPackageRsp,
                          onConfirmClick: () -> Unit
) : BasePopupWindow(context) {

    /**
     * These lazy lookups resolve on first use, so nothing may read them before setContentView in
     * init has inflated the layout.
     */
    private val tvTitle: AppCompatTextView by lazy { findViewById(R.id.tvTitle) }
    private val tvMessage: AppCompatTextView by lazy { findViewById(R.id.tvMessage) }
    private val ivRuleContent: AppCompatImageView by lazy { findViewById(R.id.ivRuleContent) }
    private val btnConfirm: AppCompatButton by lazy { findViewById(R.id.btnConfirm) }

    init {
        setContentView(R.layout.dialog_weekly_card_rule)
        popupGravity = Gravity.CENTER
        tvTitle.text = MessageFormat.format(context.getString(R.string.format_weekly_card), goldPackage.price.toString())
        tvMessage.paint.isFakeBoldText = true
        val messageTemplate = context.getString(R.string.format_weekly_card_to_obtain)
        val messageText1 = goldPackage.price.toString()
        val messageText2 = goldPackage.rechargeGold.toString()
        val messageText3 = goldPackage.giveGold.toString()
        val messageText4 = goldPackage.totalGolds.toString()
        // The numbers are passed as strings, so MessageFormat inserts them as they are and does
        // not apply locale number grouping.
        val messageResult = MessageFormat.format(messageTemplate, messageText1, messageText2, messageText3, messageText4)

        val spannableString = SpannableStringBuilder(messageResult)
        var startIndex: Int
        var endIndex: Int
        // 高亮messageText1
        startIndex = messageTemplate.indexOf("{0}")
        endIndex = startIndex + messageText1.length
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F34949")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 高亮messageText2
        startIndex = messageTemplate.indexOf("{1}") + messageText1.length - "{0}".length
        endIndex = startIndex + messageText2.length
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F34949")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 高亮messageText3
        startIndex = messageTemplate.indexOf("{2}") + messageText1.length - "{0}".length + messageText2.length - "{1}".length
        endIndex = startIndex + messageText3.length
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F34949")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 高亮messageText4
        startIndex = messageTemplate.indexOf("{3}") + messageText1.length - "{0}".length + messageText2.length - "{1}".length + messageText3.length - "{2}".length
        endIndex = startIndex + messageText4.length
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F34949")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvMessage.text = spannableString
        loadFitCenter(ivRuleContent, context, goldPackage.packageInfoIcon)

        with(RxClickTools) {
            // The callback runs before dismiss, so it still fires while the popup is open.
            btnConfirm.setOnShakeProofClickListener {
                onConfirmClick()
                dismiss()
            }
        }
    }
}
