/*
 * Collects a password of exactly four characters in a centred popup that opens the keyboard on the
 * field. In single mode, a valid entry goes straight to onConfirmClick. In double-check mode, the
 * first valid entry is stored and the user is asked to enter it again. Only a matching second
 * entry reaches the callback. The callback receives the popup itself, so closing it is left to the
 * caller.
 */
package com.ry.setting.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.obreren.common.extend.show
import com.obreren.common.widget.PasswordEditText
import com.obreren.mvi.tools.RxClickTools
import com.ry.setting.R
import razerdp.basepopup.BasePopupWindow

class TeenageModePasswordPopup(context: Context,
                               title: String,
                               message: String,
                               hint: String,
                               btnText: String,
                               isDoubleCheck: Boolean,
                               onConfirmClick: (BasePopupWindow, String) -> Unit) : BasePopupWindow(context) {

    private val tvTitle: AppCompatTextView by lazy {findViewById(R.id.tvTitle)}
    private val tvMessage: AppCompatTextView by lazy {findViewById(R.id.tvMessage)}
    private val tvHint: AppCompatTextView by lazy {findViewById(R.id.tvHint)}
    private val editText: PasswordEditText by lazy {findViewById(R.id.editText)}
    private val btnConfirm: AppCompatButton by lazy {findViewById(R.id.btnConfirm)}

    /**
     * Empty until the first valid entry in double-check mode; once set, it marks the second stage
     * and is never cleared.
     */
    private var firstPassword = ""
    /**
     * Holds the caller's label while the button shows "next step", and is applied in
     * onInputPasswordAgain.
     */
    private var mBtnText = ""

    init {
        setContentView(R.layout.dialog_teenage_mode_password)
        setPopupGravity(Gravity.CENTER)
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(editText, true)
        setKeyboardAdaptionMode(655360)
        tvTitle.text = title
        tvTitle.show(title.isNotEmpty())
        tvMessage.text = message
        tvMessage.show(message.isNotEmpty())
        tvHint.text = hint
        // In double-check mode the caller's label is held back until the second entry.
        if (isDoubleCheck) {
            mBtnText = btnText
            btnConfirm.setText(R.string.teenage_mode_dialog_btn_next_step)
        } else {
            btnConfirm.text = btnText
        }
        with(RxClickTools) {
            // Repeat taps within 500 ms are ignored.
            btnConfirm.setOnShakeProofClickListener(500L) {
                val password = editText.text.toString()
                // Any other length does nothing at all, with no message; "123" or "12345" are
                // silently ignored.
                if (password.length == 4) {
                    if (isDoubleCheck) {
                        if (firstPassword.isNotEmpty()) { //第二次输入
                            if (password == firstPassword) { //两次的密码一样，接口回调
                                onConfirmClick(this@TeenageModePasswordPopup, password)
                            } else { //两次输入的密码不一样
                                // firstPassword is kept after a mismatch, so the user retries only
                                // the second entry against the same first one.
                                ToastUtils.showLong("两次输入的密码不一致")
                            }
                        } else {
                            firstPassword = password //保存第一次输入的密码
                            onInputPasswordAgain()
                        }
                    } else { //密码输入了一次，直接接口回调
                        onConfirmClick(this@TeenageModePasswordPopup, password)
                    }
                }
            }
        }
    }

    /**
     * Clears the field and swaps in the caller's label and the re-enter hint, while firstPassword
     * stays stored.
     */
    private fun onInputPasswordAgain() {
        btnConfirm.text = mBtnText
        tvHint.setText(R.string.teenage_mode_input_password_again)
        editText.setText("")
    }
}
