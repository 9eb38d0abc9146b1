/*
 * Declares the Retrofit POST endpoints for user settings: reporting, the paged blacklist, charge
 * settings, quick greeting templates, feature switches, youth mode and personalization. Every
 * method returns a Flow of BaseResponse that wraps the decoded payload. Most methods take a
 * caller-built RequestBody, which is sent unchanged as the POST body. viewChargeSetting,
 * queryQuickAccostMaxCount and queryFunctionSwitch post with no body.
 */
package com.ry.setting.api

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.BaseService
import com.ry.setting.data.BlacklistRsp
import com.ry.setting.data.ChargeSettingRsp
import com.ry.setting.data.FunctionSwitchRsp
import com.ry.setting.data.QuickAccostListRsp
import com.ry.setting.data.QuickAccostMaxCountRsp
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Instances come from SettingApiManager.apiService. The RequestBody parameters define no fields
 * here, so each caller must build a body the endpoint accepts. Calls that change settings, such as
 * chargeSetting, deleteQuickAccost and setFunctionSwitch, return a Boolean payload. addQuickAccost
 * instead returns a QuickAccostListRsp.
 */
interface SettingService: BaseService {
    @POST("user/report")
    fun report(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 分页获取黑名单
     */
    @POST("user/view_blacklist")
    fun blacklist(@Body requestBody: RequestBody): Flow<BaseResponse<List<BlacklistRsp>>>

    /**
     * 查看收费设置
     */
    @POST("user/view_charge_settings")
    fun viewChargeSetting(): Flow<BaseResponse<ChargeSettingRsp>>

    /**
     * 收费设置
     */
    @POST("user/charge_settings")
    fun chargeSetting(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 查询快捷搭讪套餐
     */
    @POST("user/query_chatup_hello")
    fun queryQuickAccost(@Body requestBody: RequestBody):  Flow<BaseResponse<List<QuickAccostListRsp>>>

    /**
     * 查询快捷搭讪最大数
     */
    @POST("user/query_chatup_count")
    fun queryQuickAccostMaxCount():  Flow<BaseResponse<QuickAccostMaxCountRsp>>
    /**
     * 添加快捷搭讪
     */
    @POST("user/add_chatup_hello")
    fun addQuickAccost(@Body requestBody: RequestBody):  Flow<BaseResponse<QuickAccostListRsp>>



    /**
     * 删除快捷搭讪
     */
    @POST("user/del_chatup_hello")
    fun deleteQuickAccost(@Body requestBody: RequestBody):  Flow<BaseResponse<Boolean>>

    /**
     * 功能开关
     */
    @POST("user/get_feature")
    fun queryFunctionSwitch():  Flow<BaseResponse<FunctionSwitchRsp>>

    /**
     * 设置功能开关
     */
    @POST("user/set_feature")
    fun setFunctionSwitch(@Body requestBody: RequestBody):  Flow<BaseResponse<Boolean>>

    /**
     * 开启青少年模式
     */
    @POST("user/open_youth_mode")
    fun openYouthMode(@Body requestBody: RequestBody):  Flow<BaseResponse<Boolean>>

    /**
     * 关闭青少年模式
     */
    @POST("user/close_youth_mode")
    fun closeYouthMode(@Body requestBody: RequestBody):  Flow<BaseResponse<Boolean>>


    /**
     * 个性化设置接口
     */
    @POST("user/personalization_settings")
    fun personalizationSet(@Body requestBody: RequestBody):  Flow<BaseResponse<Boolean>>


}
