/*
 * Rebuilds each outgoing request with fixed version headers, device and location headers, and a
 * token when auto-login is on. When MMKVDevice.isRelease is true, it also points the request at
 * the current service host. Device values come from MMKVDevice and user values from MMKVUser. Each
 * optional header is added only when its value is non-empty. The host is read from
 * BackupHostUtils.instance.onUseHostGroup on every request, so switching host groups there
 * redirects later requests without rebuilding the client.
 */
package com.obreren.common.http

import android.os.Build
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.backup.BackupHostUtils
import com.obreren.common.tools.DeviceTool
import com.obreren.mvi.application.BaseApplication
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * App Header http拦截器
 */
class HttpHeadersInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val system = "android"
        val model = Build.MODEL

        val oaid = MMKVDevice.OAID
        val imei = MMKVDevice.IMEI
        val umId = MMKVDevice.UMId
        val smId = MMKVDevice.SMId
        val ua1 = MMKVDevice.userAgent
        val ua2 = MMKVDevice.defaultUserAgent
        val androidId = MMKVDevice.androidId
        val channel = DeviceTool.getAppMetaData(BaseApplication.instance)
        //设备缓存的经纬度
        val longitude = MMKVDevice.longitude
        val latitude = MMKVDevice.latitude

        // Passing the original method and body keeps them unchanged, so only headers and possibly
        // the URL differ. addHeader appends rather than replaces, so a request that already
        // carries one of these names ends up with two values.
        val headBuilder = oldRequest.newBuilder()
            .method(oldRequest.method(), oldRequest.body())
            .addHeader("versionName", "1.0.1")
            .addHeader("versionCode", "1")
            .addHeader("system", system)
            .addHeader("mobileModel", model)
            .addHeader("applicationId", BaseApplication.instance.packageName)

        if (channel.isNotEmpty()) {
            headBuilder.addHeader("channel", channel)
        }
        // Coordinates go as a pair: device values are used only when both are non-empty, otherwise
        // the user's stored pair is sent without any emptiness check.
        if (longitude.isNotEmpty() && latitude.isNotEmpty()) {
            headBuilder.addHeader("longitude", longitude).addHeader("latitude", latitude)
        } else {
            //设备没有经纬度时，使用用户信息中的经纬度
            headBuilder.addHeader("longitude", MMKVUser.longitude).addHeader("latitude", MMKVUser.latitude)
        }
        if (androidId.isNotEmpty()) {
            headBuilder.addHeader("androidId", androidId)
        }
        if (ua1.isNotEmpty()) {
            headBuilder.addHeader("ua", ua1)
        }
        if (ua2.isNotEmpty()) {
            headBuilder.addHeader("ua2", ua2)
        }
        if (oaid.isNotEmpty()) {
            headBuilder.addHeader("oaid", oaid)
        }
        if (imei.isNotEmpty()) {
            headBuilder.addHeader("imei", imei)
        }
        if (smId.isNotEmpty()) {
            headBuilder.addHeader("smId", smId)
        }
        if (umId.isNotEmpty()) {
            headBuilder.addHeader("umId", umId)
        }
        //如果自动登录的话存在token信息
        if(MMKVUser.isAutoLogin()){
            headBuilder.addHeader("token", MMKVUser.token)
        }

        // Reading onUseHostGroup may itself switch and persist the group, depending on
        // MMKVDomain.domainSwitchWay.
        val onUseHostGroup = BackupHostUtils.instance.onUseHostGroup
        if (MMKVDevice.isRelease) {
            //动态域名使用规则
            //serviceHost 为完整地址（协议+域名+端口）
            val serviceUrl = HttpUrl.get(onUseHostGroup.serviceHost)
            val requestUrl = oldRequest.url()
            // Only scheme, host and port are replaced, so path and query survive the move. When
            // host and port already match but the scheme differs, the URL is left as it is.
            if (requestUrl.host() != serviceUrl.host() || requestUrl.port() != serviceUrl.port()) {
                val httpUrl = requestUrl.newBuilder()
                httpUrl.scheme(serviceUrl.scheme()).host(serviceUrl.host()).port(serviceUrl.port())
                headBuilder.url(httpUrl.build())
            }
        }
        return chain.proceed(headBuilder.build())
    }
}
