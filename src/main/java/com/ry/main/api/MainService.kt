/*
 * Declares the main module's HTTP endpoints as a Retrofit interface built on BaseService. Every
 * call is a POST, and each reply arrives as a BaseResponse wrapped in a kotlinx Flow. Calls that
 * send data take a ready-made okhttp RequestBody, so the caller builds and encodes the payload.
 */
package com.ry.main.api

import com.obreren.common.data.entity.ActiveRemindRsp
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.GoldBalanceRsp
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.http.BaseService
import com.ry.main.data.AppConfigRsp
import com.ry.main.data.EnterAppRsp
import com.ry.main.data.FriendsData
import com.ry.main.data.Headline
import com.ry.main.data.PneumaticRsp
import com.ry.main.data.QueryGirlQuickAccost
import com.ry.main.data.ShareInfoRsp
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MainService: BaseService {

    /**
     * 绑定邀请
     */
    @POST("user/bind_invite")
    fun bindInvite(@Body data: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * The payload is nullable, so a successful response may still hold no FriendsData, and callers
     * must handle null.
     */
    @POST("user/friends/data")
    fun getFriendsData(): Flow<BaseResponse<FriendsData?>>

    /**
     * 面对面放招呼列表查询
     */
    @POST("user/query_chatup_man")
    fun queryGirlQuickAccost(): Flow<BaseResponse<QueryGirlQuickAccost>>

    /**
     * The batch greeting returns only a Boolean flag for the whole batch, not a result for each
     * recipient.
     */
    @POST("chatup/quick_say_hello_batch")
    fun girlQuickAccost(@Body data: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 用户查询
     */
    @POST("user/search")
    fun searchUser(@Body data: RequestBody): Flow<BaseResponse<UserBasic>>

    /**
     * This returns the AppConfigRsp app configuration, despite the endpoint name "open".
     */
    @POST("user/open")
    fun appConfig(): Flow<BaseResponse<AppConfigRsp>>

    @POST("user/toutiao/list")
    fun getHeadlines(): Flow<BaseResponse<List<Headline>>>

    /**
     * 活动弹窗
     */
    @POST("user/activity/complete")
    fun activityRemind(): Flow<BaseResponse<ActiveRemindRsp>>

    /**
     * 金币余额
     */
    @POST("wallet/golds_balance")
    fun goldBalance(): Flow<BaseResponse<GoldBalanceRsp>>

    /**
     * 邀请信息
     */
    @POST("user/invite_info")
    fun shareInfo(): Flow<BaseResponse<ShareInfoRsp>>

    /**
     * The city value goes in an HTTP header, not in the body, and is sent with the request body.
     */
    @POST("user/enter_app")
    fun enterApp(@Header("city")city:String,@Body data: RequestBody): Flow<BaseResponse<EnterAppRsp>>

    /**
     * This sends an empty POST with no parameters, and the reply is only a Boolean.
     */
    @POST("user/start_app")
    fun startApp( ): Flow<BaseResponse<Boolean>>

    /**
     * 人气tab内容
     */
    @POST("user/pneumatic/list")
    fun getPneumaticList(): Flow<BaseResponse<List<PneumaticRsp>>>
}
