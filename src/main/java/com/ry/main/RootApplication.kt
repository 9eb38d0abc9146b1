/*
 * Initialises the app-wide business modules: the base setup first, then TencentCosTools,
 * CallEngine and GlobalDialogTools, in that order.
 */
package com.ry.main

import com.obreren.common.BusinessApplication
import com.obreren.common.tencentcos.TencentCosTools
import com.ry.live.CallEngine
import com.ry.message.ui.dialog.GlobalDialogTools

/**
 * 应用启动：业务模块的初始化
 */
open class RootApplication : BusinessApplication() {

    companion object {
        /**
         * Casts the base instance, so it throws ClassCastException if the running application is
         * another class.
         */
        fun getInstance(): RootApplication = BusinessApplication.getInstance() as RootApplication
    }

    override fun init() {
        super.init()
        appException { _, _ -> }
        TencentCosTools.getInstance().init(this, "YOUR_COS_BUCKET", "ap-guangzhou")
        CallEngine.getInstance().init(this, "1234567")
        GlobalDialogTools.init(this)
    }
}
