/*
 * Defines a closed set of chat intents as one sealed type that implements BusinessIntent. Most
 * cases wrap a single response object, a few carry plain flags, IDs or ints, and the object cases
 * carry no data at all. Code that receives a ChatIntent can pick the case by its subtype and read
 * its payload directly, without casts.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.StartCallRsp
import com.ry.message.api.EnterChatRsp
import com.ry.message.api.IncomeRuleRsp
import com.ry.message.api.IntimacyInfoRsp
import com.ry.message.api.IntimacyUpgradeRsp
import com.ry.message.api.LoveLockInfoRsp
import com.ry.message.api.QuickReplyInfo
import com.ry.message.api.UserRecallRsp
import com.ry.message.api.VideoShowRsp

/**
 * Because the class is sealed, a when over ChatIntent covers every case without an else branch,
 * and adding a subtype makes such a when fail to compile until it is handled. The data classes
 * compare by their fields. ShowRemindDialog is a plain class, so two instances with the same title
 * and message are not equal. The object cases are singletons, so each one is the same instance
 * every time it is used.
 */
sealed class ChatIntent : BusinessIntent {

    // 展示首聊
    data class ShowEnterChatInfo(val data: EnterChatRsp) : ChatIntent()


    // 播放视频秀
    data class ShowRandomVideoShow(val data: VideoShowRsp) : ChatIntent()

    // 好感升级弹窗
    data class ShowIntimacyUpgradeDialog(val data: IntimacyUpgradeRsp) : ChatIntent()

    // 被拉黑
    data class ShowNoAccessRemind(val userId: String, val message: String) : ChatIntent()

    // 展示提示弹窗
    class ShowRemindDialog(val title: String, val message: String) : ChatIntent()

    // 显示banner
    data class ShowBanner(val data: List<BannerEntity>) : ChatIntent()

    // 完成打招呼
    object AccostUserSuccess : ChatIntent()

    // 开启(语音/视频)聊天
    data class StartCall(val callType: Int, val data: StartCallRsp) : ChatIntent()

    // 加入黑名单
    data class AddBlacklist(val isAdd: Boolean) : ChatIntent()

    /**
     * 显示快捷回复内容完成
     */
    data class ShowQuickReplyTextList(val list:List<QuickReplyInfo>) : ChatIntent()

    // 设置隐身状态
    data class SetStealth(val isStealth: Boolean) : ChatIntent()

    /**
     * 显示亲密度信息弹窗
     */
    data class ShowIntimacyInfoDialog(val data: IntimacyInfoRsp) : ChatIntent()

    /**
     * 显示爱恋解锁弹窗
     */
    data class ShowLoveLockInfoDialog(val data: LoveLockInfoRsp): ChatIntent()

    //显示用户召回弹框
    data class ShowUserRecallDialog(val data: UserRecallRsp):ChatIntent()

    /**
     * 显示收益提示弹窗
     */
    data class ShowIncomeRuleDialog(val data: IncomeRuleRsp): ChatIntent()

    /**
     * 显示首次爱恋充值价弹框
     */
    data class ShowRechargeRemind(val isFirst :Boolean): ChatIntent()

    /**
     * 首次爱恋需要充值解锁
     */
    data class UnlockNeedRecharge(val type : Int ,val userId: String,
                                  val packageLevel :Int): ChatIntent()


    // 去实名认证
    object GoRealNameAuth : ChatIntent()

    /**
     * 显示去实名认证弹框
     */
    object ShowRealNameAuthRemind : ChatIntent()

    /**
     * 显示去真人认证弹框
     */
    object ShowRealAvatarAuthRemind : ChatIntent()
}
