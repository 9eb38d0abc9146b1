/*
 * Shows a first-recharge offer popup with the package image, its description, and the original and
 * current prices styled both in a tip line and on the buy button. The user picks one of two
 * payment methods; the starting choice comes from the stored app config. The selection lives only
 * in the buttons' isSelected flags. Pressing recharge passes the popup itself, the package id and
 * the chosen method to the caller's callback, so any closing after purchase is left to the caller.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.NewUserRechargeRsp
import com.obreren.common.extend.asString
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import java.text.MessageFormat
import razerdp.basepopup.BasePopupWindow

class NewUserRechargePopup(
    context: Context,
    rechargeMessage: NewUserRechargeRsp,
    onRechargeClick: (BasePopupWindow, packageId: Long, payType: PayMethodType) -> Unit
) : BasePopupWindow(context) {

    private val ivClose by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }

    private val tvPrice by lazy { findViewById<AppCompatTextView>(R.id.tvPrice) }
    private val ivPackage by lazy { findViewById<AppCompatImageView>(R.id.ivPackage) }

    private val btnWechatPay by lazy { findViewById<AppCompatButton>(R.id.btnWechatPay) }
    private val btnALiPay by lazy { findViewById<AppCompatButton>(R.id.btnALiPay) }

    private val btnRecharge by lazy { findViewById<AppCompatButton>(R.id.btnRecharge) }

    private val tvTips by lazy { findViewById<AppCompatTextView>(R.id.tvTips) }


    init {
        setContentView(R.layout.dialog_recharge_new_user)

        initViews(rechargeMessage, onRechargeClick)
    }


    /**
     * Fills every view from the response and wires the click handlers; it runs once, from init,
     * after the layout is set.
     */
    private fun initViews(
        rechargeMessage: NewUserRechargeRsp,
        onRechargeClick: (BasePopupWindow, packageId: Long, payType: PayMethodType) -> Unit
    ) {
        //价格提示
        val tipsStrMessage = MessageFormat.format(
            context.getString(R.string.dialog_recharge_new_user_price_tips),
            rechargeMessage.originPrice,
            rechargeMessage.price
        )
        val spanned1 = SpannableStringBuilder(tipsStrMessage)
        val originPrice = rechargeMessage.originPrice.toString()
        val price1 = rechargeMessage.price.toString()
        // The prices are found by searching for their toString text in the formatted message. The
        // second search starts after the original price so a shorter current price is not matched
        // inside it. For example, with original 10 and current 1, the search skips the "1" in
        // "10". This assumes the original price comes first in the text.
        val index1Start = tipsStrMessage.indexOf(originPrice)
        val index1End = index1Start + originPrice.length
        val index2Start = tipsStrMessage.indexOf(price1, index1End)
        val index2End = index2Start + price1.length


        //划线
        spanned1.setSpan(
            AbsoluteSizeSpan(20, true),
            index1Start,
            index1End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanned1.setSpan(
            ForegroundColorSpan(Color.parseColor("#FDCF38")),
            index1Start,
            index1End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanned1.setSpan(
            StrikethroughSpan(),
            index1Start,
            index1End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanned1.setSpan(
            AbsoluteSizeSpan(20, true),
            index2Start,
            index2End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanned1.setSpan(
            ForegroundColorSpan(Color.parseColor("#FDCF38")),
            index2Start,
            index2End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPrice.text = spanned1


        ivPackage.load(context, rechargeMessage.packagePic)


        //购买按钮文本
        val rechargeStr = asString(R.string.right_now_buy, context)
        // The button reads: label, a space, the original price, then the current price, with no
        // separator between the two prices.
        val priceStr = "￥${rechargeMessage.price}"
        val originPriceStr = "￥${rechargeMessage.originPrice}"
        val spanned2 = SpannableStringBuilder(rechargeStr)
            .append(" ")
            .append(originPriceStr)
            .append(priceStr)
        // 现价追加在末尾
        val index3Start = spanned2.lastIndexOf(priceStr)
        val index3End = index3Start + priceStr.length
        // The original price is found from the start and the current price from the end, so equal
        // prices, such as both 9.9, still resolve to two different copies.
        val index4Start = spanned2.indexOf(originPriceStr)
        val index4End = index4Start + originPriceStr.length




        // The current price is enlarged to 24, and the original price is shrunk to 12 and struck
        // through.
        spanned2.setSpan(
            AbsoluteSizeSpan(24, true),
            index3Start,
            index3End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanned2.setSpan(
            AbsoluteSizeSpan(12, true),
            index4Start,
            index4End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanned2.setSpan(
            StrikethroughSpan(),
            index4Start,
            index4End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // If the stored value matches neither method, no button starts selected, and the recharge
        // handler then reports ALiPay, because it falls back to ALiPay whenever WeChat is not
        // selected.
        val defaultPayType = MMKVDevice.appConfigV2.defaultPayType
        if (defaultPayType == PayMethodType.WechatPay.no) {
            btnWechatPay.isSelected = true
        } else if (defaultPayType == PayMethodType.ALiPay.no) {
            btnALiPay.isSelected = true
        }
        btnRecharge.text = spanned2

        tvTips.text = rechargeMessage.desc


        ivClose.setOnClickListener { dismiss() }
        // Each pay button selects itself and clears the other, which keeps at most one selected.
        btnWechatPay.setOnClickListener {
            btnWechatPay.isSelected = true
            btnALiPay.isSelected = false
        }
        btnALiPay.setOnClickListener {
            btnALiPay.isSelected = true
            btnWechatPay.isSelected = false
        }
        // The popup is not dismissed here; the callback receives the popup so it can close it.
        btnRecharge.setOnShakeProofClickListener {
            onRechargeClick(
                this,
                rechargeMessage.packageId,
                if (btnWechatPay.isSelected) PayMethodType.WechatPay else PayMethodType.ALiPay
            )
        }

    }
}
