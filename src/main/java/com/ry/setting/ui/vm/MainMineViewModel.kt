/*
 * Declares a view model for MainMineIntent with no members of its own.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.setting.ui.intent.MainMineIntent

class MainMineViewModel : MviViewModel<MainMineIntent>() {

}
