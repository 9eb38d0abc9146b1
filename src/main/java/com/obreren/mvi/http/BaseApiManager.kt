/*
 * Supplies OkHttp builders with a 15 s connect timeout and 20 s read and write timeouts.
 * getRetrofit turns a builder into a Retrofit builder with kotlinx JSON and Flow call adapters,
 * and cache lazily opens a disk cache.
 */
package com.obreren.mvi.http

import com.coder.vincent.sharp_retrofit.call_adapter.flow.FlowCallAdapterFactory
import com.obreren.mvi.application.BaseApplication
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 网络请求基础配置：OkHttp、缓存、Retrofit
 */
open class BaseApiManager {

    companion object {
        /** 接口基础地址，实际请求域名由拦截器按当前域名组替换 */
        var baseUrl = "https://api.host.example/"

        /**
         * Unknown keys are skipped. Nulls or unknown enum values for fields that have defaults
         * fall back to the default. Null properties are left out when encoding.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
        }

        /** 每次取得新的 Builder，各 ApiManager 的拦截器互不叠加 */
        val httpClient: OkHttpClient.Builder
            get() = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)

        /**
         * 10L * 1024 * 1024 is 10,485,760 bytes in the app cache dir. The first access needs the
         * BaseApplication instance.
         */
        val cache: Cache by lazy {
            Cache(File(BaseApplication.getInstance().cacheDir, "http_cache"), 10L * 1024 * 1024)
        }

        /**
         * baseUrl is read on each call, so a change only affects builders made afterwards. The
         * client is built here, so interceptors must be added before this call.
         */
        fun getRetrofit(client: OkHttpClient.Builder): Retrofit.Builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
    }
}
