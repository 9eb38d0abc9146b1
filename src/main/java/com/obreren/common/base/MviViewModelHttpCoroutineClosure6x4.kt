/*
 * Collector for each BaseResponse: it picks a message, calls onSuccess or onFail and then
 * onComplete, reacts to two failure codes, and may toast the server message.
 */
package com.obreren.common.base

import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.extend.asString
import com.obreren.common.logout
import com.obreren.common.tools.toastShort
import com.obreren.mvi.R
import com.obreren.mvi.base.BaseIntent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理接收的响应数据
 */
internal class MviViewModelHttpCoroutineClosure6x4<T>(
    private val onFail: (BaseResponse<T>) -> Unit,
    private val onComplete: (Boolean, String) -> Unit,
    private val onSuccess: (BaseResponse<T>) -> Unit,

    private val viewModel: MviViewModel<*>,
    // 在请求过程出现错误时是否显示toast信息
    private val showErrorMsg: Boolean
) : FlowCollector<BaseResponse<T>> {
    override suspend fun emit(response: BaseResponse<T>) {
        // The server message is used only when showTips is set; otherwise onComplete gets the
        // generic error tips string, even on success.
        val msg = if (response.showTips) response.message else asString(R.string.common_page_error_tips)

        if (response.code == HttpCode.SUCCEED.code) {
            // A success code with null originData still reports completion as true but goes to
            // onFail, so onSuccess only runs when originData is non-null.
            if (response.originData == null) {
                //没有originData时回调onFail
                onFail(response)
                onComplete(true, msg)
            } else {
                // 请求成功回调
                onSuccess(response)
                // 请求结束回调
                onComplete(true, msg)
            }
        } else {
            // 请求失败回调
            onFail(response)
            // 请求结束回调
            onComplete(false, msg)
            // 未授权则登出
            if (response.code == HttpCode.UNAUTH.code) {
                // Logout runs after onFail and onComplete have already been called.
                logout()
            } else if (response.code == HttpCode.UNMAINTAINED.code) {
                // UNMAINTAINED emits ShowRemindDialog with the code; every other failure code gets
                // only the callbacks.
                viewModel.emitCoroutine(
                    viewModel._baseIntent,
                    BaseIntent.ShowRemindDialog(response.code)
                )
            }
        }
        // 这几个错误码不弹出提示
        if (response.showTips && showErrorMsg && response.code != 1312 && response.code != 1313 && response.code != 1316) {
            // This toast can also fire on success: it needs showTips and showErrorMsg to be true
            // and the code to be none of 1312, 1313 or 1316.
            toastShort(response.message)
        }
    }
}
