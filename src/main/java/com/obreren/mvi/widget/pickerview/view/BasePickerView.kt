/*
 * Bottom dialog shell for pickers. The constructor inflates the outer layout. A subclass then
 * inflates its wheels into contentContainer and passes them to initTopbar. show builds a single
 * Dialog around the layout on first use and reuses it. Confirm calls the subclass's onSubmit and
 * then dismisses.
 */
package com.obreren.mvi.widget.pickerview.view

import android.app.Dialog
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.obreren.mvi.R
import com.obreren.mvi.databinding.IncludePickerviewTopbarBinding
import com.obreren.mvi.databinding.LayoutBasepickerviewBinding
import com.obreren.mvi.widget.pickerview.configure.PickerOptions

/**
 * 选择器底部弹窗：外层容器 + 顶部栏（取消 / 标题 / 确定）+ 子类的滚轮内容
 */
abstract class BasePickerView(protected val options: PickerOptions) {
    protected val inflater: LayoutInflater = LayoutInflater.from(options.context)

    /**
     * Inflated during base construction, so contentContainer already exists when subclass property
     * initializers inflate into it.
     */
    private val baseBinding = LayoutBasepickerviewBinding.inflate(inflater)

    /** 子类的内容放进这里 */
    protected val contentContainer: ViewGroup
        get() = baseBinding.contentContainer

    private var dialog: Dialog? = null

    /**
     * Stays false until show has created the dialog.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /** 内容布局加入后调用：取出其中的顶部栏并设置按钮 */
    protected fun initTopbar(content: View) {
        // requireViewById throws if the content has no rv_topbar view.
        val topbar = IncludePickerviewTopbarBinding.bind(ViewCompat.requireViewById(content, R.id.rv_topbar))
        topbar.btnSubmit.text = options.textContentConfirm
        topbar.btnSubmit.setTextColor(options.textColorConfirm)
        topbar.btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel.toFloat())
        // Confirm reports the selection before closing. Cancel only closes.
        topbar.btnSubmit.setOnClickListener {
            onSubmit(it)
            dismiss()
        }
        topbar.btnCancel.text = options.textContentCancel
        topbar.btnCancel.setTextColor(options.textColorCancel)
        topbar.btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel.toFloat())
        topbar.btnCancel.setOnClickListener { dismiss() }
        topbar.tvTitle.text = options.textContentTitle
    }

    /** 确定：把选中的结果交给监听 */
    protected abstract fun onSubmit(v: View)

    fun show() {
        // Built on first show only. outSideCancelable and the window settings are read at that
        // point, so later option changes don't reach an existing dialog.
        val dialog = dialog ?: Dialog(options.context, R.style.custom_dialog2).also {
            it.setContentView(baseBinding.root)
            it.setCanceledOnTouchOutside(options.outSideCancelable)
            it.window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setWindowAnimations(R.style.picker_view_slide_anim)
            }
            dialog = it
        }
        dialog.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
