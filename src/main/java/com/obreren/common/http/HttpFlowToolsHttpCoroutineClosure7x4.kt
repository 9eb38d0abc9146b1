/*
 * Collects each BaseResponse from a flow, calls onFail or onSuccess based on the response code and
 * on whether originData is present, and then calls onComplete. An unauthorized code also triggers
 * logout. A toast of the server message appears only when both the response and this collector
 * allow tips.
 */
package com.obreren.common.http

import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.extend.asString
import com.obreren.common.logout
import com.obreren.common.tools.toastShort
import com.obreren.mvi.R
import kotlinx.coroutines.flow.FlowCollector

internal class HttpFlowToolsHttpCoroutineClosure7x4<T>(
    private val onFail: (BaseResponse<T>) -> Unit,
    private val onComplete: (isSuccess:Boolean,message: String) -> Unit,
    private val onSuccess: (BaseResponse<T>) -> Unit,
    private val showErrorMsg:Boolean
) : FlowCollector<BaseResponse<T>> {

    override suspend fun emit(response: BaseResponse<T>) {
        //不需要展示接口返回的提示时，使用通用的错误提示
        val message = if(response.showTips) response.message else asString(R.string.common_page_error_tips)
        // A success code with null originData still goes to onFail, yet onComplete receives true;
        // only a non-success code passes false.
        if(response.code == HttpCode.SUCCEED.code){
            //判断接口是否返回data字段，没有，固定当成失败的类型实现，有就当成成功的类型处理
            if (response.originData == null){
                onFail(response)
                onComplete(true,message)
            }else{
                onSuccess(response)
                onComplete(true,message)
            }
        }else{
            onFail(response)
            onComplete(false,message)
            // logout runs after both callbacks have received the response.
            if(response.code == HttpCode.UNAUTH.code){
                logout()
            }
        }

        //需要提示且允许显示错误信息时，提示接口返回的信息
        if (response.showTips && showErrorMsg){
            toastShort(response.message)
        }
    }

}
