/*
 * Keeps the signed-in user's session, profile, balance, task flags and privacy settings in a
 * multi-process MMKV store, with each property declared through an mmkv delegate. loginSuccess
 * stores the credentials and then calls the full saveInfo. The shorter saveInfo overload updates
 * only the profile and auth-state fields. Balance changes and new-user recharge changes are also
 * posted on SharedFlowBus so that listeners learn of them. clear writes fixed values back, and
 * isAutoLogin then reads the emptied token and imSign.
 */
package com.obreren.common.data

import com.obreren.common.data.entity.UserBasic
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.mvi.tools.mmkv.MMKVOwner
import com.obreren.mvi.tools.mmkv.mmkvBool
import com.obreren.mvi.tools.mmkv.mmkvFloat
import com.obreren.mvi.tools.mmkv.mmkvLong
import com.obreren.mvi.tools.mmkv.mmkvString
import com.tencent.mmkv.MMKV

object MMKVUser : MMKVOwner {
    /**
     * MULTI_PROCESS_MODE lets the app's other processes open the same "userInfo" store.
     */
    override val kv: MMKV = MMKV.mmkvWithID("userInfo", MMKV.MULTI_PROCESS_MODE)
    //用户信息
    var token by mmkvString("")           //用户token
    var imSign by mmkvString("")          //imToken
    var userId by mmkvLong(0)                           //用户ID
    var avatar by mmkvString("")          //头像
    var nickname by mmkvString("")         //昵称
    var introduction by mmkvString("")     //简介

    var age by mmkvLong(18)                             //年龄
    var gender by mmkvLong(Gender.Man.type)      //性别
    /**
     * The setter is private, so outside this object the balance changes only through changeGold,
     * which also posts AccountChange.
     */
    var rechargeGoldNum by mmkvLong()                   //充值金额
        private set
    var freeGoldNum by mmkvLong()                       //赠送金额
        private set
    var integral by mmkvFloat(0f)                 //积分

    var realAvatarAuthState by mmkvLong(AuthState.None.state) //实人认证状态
    var realNameAuthState by mmkvLong(AuthState.None.state)   //实名认证状态
    var mobileAuthState by mmkvLong(AuthState.None.state)     //手机认证状态

    var follow by mmkvLong(0)                           //关注
    var fans by mmkvLong(0)                             //粉丝
    var friends by mmkvLong(0)                          //好友
    var visitRecordCnt by mmkvLong(0)                    //访客数

    //任务
    var todayLoginLauncher by mmkvLong(0)                //今日是否启动app
    var disablePersonalization by mmkvBool(false)        //是否禁用个性化推荐
    var bindInvite by mmkvBool(false)                    //是否绑定了邀请码
    var bindInviteCode by mmkvString("")                 //绑定的邀请码
    /**
     * Only saveInfo and clear can set this from inside the object.
     */
    var tomorrowReceive by mmkvBool(false)               //明日奖励领取状态
        private set

    var freeVideo by mmkvBool(false)                     //是否有免费聊天次数
    var showNewUserCharge by mmkvBool(false)             //是否展示新用户充值

    var videoCallNotDisturb by mmkvBool(false)           //是否开启视頻勿扰模式
    var hasRealAvatar by mmkvBool(false)                 //隐私设置-是否开启只有真人才可以与我视频
    var isTeenageMode by mmkvBool(false)                 //是否开启青少年模式
    var longitude by mmkvString("")                        //经度
    var latitude by mmkvString("")                         //纬度
    var city by mmkvString("")                        //城市

    var signTime by mmkvLong(0)                 //上次签到时间
    var sinInDays by mmkvLong(0)                 //连续签到天数
    var blindStatus by mmkvLong(0)              //盲盒主动匹配状态
    var isNeedAntiFraudRemind by mmkvBool(true)            //被防诈骗提醒
    var isNeedHeartbeatMatchRule by mmkvBool(true)          //余额不足无法发起心动匹配是否需要展示规则介绍
    var isFirstLogin by mmkvBool(false)                      //是否首次登录


    /**
     * 是否自动登录
     */
    fun isAutoLogin(): Boolean {
        // Both credentials must be non-empty. After clear this returns false, and it also returns
        // false when a login left imSign empty.
        return token.isNotEmpty() && imSign.isNotEmpty()
    }

    /**
     * 登录成功
     */
    fun loginSuccess(basic: UserBasic) {
        // The credentials and userId are written only here and in clear. Neither saveInfo overload
        // touches them, so profile refreshes keep the session.
        token = basic.token
        imSign = basic.imSign
        userId = basic.userId
        gender = basic.gender.toLong()
        // Gender is set before saveInfo and is not part of it, so later profile updates keep the
        // gender stored at login.
        saveInfo(basic)
    }

