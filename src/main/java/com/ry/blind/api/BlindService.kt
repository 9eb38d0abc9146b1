/*
 * Declares the HTTP calls for matchmaker group features: browsing and viewing groups, applying to
 * join and listing one's own applications, and reviewing join requests and their count. It also
 * covers managing created groups and their activities and submitting a matchmaker application.
 * Each call POSTs a RequestBody that the caller builds to a path under user/matchmaker/. Its
 * result arrives as a Flow that emits a BaseResponse around the payload type.
 */
package com.ry.blind.api

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.BaseService
import com.ry.blind.data.ActiveManageRsp
import com.ry.blind.data.BlindGroupRsp
import com.ry.blind.data.GroupDetailRsp
import com.ry.blind.data.GroupManageRsp
import com.ry.blind.data.JoinCheckRsp
import com.ry.blind.data.MyApplyRsp
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method takes the whole request as one opaque RequestBody, so the caller fixes the field
 * names and encoding, not this interface. Calls that change data, such as applying, reviewing,
 * editing or deleting, yield a Boolean payload. List calls yield lists of their Rsp types, and
 * getUnreadCount yields a plain Int. For Retrofit to return Flow, the Retrofit instance needs a
 * call adapter that produces Flow.
 */
interface BlindService : BaseService {

    /**
     * 获取婚介所列表
     * */
    @POST("user/matchmaker/getAllGroupList")
    fun getBlindGroup(@Body requestBody: RequestBody): Flow<BaseResponse<List<BlindGroupRsp>>>

    /**
     * 申请加入婚介所
     * */
    @POST("user/matchmaker/applyJoinGroup")
    fun applyJoinGroup(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 我的申请列表
     * */
    @POST("user/matchmaker/getJoinGroupList")
    fun getMyApply(@Body requestBody: RequestBody): Flow<BaseResponse<List<MyApplyRsp>>>

    /**
     * 群组管理列表
     * */
    @POST("user/matchmaker/getCreateGroupList")
    fun getGroupManage(@Body requestBody: RequestBody): Flow<BaseResponse<List<GroupManageRsp>>>

    /**
     * 加群审批查看次数
     * */
    @POST("user/matchmaker/getJoinGroupUserExamineResultNum")
    fun getUnreadCount(@Body requestBody: RequestBody): Flow<BaseResponse<Int>>

    /**
     * 加群审批列表
     * */
    @POST("user/matchmaker/getJoinGroupUserList")
    fun getJoinCheck(@Body requestBody: RequestBody): Flow<BaseResponse<List<JoinCheckRsp>>>

    /**
     * 审核申请用户
     * */
    @POST("user/matchmaker/examineJoinGroupUser")
    fun checkJoinUser(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 活动管理列表
     * */
    @POST("user/matchmaker/getActivityListByGroupId")
    fun getActiveManage(@Body requestBody: RequestBody): Flow<BaseResponse<List<ActiveManageRsp>>>

    /**
     * 新增活动 / 修改活动
     * */
    @POST("user/matchmaker/modifyActivity")
    fun addUpdateActive(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>


    /**
     * 修改群组信息
     * */
    @POST("user/matchmaker/modifyMatchmakerGroup")
    fun commitGroupMessage(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 删除群组
     * */
    @POST("user/matchmaker/delGroupById")
    fun deleteGroup(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 删除活动
     * */
    @POST("user/matchmaker/delActivityById")
    fun deleteActive(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>

    /**
     * 提交申请婚介
     */
    @POST("user/matchmaker/applyMatchmaker")
    fun commitBlind(@Body requestBody: RequestBody): Flow<BaseResponse<Boolean>>


    /**
     * 婚介所详情
     * */
    @POST("user/matchmaker/getGroupInfoById")
    fun getJoinGroupDetail(@Body requestBody: RequestBody): Flow<BaseResponse<GroupDetailRsp>>
}
