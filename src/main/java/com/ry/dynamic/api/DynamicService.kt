/*
 * Declares the Retrofit endpoints for posts: feeds, details, likes, comments, publishing and
 * deletion. Every call is a POST whose parameters go in a prebuilt RequestBody. Each returns a
 * Flow of a BaseResponse wrapping the typed result.
 */
package com.ry.dynamic.api

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.BaseService
import com.ry.dynamic.data.DynamicComment
import com.ry.dynamic.data.DynamicLikeRsp
import com.ry.dynamic.data.DynamicRsp

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DynamicService : BaseService {
    /**
     * The recommended, followed and single-user feeds share the same response shape, a list of
     * DynamicRsp.
     */
    @POST("dynamic/recommends")
    fun getRecommendDynamic(
        @Body body: RequestBody
    ): Flow<BaseResponse<List<DynamicRsp>>>

    @POST("dynamic/friends")
    fun getFollowDynamic(
        @Body body: RequestBody
    ): Flow<BaseResponse<List<DynamicRsp>>>

    @POST("dynamic/user_dynamics")
    fun getUserDynamic(
        @Body body: RequestBody
    ): Flow<BaseResponse<List<DynamicRsp>>>

    @POST("dynamic/details")
    fun dynamicDetail(
        @Body body: RequestBody
    ): Flow<BaseResponse<DynamicRsp>>

    /**
     * 点赞/取消点赞
     */
    @POST("dynamic/like")
    fun dynamicLike(
        @Body body: RequestBody
    ): Flow<BaseResponse<DynamicLikeRsp>>

    /**
     * 评论动态
     */
    @POST("dynamic/comment")
    fun dynamicComment(
        @Body body: RequestBody
    ): Flow<BaseResponse<DynamicComment>>

    /**
     * Province and city are sent as request headers, separate from the body, and the call returns
     * a DynamicRsp.
     */
    @POST("dynamic/publish")
    fun dynamicPublish(
        @Header("province") province: String,
        @Header("city") city: String,
        @Body body: RequestBody
    ): Flow<BaseResponse<DynamicRsp>>

    /**
     * 删除动态
     */
    @POST("dynamic/delete")
    fun dynamicDelete(
        @Body body: RequestBody
    ): Flow<BaseResponse<Boolean>>

    /**
     * Returns comments as a list, whereas dynamicComment returns a single DynamicComment.
     */
    @POST("dynamic/comments")
    fun dynamicCommentList(
        @Body body: RequestBody
    ): Flow<BaseResponse<List<DynamicComment>>>
}
