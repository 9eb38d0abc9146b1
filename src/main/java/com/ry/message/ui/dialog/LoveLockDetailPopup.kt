/*
 * Builds a centered popup that describes one love lock from a LoveLockInfoRsp and binds its single
 * button to a caller callback, a toast or a plain close. All the work happens in the constructor:
 * it fills the shared texts, then restyles the background and button from manView's status and
 * then from womanView's status. When both views are present, the womanView block runs second, so
 * its background, button text and click handler replace manView's, while tvContact keeps what the
 * manView block set. If both are null, the button gets no click handler here.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.obreren.common.arouter.RouterTools
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.tools.loadFitCenter
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import com.ry.message.api.LoveLockInfoRsp

import razerdp.basepopup.BasePopupWindow

class LoveLockDetailPopup(
    context: Context,
    loveLockInfo: LoveLockInfoRsp,
    onUnlock: (BasePopupWindow) -> Unit,
    onInviteUnlock: (BasePopupWindow) -> Unit,
    onInvitePerfect: (BasePopupWindow) -> Unit,
    onToPerfect: (BasePopupWindow) -> Unit
) : BasePopupWindow(context) {

    /**
     * Each view lookup is lazy, so it runs on first access. Every first access happens in init
     * after setContentView, which must stay first because the lookups need the inflated layout.
     */
    private val ivBackground by lazy { findViewById<AppCompatImageView>(R.id.ivBackground) }
    private val tvRule by lazy { findViewById<AppCompatTextView>(R.id.tvRule) }
    private val ivLoveLockIcon by lazy { findViewById<AppCompatImageView>(R.id.ivLoveLockIcon) }
    private val tvIntimacyLevel by lazy { findViewById<AppCompatTextView>(R.id.tvIntimacyLevel) }
    private val tvContact by lazy { findViewById<AppCompatTextView>(R.id.tvContact) }
    private val btnUnlock by lazy { findViewById<AppCompatButton>(R.id.btnUnlock) }
    private val tvTips by lazy { findViewById<AppCompatTextView>(R.id.tvTips) }

    init {
        setContentView(R.layout.dialog_love_lock_detail)
        popupGravity = Gravity.CENTER
        tvRule.setOnShakeProofClickListener {
            // Tapping the rule text opens loveLockInfo.ruleLink through RouterTools, whatever the
            // manView or womanView status is.
            RouterTools.Main.startX5WebActivity(context, loveLockInfo.ruleLink)
        }
        ivLoveLockIcon.loadFitCenter(context, loveLockInfo.loveLockIcon)
        // The level label joins the localized prefix, a full-width colon and "LV" with the number.
        // For example, unlockLevel 3 gives "<unlock_level text>：LV3".
        tvIntimacyLevel.text =
            "${
                R.string.unlock_level.asString(context)
            }：LV${loveLockInfo.unlockLevel}"
        tvContact.text =
            "${
                R.string.contact.asString(context)
            }：${loveLockInfo.contact}"
        // This is the default contact styling. The manView status 3 and fallback branches replace
        // both the text and the color with the unlock_contact hint in the second text color.
        tvContact.setTextColor(com.obreren.commonres.R.color.text_color_first.asColor())
        tvTips.text = loveLockInfo.ruleDesc

        //我是否可以解锁
        loveLockInfo.manView?.let { manView ->
            when (manView.status) {
                //可解锁
                1 -> {
                    // Status 1 shows the price as the button label. For example, price 100 becomes
                    // "100" followed by the gold_coin string.
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_invite)
                    btnUnlock.setBackgroundResource(R.drawable.bg_dialog_love_lock_detail_btn_lock)
                    btnUnlock.text = "${loveLockInfo.price}${R.string.gold_coin.asString(context)}"
                    btnUnlock.setOnShakeProofClickListener {
                        // Every callback branch dismisses first and only then calls the callback
                        // with this popup, so callers receive a popup that is already closing.
                        dismiss()
                        onUnlock(this)
                    }
                }

                //已解锁
                2 -> {
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_unlock)
                    btnUnlock.setBackgroundResource(R.drawable.bg_dialog_love_lock_detail_btn_unlock)
                    btnUnlock.text = R.string.unlocked.asString(context)
                    // Already unlocked, so the button only closes the popup and no callback fires.
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                    }
                }

                //邀请完成联系方式
                3 -> {
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_invite)
                    // The contact value is replaced by the parenthesized unlock_contact hint,
                    // drawn in the dimmer second text color.
                    tvContact.text =
                        "（${R.string.unlock_contact.asString(context)}）"
                    tvContact.setTextColor(com.obreren.commonres.R.color.text_color_second.asColor())
                    btnUnlock.setBackgroundResource(com.obreren.commonres.R.drawable.bg_btn_primary)
                    btnUnlock.text = R.string.invite_perfect_contact.asString(context)
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                        onInvitePerfect(this)
                    }
                }

                //不满足解锁条件
                else -> {
                    // Any status other than 1, 2 or 3, including 0 or unknown values, lands here.
                    // The price is still shown, but with the limit background, and a tap only
                    // closes the popup and toasts that the level requirement is unmet.
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_lock)
                    tvContact.text =
                        "（${R.string.unlock_contact.asString(context)}）"
                    tvContact.setTextColor(com.obreren.commonres.R.color.text_color_second.asColor())
                    btnUnlock.setBackgroundResource(R.drawable.bg_dialog_love_lock_detail_btn_limit)
                    btnUnlock.text = "${loveLockInfo.price}${R.string.gold_coin.asString(context)}"
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                        toastShort(R.string.tips_you_discontent_unlock_level)
                    }
                }
            }
        }
        //你是否可以协助解锁
        loveLockInfo.womanView?.let { womanView ->
            when (womanView.status) {
                //可以解锁，
                1 -> {
                    // Status 1 here routes to onInviteUnlock rather than onUnlock, and the button
                    // shows an invite label instead of a price.
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_invite)
                    btnUnlock.setBackgroundResource(R.drawable.bg_dialog_love_lock_detail_btn_lock)
                    btnUnlock.text = R.string.invite_unlock_contact.asString(context)
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                        onInviteUnlock(this)
                    }
                }

                //已解锁，
                2 -> {
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_unlock)
                    btnUnlock.setBackgroundResource(R.drawable.bg_dialog_love_lock_detail_btn_unlock)
                    btnUnlock.text = R.string.unlocked.asString(context)
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                    }
                }

                //资料不完善，
                3 -> {
                    // Status 3 routes to onToPerfect. Unlike manView status 3, this branch leaves
                    // the contact text and color untouched.
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_invite)
                    btnUnlock.setBackgroundResource(com.obreren.commonres.R.drawable.bg_btn_primary)
                    btnUnlock.text = R.string.to_perfect.asString(context)
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                        onToPerfect(this)
                    }
                }

                //对方不满足解锁条件
                else -> {
                    // This is the fallback for any other womanView status: the same invite label
                    // as status 1 but with the limit background, and a tap only closes the popup
                    // and toasts that the other side's level is unmet.
                    ivBackground.setImageResource(R.drawable.icon_bg_dialog_love_lock_state_lock)
                    btnUnlock.setBackgroundResource(R.drawable.bg_dialog_love_lock_detail_btn_limit)
                    btnUnlock.text =
                        R.string.invite_unlock_contact.asString(context)
                    btnUnlock.setOnShakeProofClickListener {
                        dismiss()
                        toastShort(R.string.tips_other_discontent_unlock_level)
                    }
                }
            }
        }
    }

}
