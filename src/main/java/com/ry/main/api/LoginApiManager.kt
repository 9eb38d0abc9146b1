/*
 * Holds one process-wide manager that lazily builds the LoginService Retrofit proxy from the
 * inherited httpClient.
 */
package com.ry.main.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager

class LoginApiManager : RepositoryManager() {
    companion object {
        val instance: LoginApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginApiManager()
        }
    }

    /**
     * Built once per manager on first access, then reused by every caller.
     */
    val apiService: LoginService by lazy {
        BaseApiManager.getRetrofit(httpClient).build()
            .create(LoginService::class.java)
    }
}
