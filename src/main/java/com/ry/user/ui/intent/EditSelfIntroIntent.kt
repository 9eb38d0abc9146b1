/*
 * Sealed intents for self-intro editing: a data-free submit success, or an image path.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class EditSelfIntroIntent : BusinessIntent {

    object SubmitSuccess : EditSelfIntroIntent()

    data class ShowImage(val imgPath: String) : EditSelfIntroIntent()
}
