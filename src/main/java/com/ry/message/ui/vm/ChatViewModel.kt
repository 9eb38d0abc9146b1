/*
 * Chat screen view model that turns each user action into one backend request and reports the
 * outcome as ChatIntent values emitted on the inherited _intent stream. Every method builds a
 * parameter map, converts it to a request body and hands the resulting messageService flow to
 * httpCoroutine or httpCoroutine2 with an onSuccess and sometimes an onFail handler. Most success
 * handlers wrap the response data in a matching intent, while failure handlers react only to
 * listed HttpCode values and emit nothing for other codes. The class keeps no fields of its own,
 * so calls need no order; only loveLockUnlock chains into another method, refetching loveLockInfo
 * after a successful unlock.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.message.api.QuickReplyInfo
import com.ry.message.api.VideoShowRsp
import com.ry.message.api.messageService
import com.ry.message.ui.intent.ChatIntent

class ChatViewModel : MviViewModel<ChatIntent>() {

    /** 进聊前调用校验 **/
    fun enterChat(targetUserId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = targetUserId
        // Two distinct failure codes, Cancellation and BAN, lead to the same ShowNoAccessRemind
        // intent carrying the target id and the server message; the UI cannot tell them apart from
        // the intent alone.
        httpCoroutine2(
            flow = messageService.enterChat(params.toRequestBody()),
            onFail = {
                if (it.code == HttpCode.Cancellation.code)
                    emitCoroutine(_intent, ChatIntent.ShowNoAccessRemind(targetUserId,it.message))
                else if (it.code == HttpCode.BAN.code)
                    emitCoroutine(_intent, ChatIntent.ShowNoAccessRemind(targetUserId,it.message))
            },
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowEnterChatInfo(it.data))
            }
        )
    }

    /** 获取 Banner **/
    fun getBanner() {
        val params = HashMap<String, Any>()
        // The position is a fixed Int rather than a caller argument, so every call requests the
        // same banner slot, and the returned list is passed through unchanged.
        params["bannerPosition"] = 4
        httpCoroutine2<List<BannerEntity>>(
            flow = messageService.banner(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowBanner(it.data))
            }
        )
    }

    /** 随机请求视真秀 **/
    fun videoShowRandom(userId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId
        // The caller sets showErrorMsg to false, and there is no onFail, so a failed random fetch
        // produces no intent at all.
        httpCoroutine<VideoShowRsp>(
            flow = messageService.videoShowRandom(params.toRequestBody()),
            showErrorMsg = false,
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowRandomVideoShow(it.data))
            }
        )
    }

    /** 获取快捷回复文本内容 **/
    fun queryQuickReplyText() {
        val params = HashMap<String, Any>()
        // The type is fixed to 1, so callers cannot request other reply categories.
        params["type"] = 1
        httpCoroutine<List<QuickReplyInfo>>(
            flow = messageService.queryQuickReplyText(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowQuickReplyTextList(it.data))
            }
        )
    }

    /** 发起语音/视频通话 **/
    fun startCall(toUserId: String, callType: Int) {
        val params = HashMap<String, Any>()
        params["toUserId"] = toUserId
        params["type"] = callType
        // Failures map to UI actions: RECHARGE_REMIND gives ShowRechargeRemind(false),
        // FIRST_RECHARGE_REMIND gives ShowRechargeRemind(true), and UNAUTH_REAL_NAME gives
        // GoRealNameAuth. On success callType is echoed back with the response so the UI knows
        // which kind of call it asked for.
        httpCoroutine<StartCallRsp>(
            flow = messageService.startCall(params.toRequestBody()),
            onFail = {
                if (it.code == HttpCode.RECHARGE_REMIND.code) {
                    emitCoroutine(_intent, ChatIntent.ShowRechargeRemind(false))
                } else if (it.code == HttpCode.FIRST_RECHARGE_REMIND.code) {
                    emitCoroutine(_intent, ChatIntent.ShowRechargeRemind(true))
                } else if (it.code == HttpCode.UNAUTH_REAL_NAME.code) {
                    emitCoroutine(_intent, ChatIntent.GoRealNameAuth)
                }
            },
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.StartCall(callType, it.data))
            }
        )
    }

    /** 删除黑名单 **/
    fun deleteBlacklist(userId: Long) {
        val params = HashMap<String, Any>()
        // The endpoint takes a list of ids, so the single id is wrapped in a one-element list; for
        // example 42 is sent as [42].
        val userIds = ArrayList<Long>()
        userIds.add(userId)
        params["targetUserIds"] = userIds
        // Removal reuses the AddBlacklist intent with false, and addBlacklist below sends true, so
        // one intent reports both directions.
        httpCoroutine(
            flow = messageService.deleteBlacklist(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.AddBlacklist(false))
            }
        )
    }

    /** 添加黑名单 **/
    fun addBlacklist(userId: Long) {
        val params = HashMap<String, Any>()
        val userIds = ArrayList<Long>()
        userIds.add(userId)
        params["targetUserIds"] = userIds
        httpCoroutine(
            flow = messageService.addBlacklist(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.AddBlacklist(true))
            }
        )
    }

    /**
     * The id goes under toUserId as a Long, unlike the targetUserId keys in most other methods;
     * success is handled by a named closure instead of an inline lambda.
     */
    fun setRemark(userId: Long, remark: String) {
        val params = HashMap<String, Any>()
        params["toUserId"] = userId
        params["remark"] = remark
        httpCoroutine(
            flow = messageService.setRemark(params.toRequestBody()),
            onSuccess = ChatViewModelSetRemarkClosure
        )
    }

    fun intimacyInfo(userId: String) {
        val params = HashMap<String, Any>()
        // toLong() throws NumberFormatException for a non-numeric id before any request is built;
        // the same precondition holds for the other methods that convert userId.
        params["targetUserId"] = userId.toLong()
        httpCoroutine(
            flow = messageService.intimacyInfo(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowIntimacyInfoDialog(it.data))
            }
        )
    }

    /**
     * The endpoint takes no request body, so there is nothing to build first.
     */
    fun getIncomeRule() {
        httpCoroutine(
            flow = messageService.incomeRule(),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowIncomeRuleDialog(it.data))
            }
        )
    }

    fun intimacyUpgradeInfo(userId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId.toLong()
        httpCoroutine(
            flow = messageService.intimacyUpgradeInfo(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowIntimacyUpgradeDialog(it.data))
            }
        )
    }

    fun loveLockInfo(userId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId.toLong()
        httpCoroutine(
            flow = messageService.loveLockInfo(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ChatIntent.ShowLoveLockInfoDialog(it.data))
            }
        )
    }

    fun loveLockUnlock(userId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId.toLong()
        // Only RECHARGE_REMIND is handled on failure, emitting UnlockNeedRecharge with fixed
        // values around the user id.
        httpCoroutine(
            flow = messageService.loveLockUnlock(params.toRequestBody()),
            onFail = {
                if (it.code == HttpCode.RECHARGE_REMIND.code) {
                    emitCoroutine(_intent, ChatIntent.UnlockNeedRecharge(5,userId,0))
                }
            },
            onSuccess = {
                loveLockInfo(userId)
            }
        )
    }

    fun inviteCompleteContact(userId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId.toLong()
        httpCoroutine(
            flow = messageService.inviteCompleteContact(params.toRequestBody()),
            onSuccess = ChatViewModelInviteCompleteContactClosure
        )
    }

    fun inviteUnlockLoveLock(userId: String) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId.toLong()
        httpCoroutine(
            flow = messageService.inviteUnlockLoveLock(params.toRequestBody()),
            onSuccess = ChatViewModelInviteUnlockLoveLockClosure
        )
    }

    /**
     * The caller supplies both the endpoint path and the string map, and the Boolean result is
     * ignored, so nothing is reported back to the UI on success.
     */
    fun common(path: String, map: Map<String, String>) {
        httpCoroutine<Boolean>(
            flow = messageService.common(path,map.toRequestBody()),
            onSuccess = {

            }
        )
    }

    /* 设置密聊  */
    fun setStealth(isStealth: Boolean,toUserId: String){
        // The success intent repeats the requested flag instead of a server value, assuming the
        // server applied it as sent.
        val params = HashMap<String, Any>()
        params["stealth"] = isStealth
        params["targetUserId"] = toUserId.toLong()
        httpCoroutine(
            flow = messageService.setStealth(params.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent,ChatIntent.SetStealth(isStealth))
            }
        )
    }

    /* 打招呼  */
    fun accostUser(userId: String) {
        // The id is sent as a String here, but the success handler converts it with toLong, so a
        // non-numeric id fails only after the server has accepted the greeting.
        val params = HashMap<String, Any>()
        params["targetUserId"] = userId
        httpCoroutine<Boolean>(
            flow = messageService.accost(params.toRequestBody()),
            onFail = {
                if (it.code == HttpCode.UNAUTH_REAL_AVATAR.code) {
                    emitCoroutine(_intent,ChatIntent.ShowRealAvatarAuthRemind)
                } else if (it.code == HttpCode.UNAUTH_REAL_NAME.code) {
                    emitCoroutine(_intent,ChatIntent.ShowRealNameAuthRemind)
                }
            },
            onSuccess = {
                emitCoroutine(_intent,ChatIntent.AccostUserSuccess)
                SharedFlowBus.post(FlowBusTag.AccostUserSuccess(),FlowBusTag.AccostUserSuccess(userId.toLong()))
            }
        )

    }

    /**
     * No parameters are needed, and the response data goes straight into ShowUserRecallDialog.
     */
    fun loadUserRecallActivity() {
        httpCoroutine(
            flow = messageService.userRecallActivity(),
            onSuccess = {
                emitCoroutine(_intent,ChatIntent.ShowUserRecallDialog(it.data))
            }
        )
    }

}
