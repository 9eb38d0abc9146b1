/*
 * Provides a base activity that either wraps the subclass's view binding in a shared layout
 * holding a toolbar, a title and a content container, or uses the subclass view directly, and then
 * styles the system bars. setContentView is the entry point that chooses between these paths from
 * hasToolbar. businessLayoutBinding is initialized only on the toolbar path, so members that touch
 * it check hasToolbar first. One lazily built loading popup is shared by showLoadingDialog and
 * dismissLoadingDialog, which coordinate through its show listener so that a dismiss issued before
 * the window attaches still takes effect.
 */
package com.obreren.common.base

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.obreren.common.R
import com.obreren.common.databinding.BusinessLayoutBinding
import com.obreren.common.extend.asString
import com.obreren.common.extend.attrAsResId
import com.obreren.mvi.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.gyf.immersionbar.ktx.statusBarHeight
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * A titleRes of 0 leaves the title unset, because setToolbarTitle ignores ids that are not
 * positive; hasToolbar is read inside setContentView, so an override must already hold its value
 * at that point.
 */
abstract class BusinessActivity<VB : ViewBinding>(
    @StringRes open val titleRes: Int = 0, protected open val hasToolbar: Boolean = true
) :
    BaseActivity<VB>() {

    /**
     * Assigned only when hasToolbar is true, inside setContentView; reading it before that, or
     * when there is no toolbar, throws UninitializedPropertyAccessException.
     */
    private lateinit var businessLayoutBinding: BusinessLayoutBinding

    /**
     * Built on the first show or dismiss call, so calling dismiss before any show still creates
     * the popup.
     */
    private val loadingDialog: QuickPopup by lazy {
        createLoadingDialog()
    }

    override fun setContentView(view: View?) {
        // 这里根据hasToolbar决定是否加载titleBar
        if (hasToolbar) {
            businessLayoutBinding = BusinessLayoutBinding.inflate(layoutInflater)
            val toolbar = businessLayoutBinding.toolbar
            initToolBar(toolbar)
            setToolbarTitle(titleRes)
            // On this path the view argument is not used; the subclass binding root becomes a
            // child of contentContainer instead, so binding must already be inflated when
            // setContentView runs.
            businessLayoutBinding.contentContainer.addView(binding.root)
            super.setContentView(businessLayoutBinding.root)
        } else {
            super.setContentView(view)
        }
        // Bar styling is applied after the content view is set, on both paths.
        immersionBar()
    }

    open fun initToolBar(toolbar: Toolbar) {
        // 设置toolbar
        setSupportActionBar(toolbar)
        // remove label
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        // 设置toolbar返回图标
        toolbar.setNavigationIcon(com.obreren.commonres.R.attr.titleBar_left_icon.attrAsResId(mContext))
        // 设置点击事件 返回键退出当前页
        toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets registered back callbacks intercept the press
            // before the activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }
    }


    open fun setToolbarTitle(title: String) {
        if (hasToolbar) {
            businessLayoutBinding.toolbarTitle.text = title
        }
    }

    open fun setToolbarTitle(@StringRes strResId: Int) {
        // The positive-id check means the default titleRes of 0 leaves the toolbar title
        // untouched.
        if (hasToolbar && strResId > 0) {
            businessLayoutBinding.toolbarTitle.setText(strResId)
        }
    }

    override fun loadData() {

    }

    open fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(android.R.color.transparent)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            navigationBarColor(android.R.color.transparent)
            fullScreen(false)
        }.init()
    }

    /**
     * Draws behind the system bars. The margins push the toolbar down by the status bar height and
     * lift the content above the navigation bar, so neither is covered; the casts require the
     * wrapper's children to sit in a ConstraintLayout.
     */
    fun fullScreen() {
        ImmersionBar.with(this, false).apply {
            if (hasToolbar) {
                (businessLayoutBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin = this@BusinessActivity.statusBarHeight
                (businessLayoutBinding.contentContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = this@BusinessActivity.navigationBarHeight
            } else {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = this@BusinessActivity.navigationBarHeight
            }
            statusBarColor(android.R.color.transparent)
            fitsSystemWindows(false)
            statusBarDarkFont(true)
            transparentNavigationBar()
            fullScreen(true)
        }.init()
    }

    open fun setBackGround(@DrawableRes resId: Int) {
        if (hasToolbar) {
            businessLayoutBinding.root.setBackgroundResource(resId)
        } else {
            binding.root.setBackgroundResource(resId)
        }
    }

    private fun createLoadingDialog(): QuickPopup {
        return QuickPopupBuilder.with(this)
            .contentView(R.layout.dialog_loading)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER).outSideDismiss(false).backpressEnable(false).outSideTouchable(false).backgroundColor(Color.TRANSPARENT)
            )
            .build()
    }

    /**
     * The text is written directly each time, so calling this while the popup is showing just
     * updates the message. Clearing the show listener cancels a dismiss queued by an earlier
     * dismissLoadingDialog, so a show that follows a dismiss stays visible.
     */
    fun showLoadingDialog(msg: String?) {
        val textView = loadingDialog.contentView.findViewById<AppCompatTextView>(R.id.tvText)
        if (msg.isNullOrBlank()) {
            textView.text = com.obreren.mvi.R.string.loading.asString(this)
        } else {
            textView.text = msg
        }
        loadingDialog.setOnPopupWindowShowListener(null)
        if (!loadingDialog.isShowing) loadingDialog.showPopupWindow()
    }

    fun dismissLoadingDialog() {
        // a show still pending (the window not attached yet) is dismissed as soon as it is carried out
        loadingDialog.setOnPopupWindowShowListener { loadingDialog.dismiss() }
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }
}
