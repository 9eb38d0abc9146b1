/*
 * Declares an MVI view model for PreventingIntent that adds no requests or state.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.user.ui.intent.PreventingIntent

class PreventingViewModel : MviViewModel<PreventingIntent>() {

}
