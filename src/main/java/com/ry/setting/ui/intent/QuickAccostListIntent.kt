/*
 * Defines the closed set of results a quick-accost list view can receive. Because the class is
 * sealed, a `when` over it can cover every case without an else branch.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.setting.data.QuickAccostListRsp

sealed class QuickAccostListIntent : BusinessIntent {
    /**
     * As an object it carries no payload, so one shared instance serves every send.
     */
    object ShowEmpty : QuickAccostListIntent()

    object FinishRefresh : QuickAccostListIntent()

    /**
     * Unlike the object cases, this one carries data, and two instances are equal when their msg
     * matches.
     */
    data class ShowError(val msg: String) : QuickAccostListIntent()

    //刷新默认寒暄词成功
    data class AddQuickAccost(val data: QuickAccostListRsp):QuickAccostListIntent()
    //刷新列表
    data class AddQuickAccostList(val hasMore:Boolean,val dataSource:MutableList<QuickAccostListRsp>):QuickAccostListIntent()

    //删除寒暄语成功
    data class DeleteQuickAccost(val data: QuickAccostListRsp, val position:Int):QuickAccostListIntent()
    data class ShowAuthFailedRemind(val type:Int,val message:String):QuickAccostListIntent()
}
