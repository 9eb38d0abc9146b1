package com.ry.main.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.main.api.getMainService
import com.ry.main.ui.intent.MainPneumaticIntent

class MainPneumaticViewModel : MviViewModel<MainPneumaticIntent>() {

    fun getPneumaticList() {
        httpCoroutine2(getMainService().getPneumaticList(), false) {
            emitCoroutine(_intent, MainPneumaticIntent.PneumaticData(it.data))
        }
    }
}
