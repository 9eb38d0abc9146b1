/*
 * Shows a centered task reminder that cannot be dismissed by an outside tap or the back key. The
 * title, reminder text and button label all come from the message. The reminder text is drawn
 * through a linear-gradient shader. The button click is debounced through LiveTools. It opens a
 * web page only when resourceUrl is non-empty, then always dismisses.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.obreren.common.arouter.RouterTools
import com.ry.live.tools.LiveTools
import com.ry.message.R
import com.ry.message.tuikit.business.bean.TaskReceiveRemindMessageBean.TaskReceiveRemindMessage

import razerdp.basepopup.BasePopupWindow

/**
 * 任务领取提醒弹窗
 * */
class TaskReceiveRemindPopup(context: Context, data: TaskReceiveRemindMessage) :
    BasePopupWindow(context) {

    private val tvTitle: AppCompatTextView by lazy {
        findViewById(R.id.tvTitle)
    }
    private val tvRemind: AppCompatTextView by lazy {
        findViewById(R.id.tvRemind)
    }
    private val btnConfirm: AppCompatButton by lazy {
        findViewById(R.id.btnConfirm)
    }

    init {
        setContentView(R.layout.dialog_task_receive_remind)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        // The confirm button is therefore the only way to close this popup.
        setBackPressEnable(false)

        // 设置标题
        tvTitle.text = data.topTitle
        // 设置提醒语，渐变色（#01A2FC 到 #709800）
        tvRemind.text = data.centerText
        val colorStart = Color.parseColor("#01A2FC")
        val colorEnd = Color.parseColor("#709800")
        val linearGradient = LinearGradient(
            0f, 0f, 0f, 0f,
            colorStart, colorEnd, Shader.TileMode.CLAMP
        )
        // Setting the shader on the text paint colors the drawn glyphs, not the view's background.
        tvRemind.paint.shader = linearGradient
        // 按钮文本
        btnConfirm.text = data.buttonText
        // 按钮点击
        with(LiveTools) {
            btnConfirm.setOnShakeProofClickListener(onClickListener = {
                if (!data.resourceUrl.isNullOrEmpty()) {
                    RouterTools.Main.startX5WebActivity(context, data.resourceUrl)
                }
                dismiss()
            })
        }
    }

}
