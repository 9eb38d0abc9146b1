/*
 * Keeps one lazily created MessageApiManager whose MessageService proxy is built on first use.
 */
package com.ry.message.api

import com.obreren.common.http.RepositoryManager
import com.obreren.mvi.http.BaseApiManager

class MessageApiManager : RepositoryManager() {
    val apiService: MessageService by lazy {
        BaseApiManager.getRetrofit(httpClient).build().create(MessageService::class.java)
    }

    companion object {
        /**
         * Synchronized lazy initialisation gives concurrent first callers the same instance.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageApiManager()
        }
    }
}
