/*
 * Main-screen intents: two data classes wrap a response, and two objects carry no data.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.ActiveRemindRsp
import com.obreren.common.data.entity.UserRecallData

sealed class MainIntent : BusinessIntent {

    data class ShowTopActionRemind(val actionRemind: ActiveRemindRsp) : MainIntent()
    /**
     * userRecallData is nullable, so any handler must accept a null payload.
     */
    data class ShowUserRecallActivity(val userRecallData: UserRecallData?) : MainIntent()
    object HandleTeenageMode : MainIntent()

    object SignState : MainIntent()

}
