/*
 * Sets up the application and keeps a static reference to it. The reference is filled in
 * attachBaseContext, before any init step runs, so code such as Constant can reach the context
 * early. init then sets up the router, the default state-layout views and the pull-to-refresh
 * header and footer. Subclasses can add consent-dependent setup by overriding
 * privacyComplianceInt.
 */
package com.obreren.common

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.extend.asColor
import com.obreren.mvi.application.BaseApplication
import com.drake.statelayout.StateConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BusinessApplication : BaseApplication() {

    companion object {
        @get:JvmName("instance")
        lateinit var instance: BusinessApplication
            private set

        /**
         * Reads a lateinit field, so any call before attachBaseContext throws
         * UninitializedPropertyAccessException.
         */
        fun getInstance(): BusinessApplication {
            return instance
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set right after the base context is attached, so it is ready before init and before any
        // content provider or component starts.
        instance = this
    }


    override fun init() {
        super.init()
        initARouter()
        initStateView()
        initSmartRefresh()
    }

    private fun initARouter() {
        // Debug mode is switched on before ARouter.init, in every build type, since this code
        // checks for none.
        ARouter.openDebug()
        ARouter.init(this)
    }

    private fun initStateView(){
        StateConfig.emptyLayout = R.layout.common_state_empty_view
        StateConfig.errorLayout = R.layout.common_state_error_view
        StateConfig.loadingLayout = R.layout.common_state_loading_view
        // Clicking either retry button in the empty or error layout triggers the state layout's
        // retry.
        StateConfig.setRetryIds(R.id.state_empty_view_retry_btn,R.id.state_error_view_retry_btn)
    }

    private fun initSmartRefresh(){
        // Used by every SmartRefreshLayout that has no header of its own; the layout is tinted
        // with the primary color and gets a MaterialHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColors(asColor(com.obreren.commonres.R.color.colorPrimary,context))
            MaterialHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            layout.setPrimaryColors(asColor(com.obreren.commonres.R.color.colorPrimary,context))
            ClassicsFooter(context)
        }
    }

    /**
     * Empty by default; subclasses override it for work that has to wait for privacy consent.
     */
    open fun privacyComplianceInt(){
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }
}
