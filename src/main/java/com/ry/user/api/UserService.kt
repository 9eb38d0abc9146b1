/*
 * Declares the Retrofit endpoints the user module calls for registration and profile editing, for
 * social features such as follows, visitors and recommendations, for activity tasks and love
 * locks, and for the wallet: recharge packages, pay orders, balances, point exchange, withdrawals
 * and transaction flows. Every method is an HTTP POST that returns a Flow of BaseResponse wrapping
 * the decoded payload type. Callers build each RequestBody themselves, so the body format each
 * path expects lives outside this interface. A few calls send values as request headers instead,
 * and calls with no parameters post an empty body.
 */
package com.ry.user.api

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.data.entity.GoldBalanceRsp
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.http.BaseService
import com.ry.user.data.ActiveContentRsp
import com.ry.user.data.ActiveRsp
import com.ry.user.data.AddressRsp
import com.ry.user.data.BlindStatusRsp
import com.ry.user.data.DirectionalRechargePackageRsp
import com.ry.user.data.ExchangeGoldRsp
import com.ry.user.data.FirstRechargePackageRsp
import com.ry.user.data.FriendsListRsp
import com.ry.user.data.GetSMSResponse
import com.ry.user.data.GoldPackageRsp
import com.ry.user.data.IntegralBalanceRsp
import com.ry.user.data.LabelRsp
import com.ry.user.data.LogisticsRsp
import com.ry.user.data.LoveLockLevelAndContactRsp
import com.ry.user.data.ProfileProgressRsp
import com.ry.user.data.QueryAuthStateRsp
import com.ry.user.data.RechargePackageRsp
import com.ry.user.data.SearchUserRsp
import com.ry.user.data.SecureLimitRsp
import com.ry.user.data.SignInInfoRsp
import com.ry.user.data.SignInRewardInfoRsp
import com.ry.user.data.TransactionDetailRsp
import com.ry.user.data.UserProfileRsp
import com.ry.user.data.UserRsp
import com.ry.user.data.VisitorListRsp
import com.ry.user.data.WithDrawRecordRsp
import com.ry.user.data.WithdrawInfoRsp
import com.ry.user.data.WithdrawPackageRsp
import com.ry.user.data.WithdrawalAccountRsp
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. submitRealAvatar and updateAvatar
 * take the token header as an explicit argument on each call. uploadLocation and getNearUsers
 * carry province and city as headers rather than in the body. updateProfile and updateAvatar post
 * to the same user/update_profile path and decode the same ProfileProgressRsp; they differ only in
 * the extra token header, so a change to that path affects both methods.
 */
interface UserService : BaseService {
    /**
     * 注册，上传注册信息
     */
    @POST("user/update_profile")
    fun updateProfile(@Body body: RequestBody): Flow<BaseResponse<ProfileProgressRsp>>

