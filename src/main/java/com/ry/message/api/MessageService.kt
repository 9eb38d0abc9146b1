/*
 * Declares the Retrofit endpoints behind messaging features. These cover matching, call records,
 * intimacy and love locks, online recommendations, quick replies, gifts and backpack items,
 * heartbeat matching and video shows. Every method is a POST and returns a Flow of BaseResponse
 * wrapping its payload type. MessageApiManager builds the implementation with Retrofit's create
 * using its shared client. Request content arrives as opaque RequestBody values, so the fields
 * each endpoint expects are set by callers, not here.
 */
package com.ry.message.api

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.NewUserRechargeRsp
import com.obreren.common.http.BaseService

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Extends BaseService, so members declared there belong to this contract as well.
 */
interface MessageService : BaseService {
    @POST("user/matching")
    fun matching(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/grab_match")
    fun grabMatch(): Flow<BaseResponse<GrabMatchRsp>>

    @POST("user/start_match")
    fun startMatch(@Body body: RequestBody): Flow<BaseResponse<StartCallMatchRsp>>

    @POST("user/match_info")
    fun callMatchInfo(@Body body: RequestBody): Flow<BaseResponse<CallMatchInfoRsp>>

    /**
     * Posts to a caller-supplied relative path. With encoded = true the string is inserted
     * unescaped, so "user/example" keeps its slash and becomes the path user/example. The reply is
     * always read as a Boolean result.
     */
    @POST("{path}")
    fun common(
        @Path(value = "path", encoded = true) path: String,
        @Body requestBody: RequestBody
    ): Flow<BaseResponse<Boolean>>

    @POST("user/rtc_record")
    fun callRecordList(@Body requestBody: RequestBody): Flow<BaseResponse<List<CallRecordRsp>>>

    @POST("user/hangUp/reason")
    fun hangupReason(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/chatRule")
    fun incomeRule(): Flow<BaseResponse<IncomeRuleRsp>>

    @POST("user/loveAssist")
    fun rechargeAssist(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/relation_settings")
    fun setStealth(@Body body: RequestBody): Flow<BaseResponse<Boolean>>


    @POST("user/intimacy_list")
    fun intimacyList(@Body requestBody: RequestBody): Flow<BaseResponse<List<IntimacyUserRsp>>>

    @POST("user/intimacy/info/v2")
    fun intimacyInfo(@Body requestBody: RequestBody): Flow<BaseResponse<IntimacyInfoRsp>>

    @POST("user/intimacy/upgrade/package")
    fun intimacyUpgradeInfo(@Body requestBody: RequestBody): Flow<BaseResponse<IntimacyUpgradeRsp>>

    /**
     * Info returns LoveLockInfoRsp, while unlock and both notice endpoints below report only a
     * Boolean.
     */
    @POST("user/intimacy/love_lock/info")
    fun loveLockInfo(@Body requestBody: RequestBody): Flow<BaseResponse<LoveLockInfoRsp>>

    @POST("user/love_lock/unlock")
    fun loveLockUnlock(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/love_lock/notice/unlock")
    fun inviteUnlockLoveLock(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/love_lock/notice/complete_contact")
    fun inviteCompleteContact(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("chatup/online/notice/users")
    fun chatupOnlineUsers(): Flow<BaseResponse<List<OnlineUserRsp>>>

    @POST("chatup/online/notice")
    fun chatupOnline(): Flow<BaseResponse<Boolean>>

    @POST("user/online/recommend/list")
    fun onlineUserRecommend(): Flow<BaseResponse<List<OnlineUserRsp>>>

    /**
     * Posts to the same path as onlineUserRecommend and parses the same list type, so the two
     * methods issue identical requests.
     */
    @POST("user/online/recommend/list")
    fun useOnlineRecommend(): Flow<BaseResponse<List<OnlineUserRsp>>>

    @POST("user/user_recall_task_tips")
    fun userRecallActivity(): Flow<BaseResponse<UserRecallRsp>>

    @POST("user/enter_session")
    fun enterChat(@Body requestBody: RequestBody): Flow<BaseResponse<EnterChatRsp>>

    @POST("user/un_reply_list")
    fun noResponseList(@Body requestBody: RequestBody): Flow<BaseResponse<List<NoResponseUse>>>

    @POST("user/query_quick_reply_text")
    fun queryQuickReplyText(@Body requestBody: RequestBody): Flow<BaseResponse<List<QuickReplyInfo>>>

    /**
     * ChatGift comes from the common entity package rather than this one.
     */
    @POST("user/gift_list")
    fun getGiftList(): Flow<BaseResponse<List<ChatGift>>>

    @POST("user/backpack_list")
    fun getBackpackList(): Flow<BaseResponse<KnapsackRsp>>

    @POST("user/backpack_red_dot")
    fun knapsackRedDot(): Flow<BaseResponse<KnapsackRedDotRsp>>

    @POST("user/give_backpack_gift")
    fun sendBackpackGift(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>


    @POST("chatup/heartbeat_match/info") //心动速配 信息
    fun heartMatchInfo(): Flow<BaseResponse<HeartbeatMatchInfo>>

    /**
     * Start and stop both return HeartbeatMatchChangeRsp, so callers can read either reply the
     * same way.
     */
    @POST("chatup/heartbeat_match/start") //开始心动速配
    fun startHeartbeatMatch(): Flow<BaseResponse<HeartbeatMatchChangeRsp>>

    @POST("chatup/heartbeat_match/stop") //结束心动速配
    fun stopHeartbeatMatch(): Flow<BaseResponse<HeartbeatMatchChangeRsp>>

    @POST("user/query_match_user_task") //心动速配待抢单用户任务
    fun queryHeartMatchTask(): Flow<BaseResponse<HeartbeatMatchTaskResp>>

    @POST("user/give_assist_gift")
    fun giveAssistGift(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("chatup/send_old_user_text")
    fun friendsInteraction(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>


    @POST("chatup/say_hello_batch")
    fun quickAccost(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    @POST("user/add_no_response_group")
    fun addNoResponseGroup(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * Adding returns the created QuickReplyInfo, while deleting reports only a Boolean.
     */
    @POST("user/add_quick_reply_text")
    fun addQuickReplyText(@Body requestBody: RequestBody): Flow<BaseResponse<QuickReplyInfo>>

    @POST("user/del_quick_reply_text")
    fun deleteQuickReplyText(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * The index list yields many VideoShowRsp items, and the random endpoint yields a single item
     * of the same type.
     */
    @POST("user/video_show/index_list")
    fun videoShowList(@Body requestBody: RequestBody): Flow<BaseResponse<List<VideoShowRsp>>>

    @POST("user/video_show/random")
    fun videoShowRandom(@Body requestBody: RequestBody): Flow<BaseResponse<VideoShowRsp>>

    @POST("user/video_view")
    fun videoAssist(@Body body: RequestBody): Flow<BaseResponse<VideoAssistRsp>>

    @POST("user/video_show/like")
    fun videoShowLike(@Body body: RequestBody): Flow<BaseResponse<VideoShowLikeRsp>>

    /**
     * Its path sits under pay/ rather than user/ or chatup/, and its payload type comes from the
     * common entity package.
     */
    @POST("pay/new_user_dialog/v3")
    fun newUserRecharge(): Flow<BaseResponse<NewUserRechargeRsp>>



}
