/*
 * Base ViewModel whose helpers run a Flow of BaseResponse in viewModelScope and report the outcome
 * through caller callbacks. httpCoroutine hands the flow, callbacks, loading flag, loading message
 * and the view model itself to MviViewModelHttpCoroutineClosure6 as the coroutine body.
 * httpCoroutine2 passes no loading options or view model, and its default callbacks are the
 * MviViewModelHttpCoroutine2Closure objects, not empty lambdas. The Of variants take the flow as
 * an ordinary argument and forward everything to the extension versions.
 */
package com.obreren.common.base

import androidx.lifecycle.viewModelScope
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.extend.asString
import com.obreren.mvi.R
import com.obreren.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel基类
 */
open class MviViewModel<I> : BaseViewModel<I>() {
    /**
     * 结合ViewModel和Flow进行网络请求
     *
     */
    protected fun <T> Flow<BaseResponse<T>>.httpCoroutine(
        showErrorMsg: Boolean = true,
        showLoading: Boolean = true,
        loadingMsg: String = asString(R.string.loading),
        onStart: () -> Unit = {},
        onFail: (BaseResponse<T>) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: (Boolean, String) -> Unit = { _, _ -> },
        onSuccess: (BaseResponse<T>) -> Unit = {},
    ) {
        // The Job from launch is not returned, so each call starts an independent request that
        // runs until it finishes or viewModelScope is cancelled.
        viewModelScope.launch(
            block = MviViewModelHttpCoroutineClosure6(
                this@httpCoroutine,
                onStart,
                showLoading,
                this@MviViewModel,
                loadingMsg,
                onError,
                onComplete,
                showErrorMsg,
                onFail,
                onSuccess
            )
        )
    }

    /**
     * Unlike httpCoroutine, this takes no showLoading or loadingMsg and gives its block no
     * reference to the view model.
     */
    protected fun <T> Flow<BaseResponse<T>>.httpCoroutine2(
        showErrorMsg: Boolean = true,
        onStart: () -> Unit = MviViewModelHttpCoroutine2Closure,
        onFail: (BaseResponse<T>) -> Unit = MviViewModelHttpCoroutine2Closure2,
        onError: (Throwable) -> Unit = MviViewModelHttpCoroutine2Closure3,
        onComplete: (Boolean, String) -> Unit = MviViewModelHttpCoroutine2Closure4,
        onSuccess: (BaseResponse<T>) -> Unit = MviViewModelHttpCoroutine2Closure5,
    ) {
        viewModelScope.launch(
            block = MviViewModelHttpCoroutine2Closure6(
                this@httpCoroutine2,
                onStart,
                onError,
                onComplete,
                showErrorMsg,
                onFail,
                onSuccess
            )
        )
    }

    /**
     * The extension receiver compiles to a leading Flow parameter, so without this JvmName both
     * httpCoroutine overloads would have the same JVM signature.
     */
    @JvmName("httpCoroutineOf")
    protected fun <T> httpCoroutine(
        flow: Flow<BaseResponse<T>>,
        showErrorMsg: Boolean = true,
        showLoading: Boolean = true,
        loadingMsg: String = asString(R.string.loading),
        onStart: () -> Unit = {},
        onFail: (BaseResponse<T>) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: (Boolean, String) -> Unit = { _, _ -> },
        onSuccess: (BaseResponse<T>) -> Unit = {},
    ) = flow.httpCoroutine(showErrorMsg, showLoading, loadingMsg, onStart, onFail, onError, onComplete, onSuccess)

    /**
     * Renamed for the same reason: otherwise it would clash on the JVM with the extension
     * httpCoroutine2 above.
     */
    @JvmName("httpCoroutine2Of")
    protected fun <T> httpCoroutine2(
        flow: Flow<BaseResponse<T>>,
        showErrorMsg: Boolean = true,
        onStart: () -> Unit = MviViewModelHttpCoroutine2Closure,
        onFail: (BaseResponse<T>) -> Unit = MviViewModelHttpCoroutine2Closure2,
        onError: (Throwable) -> Unit = MviViewModelHttpCoroutine2Closure3,
        onComplete: (Boolean, String) -> Unit = MviViewModelHttpCoroutine2Closure4,
        onSuccess: (BaseResponse<T>) -> Unit = MviViewModelHttpCoroutine2Closure5,
    ) = flow.httpCoroutine2(showErrorMsg, onStart, onFail, onError, onComplete, onSuccess)
}
