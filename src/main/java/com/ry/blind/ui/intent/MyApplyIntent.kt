/*
 * Sealed results for the my-apply list, with the same cases as JoinCheckIntent.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.blind.data.MyApplyRsp

sealed class MyApplyIntent : BusinessIntent {

    data class ShowError(val msg:String) : MyApplyIntent()

    object ShowEmpty : MyApplyIntent()

    /**
     * hasMore tells whether another page may follow.
     */
    data class MyApplyList(val hasMore: Boolean, val myApplyList: List<MyApplyRsp>): MyApplyIntent()

    object FinishRefresh : MyApplyIntent()

}
