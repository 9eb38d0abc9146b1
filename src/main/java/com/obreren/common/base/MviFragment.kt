/*
 * Base fragment that creates its view model in initData, collects the view model's base intents on
 * the main dispatcher and turns each one into a toast, a loading dialog change or a remind popup.
 * After that it calls the subclass's onSubscribe. Subclasses can call intentCallback to receive
 * their own intent type, and that collection is cancelled in onDestroyView.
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
 * <pre>
 *     desc   : Fragment基类，负责订阅基础意图，适合加载中，错误等公共UI渲染(基础意图)
 * </pre>
 */
abstract class MviFragment<VB : ViewBinding, VM : MviViewModel<I>, I : BusinessIntent>(private val vMCls: Class<VM>) : BusinessFragment<VB>() {

    /**
     * Reading viewModel before initData has run throws, because this stays unassigned until then.
     */
    private lateinit var _viewModel: VM

    val viewModel: VM get() = _viewModel

    protected val defaultInt: SharedFlow<I> get() = viewModel.intent

    private var defaultIntentJob: Job? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The provider uses this fragment's ViewModelStore, so the same instance is returned
        // across configuration changes; NewInstanceFactory needs VM to have a no-argument
        // constructor.
        _viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(vMCls)
        // This collection is tied to the fragment's lifecycleScope, not the view's, so
        // onDestroyView does not stop it.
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
                        showRemindDialog(it.code)
                    }
                }
            }
        }
        // Runs after the view model is assigned, so subclasses can use viewModel inside
        // onSubscribe.
        onSubscribe()
    }

    /**
     * 展示提醒 Dialog
     */
    internal fun showRemindDialog(code: Int) {
        // Only the UNMAINTAINED code shows a popup; any other code is ignored.
        when (code) {
            HttpCode.UNMAINTAINED.code -> {
                showUnmaintainedRemindPopup()
            }
            else -> {

            }
        }
    }

    /**
     * 显示 服务未运营 提醒
     */
    private fun showUnmaintainedRemindPopup() {
        UnmaintainedRemindPopup(requireContext()).showPopupWindow()
    }

    protected fun intentCallback(callBack: (I) -> Unit) {
        // The job is kept so onDestroyView can cancel this collection when the view goes away.
        defaultIntentJob = lifecycleScope.launch(Dispatchers.Main) {
            defaultInt.collect {
                callBack(it)
            }
        }
    }

    abstract fun onSubscribe()

    open fun showMessage(message: String) {
        toastShort(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        defaultIntentJob?.cancel()
    }
}
