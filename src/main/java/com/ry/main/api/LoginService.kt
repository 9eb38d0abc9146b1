/*
 * Declares the Retrofit endpoints for login, verification codes, profile completion, nickname
 * generation and password change, all as POST calls whose results come back as a Flow of
 * BaseResponse. Callers pass each method an already-built RequestBody, so encoding the payload is
 * up to them. The four login calls share one set of six device-trait headers, which Retrofit sends
 * as the strings true or false. randomNickname is the only call that posts with no body at all.
 */
package com.ry.main.api

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.http.BaseService
import com.ry.main.data.RandomNicknameRsp
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService : BaseService {
    /**
     * Every login variant takes the same six device flags in the same order; only the path and the
     * body differ between them.
     */
    @POST("uaa/one_click_login")
    fun loginByOneKey(
        @Header("hasSystemEmulator") hasSystemEmulator: Boolean,
        @Header("hasDeviceEmulator") hasDeviceEmulator: Boolean,
        @Header("isIntelOrAmdCpu") isIntelOrAmdCpu: Boolean,
        @Header("hasLightSensor") hasLightSensor: Boolean,
        @Header("hasProximitySensor") hasProximitySensor: Boolean,
        @Header("hasSetCounterSensor") hasSetCounterSensor: Boolean,
        @Body rspSMS: RequestBody
    ): Flow<BaseResponse<UserBasic>>

    /**
     * Carries no device headers, unlike the login calls, and returns GetSMSResponse rather than
     * UserBasic.
     */
    @POST("uaa/gen_verification_code")
    fun getSMSCode(@Body get: RequestBody): Flow<BaseResponse<GetSMSResponse>>

    @POST("uaa/login_with_verification_code")
    fun loginBySMS(
        @Header("hasSystemEmulator") hasSystemEmulator: Boolean,
        @Header("hasDeviceEmulator") hasDeviceEmulator: Boolean,
        @Header("isIntelOrAmdCpu") isIntelOrAmdCpu: Boolean,
        @Header("hasLightSensor") hasLightSensor: Boolean,
        @Header("hasProximitySensor") hasProximitySensor: Boolean,
        @Header("hasSetCounterSensor") hasSetCounterSensor: Boolean,
        @Body rspSMS: RequestBody
    ): Flow<BaseResponse<UserBasic>>


    @POST("uaa/login_with_password")
    fun loginByPassword(
        @Header("hasSystemEmulator") hasSystemEmulator: Boolean,
        @Header("hasDeviceEmulator") hasDeviceEmulator: Boolean,
        @Header("isIntelOrAmdCpu") isIntelOrAmdCpu: Boolean,
        @Header("hasLightSensor") hasLightSensor: Boolean,
        @Header("hasProximitySensor") hasProximitySensor: Boolean,
        @Header("hasSetCounterSensor") hasSetCounterSensor: Boolean,
        @Body rspSMS: RequestBody
    ): Flow<BaseResponse<UserBasic>>


    @POST("uaa/login_with_wechat")
    fun loginByWechat(
        @Header("hasSystemEmulator") hasSystemEmulator: Boolean,
        @Header("hasDeviceEmulator") hasDeviceEmulator: Boolean,
        @Header("isIntelOrAmdCpu") isIntelOrAmdCpu: Boolean,
        @Header("hasLightSensor") hasLightSensor: Boolean,
        @Header("hasProximitySensor") hasProximitySensor: Boolean,
        @Header("hasSetCounterSensor") hasSetCounterSensor: Boolean,
        @Body rspSMS: RequestBody
    ): Flow<BaseResponse<UserBasic>>

    /**
     * Posts an empty request; the nickname arrives wrapped in RandomNicknameRsp.
     */
    @POST("uaa/random_nickname")
    fun randomNickname(): Flow<BaseResponse<RandomNicknameRsp>>

    /**
     * Like the login calls, yields a UserBasic rather than a flag.
     */
    @POST("uaa/refine")
    fun completeInfo(@Body get: RequestBody): Flow<BaseResponse<UserBasic>>

    /**
     * Resolves to a Boolean inside the BaseResponse rather than to user data.
     */
    @POST("user/modify_password")
    fun modifyPassword(@Body post: RequestBody): Flow<BaseResponse<Boolean>>

}
