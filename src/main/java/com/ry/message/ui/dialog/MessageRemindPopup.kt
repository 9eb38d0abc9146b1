/*
 * Shows a centered reminder popup that cannot be closed by tapping outside or pressing back. Every
 * occurrence of a highlight phrase inside the reminder text is painted red. Two text links both
 * open the same web page and close the popup, and the confirm button only closes it. The views are
 * looked up lazily, so they resolve against the layout set in init.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.extend.asString
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

class MessageRemindPopup(context: Context) : BasePopupWindow(context) {

    /**
     * These lazy lookups only work after setContentView has run, which init does before it touches
     * any of them.
     */
    private val tvRemindText by lazy { findViewById<AppCompatTextView>(R.id.tvRemindText) }
    private val tvRemindMore by lazy { findViewById<AppCompatTextView>(R.id.tvRemindMore) }
    private val tvRemindRule by lazy { findViewById<AppCompatTextView>(R.id.tvRemindRule) }

    private val btnConfirm by lazy { findViewById<AppCompatButton>(R.id.btnConfirm) }

    init {
        setContentView(R.layout.dialog_message_remind)
        setPopupGravity(Gravity.CENTER)

        // With outside taps and back press both disabled, the popup can only be closed by one of
        // the three click handlers below.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        //文本变色
        val text = asString(R.string.dialog_message_remind_text, context)
        val colorText = asString(R.string.dialog_message_remind_color_text, context)
        val spanned = SpannableStringBuilder(text)
        // Collects the start offset of every non-overlapping match, and each search resumes at the
        // end of the previous match. For example, text "abab" with phrase "ab" gives 0 and 2. If
        // the phrase does not occur, the list is empty and no color is applied.
        val indexList = mutableListOf<Int>().apply {
            var index = text.indexOf(colorText)
            while (index != -1) {
                add(index)
                index = text.indexOf(colorText, index + colorText.length)
            }
        }
        indexList.forEach {
            spanned.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF0000")),
                it,
                it + colorText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        tvRemindText.text = spanned
        //文本内链接可点击
        tvRemindText.movementMethod = LinkMovementMethod.getInstance()
        tvRemindMore.setOnShakeProofClickListener {
            // Both links open the same page, and the popup is dismissed after the page is started.
            RouterTools.Main.startX5WebActivity(context, WebRouter.ANTIFRAUD)
            dismiss()
        }
        tvRemindRule.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(context, WebRouter.ANTIFRAUD)
            dismiss()
        }

        //同意按钮点击
        btnConfirm.setOnShakeProofClickListener {
            dismiss()
        }
    }

}
