/*
 * Shows a centered popup with rule text that closes only through its confirm button, which runs
 * the caller's callback and then dismisses.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

/**
 * 收益规则
 *
 */
class IncomeRulePopup(
    context: Context,
    content: String,
    onConfirmClick: () -> Unit
) : BasePopupWindow(context) {

    private val tvContent: AppCompatTextView by lazy { findViewById(R.id.tv_content) }
    private val btnConfirm: AppCompatTextView by lazy { findViewById(R.id.tv_sure) }

    init {
        setContentView(R.layout.dialog_income_rule)
        setPopupGravity(Gravity.CENTER)
        // With back press and outside taps both disabled, the user must tap confirm to leave.
        setBackPressEnable(false)
        setOutSideDismiss(false)

        // Literal backslash-n pairs in the content become real line breaks, so "a\nb" typed as
        // four characters shows as two lines.
        tvContent.text = content.replace("\\n", "\n")

        btnConfirm.setOnShakeProofClickListener {
            // The callback runs before dismiss().
            onConfirmClick.invoke()
            dismiss()
        }
    }
}
