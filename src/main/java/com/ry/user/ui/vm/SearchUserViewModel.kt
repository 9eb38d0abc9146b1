/*
 * Runs a paged user search by keyword and turns each reply into SearchIntent events. Completion
 * always emits FinishRefresh and adds ShowError on failure. A successful reply either shows the
 * empty state or passes its list on.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.toRequestBody
import com.ry.user.api.SearchUserPost
import com.ry.user.api.getUserService
import com.ry.user.data.SearchUserRsp
import com.ry.user.ui.intent.SearchIntent
import kotlinx.coroutines.flow.Flow

class SearchUserViewModel :MviViewModel<SearchIntent>() {

    /**
     * Callers set page and searchKeyword before each call. Nothing in this class advances the
     * page.
     */
    var page = 1
    var searchKeyword :String = ""
    private val size = 20

    fun searchUserByKeyword(){
        val seachWords = SearchUserPost(searchKeyword,page,size)
        coroutine(getUserService().searchUser(seachWords.toRequestBody()))
    }

    private fun coroutine(flow: Flow<BaseResponse<List<SearchUserRsp>>>) {
        flow.httpCoroutine(showLoading = false, onComplete = {code,msg ->
            _intent.emitCoroutine(SearchIntent.FinishRefresh)
            if(!code){
                _intent.emitCoroutine(SearchIntent.ShowError(msg))
            }
        }, onSuccess = {
            if(page ==1 && it.data.isEmpty()){
                // Only an empty page 1 counts as no results. For example, page 3 returning [] goes
                // to SearchUser with false, meaning no more data.
                _intent.emitCoroutine(SearchIntent.ShowEmpty)
            }else{
                _intent.emitCoroutine(SearchIntent.SearchUser(it.data.isNotEmpty(),it.data))
            }
        })
    }
}
