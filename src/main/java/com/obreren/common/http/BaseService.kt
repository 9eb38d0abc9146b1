/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Every call is a POST to a path
 * relative to the Retrofit base URL, and each result arrives as a Flow of BaseResponse wrapping
 * the payload type. Endpoints that take a body accept a raw RequestBody, so callers build and
 * encode that payload themselves.
 */
package com.obreren.common.http

import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.data.entity.RecentSessionUser
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.data.entity.VersionUpdateResult
import com.obreren.common.tencentcos.CosCredentialEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because these methods return Flow rather than Call, the Retrofit instance that creates this
 * interface must have a call adapter registered that produces Flow.
 */
interface BaseService {
    @POST("user/home_me")
    fun userBasic(): Flow<BaseResponse<UserBasic>>

    @POST("pay/order_newuser")
    fun newUserPayOrder(@Body body: RequestBody): Flow<BaseResponse<PayOrderRsp>>

    @POST("user/start_call")
    fun startCall(@Body body: RequestBody): Flow<BaseResponse<StartCallRsp>>

    @POST("uaa/access_credentials")
    fun getCosCredential(): Flow<BaseResponse<CosCredentialEntity>>

    @POST("user/banner")
    fun banner(@Body body: RequestBody): Flow<BaseResponse<List<BannerEntity>>>

    /**
     * Sent as a POST with no body, as are userBasic, getCosCredential, recentSession and
     * checkUpdate.
     */
    @POST("user/sign_in")
    fun signIn(): Flow<BaseResponse<Boolean>>

    @POST("chatup/say_hello")
    fun accost(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/client_report")
    fun clientReport(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/recent_session")
    fun recentSession(): Flow<BaseResponse<List<RecentSessionUser>>>

    @POST("user/add_remark")
    fun setRemark(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/add_blacklist")
    fun addBlacklist(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/delete_blacklist")
    fun deleteBlacklist(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/check_update")
    fun checkUpdate(): Flow<BaseResponse<VersionUpdateResult>>
}
