/*
 * Holds one process-wide manager whose MainService proxy is built lazily from the shared Retrofit
 * setup.
 */
package com.ry.main.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager
import kotlin.LazyThreadSafetyMode

class MainApiManager : RepositoryManager() {
    /**
     * Built on first access from the inherited httpClient, then reused for every later call.
     */
    val apiService: MainService by lazy {
        BaseApiManager.getRetrofit(httpClient).build().create(MainService::class.java)
    }

    companion object {
        val instance: MainApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MainApiManager() }
    }
}