    /**
     * 更新用户信息
     */
    fun saveInfo(basic: UserBasic) {
        this.avatar = basic.avatar
        this.nickname = basic.nickname
        this.introduction = basic.introduction
        this.age = basic.age.toLong()
        this.realAvatarAuthState = basic.realAvatarAuthState.toLong()
        this.realNameAuthState = basic.realNameAuthState.toLong()
        this.mobileAuthState = basic.mobileAuthState.toLong()
        this.follow = basic.follow.toLong()
        this.fans = basic.fans.toLong()
        this.friends = basic.friends.toLong()
        this.visitRecordCnt = basic.visitRecordCnt.toLong()
        this.longitude = basic.longitude
        this.latitude = basic.latitude
        this.city = basic.city
        // Comparing with true stores false whether the field is false or null. The same applies to
        // freeVideo, videoCallNotDisturb and hasRealAvatar.
        this.disablePersonalization = basic.disablePersonalization == true
        this.bindInvite = basic.bindInvite
        this.tomorrowReceive = basic.tomorrowReceive
        this.freeVideo = basic.freeVideo == true
        this.bindInviteCode = basic.bindInviteCode
        this.showNewUserCharge = basic.showNewUserCharge
        this.videoCallNotDisturb = basic.videoCallNotDisturb == true
        this.hasRealAvatar = basic.hasRealAvatar == true
        // The post happens on every full save, even when showNewUserCharge has not changed. A
        // fresh tag instance is the key and the flag is the payload.
        SharedFlowBus.post(FlowBusTag.NewUserRechargePackageChanged(), FlowBusTag.NewUserRechargePackageChanged(basic.showNewUserCharge))
    }

    /**
     * 更新关键用户信息
     */
    fun saveInfo(
        avatar: String,
        nickname: String,
        introduction: String,
        age: Int,
        realAvatarAuthState: Int,
        realNameAuthState: Int,
        mobileAuthState: Int
    ) {
        // Counts, location and task flags are left as they are, and no event is posted.
        this.avatar = avatar
        this.nickname = nickname
        this.introduction = introduction
        this.age = age.toLong()
        this.realAvatarAuthState = realAvatarAuthState.toLong()
        this.realNameAuthState = realNameAuthState.toLong()
        this.mobileAuthState = mobileAuthState.toLong()
    }

    /**
     * 余额变化
     */
    fun changeGold(rechargeGoldNum: Long, freeGoldNum: Long) {
        // The new values replace the stored ones rather than adding to them. For example,
        // changeGold(100, 20) stores 100 and 20 whatever the old balance was, then posts
        // AccountChange(100, 20).
        this.rechargeGoldNum = rechargeGoldNum
        this.freeGoldNum = freeGoldNum
        SharedFlowBus.post(FlowBusTag.AccountChange(), FlowBusTag.AccountChange(rechargeGoldNum, freeGoldNum))
    }

    /**
     * 清理用户数据
     */
    fun clear() {
        // Each field is written explicitly. introduction, isFirstLogin and showNewUserCharge's
        // event are untouched, so introduction and isFirstLogin survive clear, and no bus event
        // announces the reset.
        this.token = ""
        this.imSign = ""
        this.userId = 0
        this.gender = 0
        this.avatar = ""
        this.nickname = ""
        this.age = 18
        this.rechargeGoldNum = 0
        this.freeGoldNum = 0
        this.realAvatarAuthState = AuthState.None.state.toLong()
        this.realNameAuthState = AuthState.None.state.toLong()
        this.mobileAuthState = AuthState.None.state.toLong()
        this.follow = 0
        this.fans = 0
        this.friends = 0
        this.visitRecordCnt = 0
        this.city = ""
        this.longitude = ""
        this.latitude = ""
        this.signTime = 0
        this.blindStatus = 0
        this.sinInDays = 0
        this.todayLoginLauncher = 0
        // clear writes true here, although the delegate's default is false.
        this.disablePersonalization = true
        this.bindInvite = false
        this.tomorrowReceive = false
        this.isNeedAntiFraudRemind = true
        this.freeVideo = false
        this.integral = 0f
        this.bindInviteCode = ""
        this.showNewUserCharge = false
        this.videoCallNotDisturb = false
        // clear writes false here, although the delegate's default is true.
        this.isNeedHeartbeatMatchRule = false
        this.hasRealAvatar = false
        this.isTeenageMode = false
    }

    /**
     * Only the coordinates change. city stays as last saved, and nothing is posted.
     */
    fun changeLocation(longitude: String, latitude: String) {
        this.longitude = longitude
        this.latitude = latitude
    }
}
