/*
 * Centered popup with a title, one hinted text field and commit and cancel buttons; commit passes
 * the trimmed text to onCommit and then closes the popup.
 */
package com.ry.blind.ui.dialog

import android.content.Context
import android.view.Gravity
import com.obreren.common.tools.toastShort
import com.ry.blind.R
import com.ry.blind.databinding.DialogGroupAddTagBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 输入一行文字的弹框（自定义标签、拒绝理由）
 */
class AddTagPopup(context: Context, title: String, hint: String, onCommit: (String) -> Unit) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_group_add_tag)
        popupGravity = Gravity.CENTER
        val binding = DialogGroupAddTagBinding.bind(contentView)
        binding.tvTitle.text = title
        binding.editTag.hint = hint
        binding.btnCommit.setOnClickListener {
            // Empty or whitespace-only input is rejected with the hint shown as a toast, leaving
            // the popup open, so onCommit never receives an empty string.
            val text = binding.editTag.text.toString().trim()
            if (text.isEmpty()) {
                toastShort(hint)
                return@setOnClickListener
            }
            onCommit(text)
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
