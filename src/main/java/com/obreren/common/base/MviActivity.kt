/*
 * Gives MVI screens a shared base: initData first builds the ViewModel, then launches a collector
 * that turns each shared BaseIntent (toast, loading dialog, remind dialog) into a UI call, and
 * last calls onSubscribe. Subclasses may call intentCallback to collect the screen's own intent
 * flow, and onDestroy cancels that collector. Everything that reads viewModel depends on initData
 * having run first.
 */
package com.obreren.common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obreren.common.data.HttpCode
import com.obreren.common.dialog.UnmaintainedRemindPopup
import com.obreren.common.tools.toastShort
import com.obreren.mvi.base.BaseIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Base activity that creates its [MviViewModel] and collects the
 * ViewModel's intents to update the UI.
 */
abstract class MviActivity<VB : ViewBinding, VM : MviViewModel<I>, I : BusinessIntent>(
    private val vMCls: Class<VM>,
    override val titleRes : Int = 0,
    override val hasToolbar: Boolean = true,
): BusinessActivity<VB>(titleRes, hasToolbar) {
    // The ViewModel associated with this View
    private lateinit var _viewModel: VM
    /**
     * Reading this before initData throws UninitializedPropertyAccessException, because the
     * backing field is lateinit.
     */
    val viewModel: VM
        get() = _viewModel
    // The intent to be processed in the ViewModel
    protected val defaultInt: SharedFlow<I>
        get() = viewModel.intent
    // Job collecting the default intents, cancelled in onDestroy
    private var defaultIntentJob: Job? = null

    override fun initData(savedInstanceState: Bundle?) {
        // NewInstanceFactory builds vMCls through its no-argument constructor, and the provider
        // returns the instance already held in this activity's ViewModelStore if one exists.
        _viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(vMCls)
        // 执行业务时Ui层的反馈
        lifecycleScope.launch(Dispatchers.Main) {
            // This job is not kept, so only lifecycleScope cancellation at destruction ends it.
            viewModel.baseIntent.collect { intent ->
                when (intent) {
                    is BaseIntent.ShowToast -> {
                        toastShort(intent.msg)
                    }
                    is BaseIntent.ShowLoadingDialog -> {
                        showLoadingDialog(intent.msg)
                    }
                    BaseIntent.DismissLoadingDialog -> {
                        dismissLoadingDialog()
                    }
                    is BaseIntent.ShowRemindDialog -> {
                        showRemindDialog(intent.code)
                    }
                }
            }
        }
        // 订阅数据
        onSubscribe()
    }

    /**
     * Only the UNMAINTAINED code opens a popup; any other code is ignored.
     */
    private fun showRemindDialog(code: Int) {
        when(code){
            HttpCode.UNMAINTAINED.code -> {
               showUnmaintainedRemindPopup()
            }
        }
    }

    private fun showUnmaintainedRemindPopup() {
        UnmaintainedRemindPopup(this@MviActivity).showPopupWindow()
    }

    /**
     * 订阅数据
     */
    abstract fun onSubscribe()

    open fun showMessage(message: String) {
        toastShort(message)
    }

    /**
     * 默认的事件接收处理
     */
    protected fun intentCallback(callBack: (I) -> Unit) {
        // Call only after initData, since defaultInt reads viewModel.
        defaultIntentJob = lifecycleScope.launch(Dispatchers.Main) {
            defaultInt.collect {
                callBack(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        defaultIntentJob?.cancel()
    }
}
