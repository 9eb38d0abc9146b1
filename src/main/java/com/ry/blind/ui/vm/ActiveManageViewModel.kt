/*
 * Loads or deletes active-management items by posting an id, and turns each HTTP result into an
 * ActiveManageIntent on _intent for the view. Loading goes through the private coroutine helper,
 * which reports the end of the refresh, errors, the empty state or the list; deletion reports
 * success or failure with the server message.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.toRequestBody
import com.ry.blind.api.ActiveManagePost
import com.ry.blind.api.DeleteActiveManagePost
import com.ry.blind.api.blindService
import com.ry.blind.data.ActiveManageRsp
import com.ry.blind.ui.intent.ActiveManageIntent
import kotlinx.coroutines.flow.Flow

class ActiveManageViewModel : MviViewModel<ActiveManageIntent>() {

    /**
     * 获取活跃管理列表
     */
    fun loadActiveManage(id: Int) {
        coroutine(
            blindService.getActiveManage(
                ActiveManagePost(
                    id
                ).toRequestBody()
            )
        )
    }

    /**
     * 删除活跃管理项
     */
    fun deleteActiveManage(id:Int) {
        // Errors are shown by httpCoroutine and also emitted, so the view hears either outcome.
        httpCoroutine(blindService.deleteActive(DeleteActiveManagePost(id).toRequestBody()), showErrorMsg = true, onComplete = {isSuccess, msg ->
            if (!isSuccess){
                emitCoroutine(_intent, ActiveManageIntent.DeleteFail(msg))
            }else{
                emitCoroutine(_intent, ActiveManageIntent.DeleteSuccess(msg))
            }
        })
    }

    private fun coroutine(flow: Flow<BaseResponse<List<ActiveManageRsp>>>) {
        // FinishRefresh follows every completion; with showErrorMsg false, errors reach the view
        // only as ShowError.
        httpCoroutine(flow, showErrorMsg = false, onComplete = { isSuccess, error ->
            emitCoroutine(_intent, ActiveManageIntent.FinishRefresh)
            if (!isSuccess) {
                emitCoroutine(_intent, ActiveManageIntent.ShowError(error))
            }
        }) {
            if (it.data.isEmpty()) {
                emitCoroutine(_intent, ActiveManageIntent.ShowEmpty)
            } else {
                // The first argument is always true here, since an empty list took the ShowEmpty
                // path.
                emitCoroutine(_intent, ActiveManageIntent.ActiveManageList(it.data.isNotEmpty(), it.data))
            }
        }
    }
}
