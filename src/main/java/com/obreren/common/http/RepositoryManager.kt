/*
 * Extends BaseApiManager with a client builder that adds the header interceptor, a 401 check that
 * logs out, the base cache and a direct connection that bypasses any proxy.
 */
package com.obreren.common.http

import com.obreren.common.logout
import com.obreren.mvi.http.BaseApiManager
import java.net.Proxy
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 网络数据仓库管理类
 */
open class RepositoryManager: BaseApiManager() {

    /**
     * 添加Header信息
     */
    val httpClient: OkHttpClient.Builder by lazy {
        // apply configures the builder returned by BaseApiManager.httpClient in place and returns
        // that same builder; lazy runs this once per RepositoryManager instance.
        BaseApiManager.httpClient.apply {
            addInterceptor(HttpHeadersInterceptor()) //添加Header头部
            addInterceptor(tokenInterceptor)
            cache(BaseApiManager.cache) //添加缓存
            proxy(Proxy.NO_PROXY)
        }
    }

    /**
     * token拦截器
     */
    private val tokenInterceptor = Interceptor { chain ->
          val originRequest = chain.request()
          val proceed = chain.proceed(originRequest)
          if(proceed.code() == 401){
              //检测到登录状态无效
              logout()
          }
          proceed
      }
}