    /**
     * 上传语音介绍
     */
    @POST("user/submit_real_voice")
    fun updateAudioIntro(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 注册，上传真实头像
     */
    @POST("user/register_submit_real_avatar")
    fun submitRealAvatar(@Header("token") token: String, @Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 注册，上传头像
     */
    @POST("user/update_profile")
    fun updateAvatar(@Header("token") token: String, @Body body: RequestBody): Flow<BaseResponse<ProfileProgressRsp>>

    /**
     * 注册，查询标签
     */
    @POST("user/query_label")
    fun queryLabel(): Flow<BaseResponse<List<LabelRsp>>>

    /**
     * 注册，邀请码填写
     */
    @POST("user/homeMe/bind_invite")
    fun bindInvite(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 注册，填写联系方式
     */
    @POST("user/invite_set_contact")
    fun invitePerfectContact(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 注册，查询个人进度
     */
    @POST("user/profile_progress")
    fun profileProgress(): Flow<BaseResponse<ProfileProgressRsp>>

    /**
     * 注册，用户上传地址
     */
    @POST("user/upload_location")
    fun uploadLocation(
        @Header("province") province: String,
        @Header("city") city: String
    ): Flow<BaseResponse<Boolean>>

    /**
     * 所有用户信息
     */
    @POST("user/profile")
    fun getUserProfile(@Body body: RequestBody): Flow<BaseResponse<UserProfileRsp>>


    /**
     * 按名称搜索用户
     */
    @POST("/user/search_name")
    fun searchUser(
        @Body body: RequestBody
    ): Flow<BaseResponse<List<SearchUserRsp>>>

    /**
     * 申请绑定
     */
    @POST("user/apply_binding")
    fun bindFriend(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 添加关注
     */
    @POST("user/follow")
    fun follow(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 取消关注
     */
    @POST("user/cancel_follow")
    fun followCancel(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 编辑相册
     */
    @POST("user/edit_albums")
    fun editAlbums(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 上传视频
     */
    @POST("user/upload_video")
    fun uploadSecureVideo(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 获取地址列表
     */
    @POST("user/activityTask/getAddressInfoList")
    fun getAddressList(@Body body: RequestBody): Flow<BaseResponse<List<AddressRsp>>>

    /**
     * 提交地址
     */
    @POST("user/activityTask/modifyAddressInfo")
    fun commitAddress(@Body body: RequestBody): Flow<BaseResponse<AddressRsp>>

    /**
     * 关注列表
     */
    @POST("user/follow_list")
    fun getFriendsList(@Body body: RequestBody): Flow<BaseResponse<List<FriendsListRsp>>>

    /**
     * 获取视频权限状态
     */
    @POST("user/upload_video_type")
    fun getVideoStatus(): Flow<BaseResponse<SecureLimitRsp>>

    /**
     * 礼物记录
     */
    @POST("user/gifts_record")
    fun getProfileGift(@Body body: RequestBody): Flow<BaseResponse<List<ChatGift>>>

    /**
     * 获取用户动态
     */
    @POST("dynamic/profile_dynamic")
    fun profileDynamic(@Body body: RequestBody): Flow<BaseResponse<List<DynamicMediaEntity>>>

    /**
     * 访客列表
     */
    @POST("user/visitors_list")
    fun getVisitorList(@Body body: RequestBody): Flow<BaseResponse<List<VisitorListRsp>>>

    /**
     * 获取附近用户
     */
    @POST("user/near_user")
    fun getNearUsers(
        @Header("province") province: String,
        @Header("city") city: String,
        @Body body: RequestBody
    ): Flow<BaseResponse<List<UserRsp>>>

    /**
     * 获取推荐用户
     */
    @POST("user/recommend_user")
    fun getRecommendUser(
        @Body body: RequestBody
    ): Flow<BaseResponse<List<UserRsp>>>

    /**
     * 金币套餐列表
     */
    @POST("pay/golds_package")
    fun goldPackage(@Body body: RequestBody): Flow<BaseResponse<List<GoldPackageRsp>>>

    /**
     * 充值套餐列表
     */
    @POST("pay/golds_package/v2")
    fun rechargePackage(@Body body: RequestBody): Flow<BaseResponse<RechargePackageRsp>>

    /**
     * 定向充值套餐列表
     */
    @POST("pay/specific_package")
    fun directionalRechargePackage(@Body body: RequestBody): Flow<BaseResponse<DirectionalRechargePackageRsp>>

    /**
     * 首冲套餐
     */
    @POST("pay/new_user_charge_package")
    fun firstRechargePackage(): Flow<BaseResponse<FirstRechargePackageRsp>>

    /**
     * 获取爱情锁等级和联系方式
     */
    @POST("user/get_love_lock")
    fun getLoveLockLevelAndContact(): Flow<BaseResponse<LoveLockLevelAndContactRsp>>

    /**
     * 更新解锁等级
     */
    @POST("user/set_love_lock/level")
    fun updateLoveLockLevel(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 更新爱情锁联系方式
     */
    @POST("user/set_love_lock/contact")
    fun updateLoveLockContact(
        @Body body: RequestBody
    ): Flow<BaseResponse<Boolean>>

    /**
     * 充值金币订单
     */
    @POST("pay/order")
    fun createPayOrder(@Body body: RequestBody): Flow<BaseResponse<PayOrderRsp>>

    /**
     * 周卡充值订单
     */
    @POST("pay/card_recharge/order")
    fun createWeeklyCardPayOrder(@Body body: RequestBody): Flow<BaseResponse<PayOrderRsp>>

    /**
     * 定向充值订单
     */
    @POST("pay/order_specific")
    fun directionalRechargeOrder(@Body body: RequestBody): Flow<BaseResponse<PayOrderRsp>>

    /**
     * 提现套餐列表
     */
    @POST("wallet/withdrawal_package")
    fun withdrawPackage(): Flow<BaseResponse<List<WithdrawPackageRsp>>>

    /**
     * 金币余额
     */
    @POST("wallet/golds_balance")
    fun goldBalance(): Flow<BaseResponse<GoldBalanceRsp>>

    /**
     * 积分余额
     */
    @POST("wallet/points_balance")
    fun integralBalance(): Flow<BaseResponse<IntegralBalanceRsp>>

    /**
     * 积分兑换金币
     */
    @POST("wallet/points_exchange_golds")
    fun exchangeGold(@Body body: RequestBody): Flow<BaseResponse<ExchangeGoldRsp>>

    /**
     * 搜索签到信息
     */
    @POST("user/search_sign_in")
    fun signInInfo(): Flow<BaseResponse<SignInInfoRsp>>

    /**
     * 搜索签到奖励信息
     */
    @POST("user/search_sign_in_info")
    fun signInListInfo(): Flow<BaseResponse<SignInRewardInfoRsp>>

    /**
     * 新增提现账号
     */
    @POST("wallet/add_withdrawal_account")
    fun addWithdrawAccount(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 修改提现账号
     */
    @POST("wallet/change_withdrawal_account")
    fun changeWithdrawAccount(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 所有提现账号
     */
    @POST("wallet/all_withdrawal_account")
    fun allWithdrawalAccount(): Flow<BaseResponse<List<WithdrawalAccountRsp>>>

    /**
     * 确认实名信息
     */
    @POST("wallet/withdrawal_info_confirm")
    fun withdrawRealNameInfoConfirm(): Flow<BaseResponse<WithdrawInfoRsp>>

    /**
     * 提现申请
     */
    @POST("wallet/submit_withdrawal_apply")
    fun withdrawApply(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 金币流水
     */
    @POST("wallet/golds_flow")
    fun getGoldDetail(@Body body: RequestBody): Flow<BaseResponse<List<TransactionDetailRsp>>>

    /**
     * 积分流水
     */
    @POST("wallet/points_flow")
    fun getIntegralDetail(@Body body: RequestBody): Flow<BaseResponse<List<TransactionDetailRsp>>>

    /**
     * 提现记录
     */
    @POST("wallet/getWithdrawalRecordList")
    fun getWithDrawRecordList(@Body body: RequestBody): Flow<BaseResponse<List<WithDrawRecordRsp>>>

    /**
     * 获取活动内容
     */
    @POST("user/activityTask/getActivityTaskContent")
    fun getActivityContent(): Flow<BaseResponse<ActiveContentRsp>>

    /**
     * Adds labels to the user's profile from a caller-built body. The reply is only a Boolean
     * inside BaseResponse, so the stored labels have to be read again through another call to be
     * shown.
     */
    @POST("user/add_user_label")
    fun addLabel(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * Despite the method name, the path reads the matchmaker application record looked up by user
     * id, and the reply is decoded into BlindStatusRsp. Whatever identifies the user goes in the
     * caller-built body.
     */
    @POST("user/matchmaker/getApplyInfoByUserId")
    fun getBlindStatus(@Body body: RequestBody): Flow<BaseResponse<BlindStatusRsp>>

    /**
     * Lists activity tasks under the same user/activityTask prefix as getActivityContent,
     * getAddressList and commitAddress. The reply is a list of ActiveRsp.
     */
    @POST("user/activityTask/getActivityTaskList")
    fun getActivityList(@Body body: RequestBody): Flow<BaseResponse<List<ActiveRsp>>>

    /**
     * Fetches task records under the activityTask prefix, but each entry decodes as LogisticsRsp,
     * so a change to the record shape has to be made in that type.
     */
    @POST("user/activityTask/getActivityTaskRecordList")
    fun getRecordList(@Body body: RequestBody): Flow<BaseResponse<List<LogisticsRsp>>>

    /**
     * Posts to the activityTask receive path. The server answers only with a Boolean, so any
     * changed record has to be reloaded, for example with getRecordList.
     */
    @POST("user/activityTask/receive")
    fun getGift(@Body body: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * Asks the server to generate a verification code for the contact described in the body. The
     * reply decodes as GetSMSResponse, not as the Boolean that most submit calls here return.
     */
    @POST("user/gen_contact_verification_code")
    fun getSMSCode(@Body body: RequestBody): Flow<BaseResponse<GetSMSResponse>>

    /**
     * Takes no arguments, so Retrofit posts an empty body. The reply decodes as QueryAuthStateRsp,
     * which is a separate type from the WithdrawInfoRsp returned by withdrawRealNameInfoConfirm.
     */
    @POST("user/real_name_auth_state")
    fun queryAuthState(): Flow<BaseResponse<QueryAuthStateRsp>>

}
