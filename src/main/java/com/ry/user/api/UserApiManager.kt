/*
 * Provides one shared UserService: the lazily created singleton builds its Retrofit client from
 * httpClient the first time apiService is read.
 */
package com.ry.user.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager
import kotlin.LazyThreadSafetyMode

/**
 * 网络请求管理器
 */
class UserApiManager : RepositoryManager() {
    /**
     * Built once, when first read, and then reused.
     */
    val apiService: UserService by lazy {
        BaseApiManager.getRetrofit(httpClient)
            .build()
            .create(UserService::class.java)
    }

    companion object {
        /**
         * With the SYNCHRONIZED lock, threads calling at the same moment still create only one
         * manager.
         */
        val instance: UserApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserApiManager()
        }
    }
}
