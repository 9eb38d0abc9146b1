/*
 * Shows a centered warning dialog that outside taps and back press cannot dismiss. The message
 * turns a literal backslash followed by n into a line break, so "a\nb" as received shows as two
 * lines.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ry.message.R
import razerdp.basepopup.BasePopupWindow

/**
 * 描述 : 警示提醒弹框
 */
class WarningRemindPopup(
    context: Context,
    title: String?,
    content: String
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_warning_remind)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setBackPressEnable(false)

        // When title is null, the title view keeps whatever text the layout gives it.
        title?.let {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = it
        }
        // 将文本中的字面 \\n 转换为换行符
        findViewById<AppCompatTextView>(R.id.tvMessage).text = content.replace("\\n", "\n")
        // This button is the only exit this class wires, since outside and back dismissal are off.
        findViewById<AppCompatButton>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }
}
