package com.obreren.common.data.event

import com.obreren.common.data.entity.RecentSessionUser
import java.io.Serializable

sealed class FlowBusTag {

    //主页Tab切换
    data class SwitchMainTab(
        val tabPosition: Int = 0,
        val childTabPosition: Int = 0
    ) :
        FlowBusTag()

    //更新用户信息
    object InfoChange : FlowBusTag()

    //真人验证进度
    object BlindCheck : FlowBusTag()

    object ActiveChange : FlowBusTag()

    //选择地址
    data class ChooseLocation(
        val address: String = "",
        val longitude: String = "",
        val latitude: String = ""
    ) : FlowBusTag()

    //财富
    data class AccountChange(
        //余额
        val rechargeGold: Long = 0L,
        //体验卡
        val freeGoldNum: Long = 0L
    ) : FlowBusTag()

    //更新Album
    data class AlbumChange(
        val albums: List<String> = emptyList()
    ) : FlowBusTag()

    //更新月卡配置
    object MsgCardChange : FlowBusTag()
    
    //更新认证状态
    object AuthStateChange : FlowBusTag()

    //找搭子筛选条件
    data class FilterSearchUser(
        //排序
        val sort: Int? = null,
        val gender: Int = 1,
        val startAge: Int = 18,
        val endAge: Int = 60,
        val isRealAvatar: Boolean = false
    ) : FlowBusTag()

    //心动匹配
    data class HeartbeatMatchChange(
        val data: Serializable? = null
    ) : FlowBusTag()

    //搭讪成功
    data class AccostUserSuccess(
        /**
         * 用户ID
         */
        val userId: Long = 0
    ) : FlowBusTag()

    //添加或编辑地址成功
    data class AddOrUpdateAddressChange(
        val data: Serializable? = null
    ) : FlowBusTag()

    //自我介绍变更
    data class SelfIntroChange(
        val selfIntro: Serializable? = null
    ) : FlowBusTag()

    //创建群组
    object CreateGroup : FlowBusTag()

    //返回首页
    object ToTop : FlowBusTag()

    //联系人变更
    object ContactChange : FlowBusTag()

    //删除动态成功
    data class DynamicDeleteSuccess(
        //动态ID
        val dynamicId: Long = 0
    ) : FlowBusTag()

    //删除聊天，移除对话列表
    data class DeleteConversation(val userId: String = "") : FlowBusTag()

    //最近聊天用户变化！！
    data class RecentSessionChanged(val userList: List<RecentSessionUser> = emptyList()) :
        FlowBusTag()

    //IM消息发送接收状态变化
    object IMStateChanged : FlowBusTag()

    //新人任务礼包领取状态变更
    //isShow:true为需要显示，默认为false
    data class NewUserRechargePackageChanged(val isShow: Boolean = false) : FlowBusTag()

    //活动任务通知变更
    data class ActivityRemindChanged(
        //是否有新活动
        val activityRemind: Boolean = false,
        //是否有新任务
        val taskRemind: Boolean = false
    ) : FlowBusTag()

    //总未读数变化（及最近一条未读消息的发送者与内容）
    data class TotalUnreadChanged(
        val unreadCount: Long = 0,
        val userId: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val message: String = ""
    ) : FlowBusTag()

    //免费视频数量变化
    object FreeVideoChange : FlowBusTag()
}
