/*
 * Builds one SettingService lazily through Retrofit, using the inherited httpClient. The instance
 * field is a synchronized lazy singleton.
 */
package com.ry.setting.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager

class SettingApiManager: RepositoryManager() {
    val apiService: SettingService by lazy {
        BaseApiManager.getRetrofit(httpClient)
            .build()
            .create(SettingService::class.java)
    }

    companion object {
        val instance: SettingApiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
             SettingApiManager()
        }
    }
}
