/*
 * A view model with no state or requests of its own beyond its base.
 */
package com.ry.blind.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.blind.ui.intent.JoinGroupRuleIntent

class JoinGroupRuleViewModel : MviViewModel<JoinGroupRuleIntent>()
