/*
 * Base activity for chat screens, built directly on AppCompatActivity. It creates the view model
 * for the given class and collects its base intents on the main thread, mapping toast,
 * show-loading and dismiss-loading intents onto a toast or a lazily built popup. Subclass intents
 * reach a callback registered through intentCallback. onCreate assigns the view model before
 * launching the collector and calling onSubscribe. It does not call loadData.
 */
package com.ry.message.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obreren.common.base.BusinessIntent
import com.obreren.common.base.MviViewModel
import com.obreren.common.extend.asString
import com.obreren.common.tools.toastShort
import com.obreren.mvi.base.BaseIntent
import com.obreren.mvi.tools.AutoDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

abstract class MviChatActivity<VM : MviViewModel<I>, I : BusinessIntent>(private val vMCls: Class<VM>) :
    AppCompatActivity() {

    /**
     * Any access through viewModel before onCreate assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _viewModel: VM
    val viewModel: VM
        get() = _viewModel

    protected val defaultInt
        get() = viewModel.intent

    /**
     * The lifecycle binding happens on first use of this property, not at construction.
     */
    protected val autoDisposable by lazy {
        AutoDisposable().apply {
            bind(this@MviChatActivity.lifecycle)
        }
    }

    private var defaultIntentJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory requires VM to have a public no-argument constructor, and an instance
        // already retained for this activity is reused.
        _viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[vMCls]
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.baseIntent.collect {
                when (it) {
                    is BaseIntent.ShowToast -> {
                        toastShort(it.msg)
                    }
                    is BaseIntent.ShowLoadingDialog -> {
                        showLoadingDialog(it.msg)
                    }
                    BaseIntent.DismissLoadingDialog -> {
                        dismissLoadingDialog()
                    }
                    is BaseIntent.ShowRemindDialog -> {
                    }
                    else -> {

                    }
                }
            }
        }
        // Placed after the view model is assigned, so onSubscribe can use viewModel and
        // defaultInt.
        onSubscribe()
    }

    /**
     * Built on the first show or dismiss call. A dismiss before any show still builds the popup.
     */
    private val loadingDialog by lazy {
        createLoadingDialog()
    }

    private fun createLoadingDialog(): QuickPopup {
        return QuickPopupBuilder.with(this)
            .contentView(com.obreren.common.R.layout.dialog_loading)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .outSideDismiss(false)
                    .outSideTouchable(false)
                    .backgroundColor(Color.TRANSPARENT)
            ).build()
    }

    fun showLoadingDialog(msg: String?) {
        val tv = loadingDialog.contentView.findViewById<AppCompatTextView>(com.obreren.common.R.id.tvText)
        // Blank or null text falls back to the loading string resource, for example msg = " ".
        if (msg.isNullOrBlank()) {
            tv.text = asString(com.obreren.mvi.R.string.loading, this)
        } else {
            tv.text = msg
        }
        // Removes any dismiss-on-show listener left by dismissLoadingDialog so that this show
        // stays visible.
        loadingDialog.setOnPopupWindowShowListener(null)
        if (!loadingDialog.isShowing) {
            loadingDialog.showPopupWindow()
        }
    }

    internal fun dismissLoadingDialog() {
        // a show still pending (the window not attached yet) is dismissed as soon as it is carried out
        loadingDialog.setOnPopupWindowShowListener { loadingDialog.dismiss() }
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    open fun showMessage(message: String) {
        toastShort(message)
    }

    protected fun intentCallback(callBack: (I) -> Unit) {
        // Only the job from the latest call is kept in defaultIntentJob for cancellation in
        // onDestroy.
        defaultIntentJob = lifecycleScope.launch(Dispatchers.Main) {
            defaultInt.collect {
                callBack(it)
            }
        }
    }

    abstract fun loadData()

    abstract fun onSubscribe()

    override fun onDestroy() {
        super.onDestroy()
        defaultIntentJob?.cancel()
    }
}
