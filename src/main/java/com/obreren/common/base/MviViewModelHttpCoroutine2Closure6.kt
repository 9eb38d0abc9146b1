/*
 * Collects one HTTP response flow and routes each BaseResponse to the caller's callbacks. The
 * source flow runs on IO. A thrown exception goes to onError, then to onComplete(false, handled
 * message), with an optional error toast. Each collected response picks onSuccess or onFail from
 * its code and originData. onComplete then runs, and a tip toast may follow.
 */
package com.obreren.common.base

import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.extend.asString
import com.obreren.common.http.error.ExceptionHandle
import com.obreren.common.logout
import com.obreren.common.tools.toastError
import com.obreren.common.tools.toastShort
import com.obreren.mvi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * 不显示 Loading 的 HTTP 请求协程执行器，onStart 切回主线程调用。
 */
internal class MviViewModelHttpCoroutine2Closure6<T>(
    private val flow: Flow<BaseResponse<T>>,
    private val onStart: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onComplete: (Boolean, String) -> Unit,
    private val showErrorMsg: Boolean,
    private val onFail: (BaseResponse<T>) -> Unit,
    private val onSuccess: (BaseResponse<T>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowOn(Dispatchers.IO).onStart {
            withContext(Dispatchers.Main) {
                onStart.invoke()
            }
        }.catch {
            // onError runs before onComplete, so the raw Throwable is seen first; onComplete gets
            // the text from ExceptionHandle.
            onError.invoke(it)
            onComplete.invoke(false, ExceptionHandle.handleExceptions(it).msgAndCode)
            if (showErrorMsg) it.toastError()
        }.collect {
            // If neither the response allows tips nor the caller shows errors, onComplete gets the
            // generic page-error string instead of the server message.
            val message = if (!it.showTips && !showErrorMsg) {
                asString(R.string.common_page_error_tips)
            } else {
                it.message
            }
            if (it.code == HttpCode.SUCCEED.code) {
                // A success code with null originData still goes to onFail, yet onComplete reports
                // true.
                if (it.originData == null) {
                    onFail.invoke(it)
                    onComplete.invoke(true, message)
                } else {
                    onSuccess.invoke(it)
                    onComplete.invoke(true, message)
                }
            } else {
                onFail.invoke(it)
                onComplete.invoke(false, message)
                // An unauthorized code also calls logout, after onFail and onComplete.
                if (it.code == HttpCode.UNAUTH.code) {
                    logout()
                }
            }
            // Toasts only when both flags are true; for example, showTips true with showErrorMsg
            // false shows nothing.
            if (it.showTips && showErrorMsg) it.message.toastShort()
        }
    }

}
