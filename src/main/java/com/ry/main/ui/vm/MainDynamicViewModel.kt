/*
 * Adds no members; all behavior comes from MviViewModel typed with MainDynamicIntent.
 */
package com.ry.main.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.main.ui.intent.MainDynamicIntent

class MainDynamicViewModel : MviViewModel<MainDynamicIntent>()
