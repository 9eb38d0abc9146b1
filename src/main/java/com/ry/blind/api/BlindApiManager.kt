/*
 * Keeps one process-wide manager whose Retrofit-backed BlindService is built lazily from the
 * inherited httpClient.
 */
package com.ry.blind.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager

class BlindApiManager : RepositoryManager() {

    companion object {
        /**
         * Synchronized lazy init creates only one manager even if threads race on first access.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BlindApiManager()
        }
    }

    val apiService: BlindService by lazy {
        BaseApiManager.getRetrofit(httpClient).build()
            .create(BlindService::class.java)
    }
}
