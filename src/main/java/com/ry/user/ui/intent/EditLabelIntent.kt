/*
 * Sealed intents for label editing: a LabelRsp list to show, or a data-free success object.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.LabelRsp

sealed class EditLabelIntent : BusinessIntent {

    data class ShowAllLabel(val labelList: List<LabelRsp>) :
        EditLabelIntent()

    object EditLabelSuccess : EditLabelIntent()
}
