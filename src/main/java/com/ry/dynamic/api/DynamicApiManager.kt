/*
 * Builds a DynamicService once from BaseApiManager's Retrofit builder and the inherited
 * httpClient, and shares it through a single manager instance.
 */
package com.ry.dynamic.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager

class DynamicApiManager : RepositoryManager() {
    val apiService: DynamicService by lazy {
        val builder = BaseApiManager.getRetrofit(httpClient)
        builder.build().create(DynamicService::class.java)
    }

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first readers get the same manager.
         */
        val instance: DynamicApiManager by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DynamicApiManager()
        }
    }
}

val dynamicService: DynamicService
    get() = DynamicApiManager.instance.apiService
