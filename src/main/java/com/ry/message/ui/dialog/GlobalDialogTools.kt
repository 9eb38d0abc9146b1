/*
 * Shows the dialogs queued by GlobalDialogManager as popups on the foreground activity, and
 * provides native payment through PayHelper. init registers showDialog as the manager's callback
 * and tracks the resumed activity, moving float views and the dialog queue to each page on resume.
 * showDialog picks a popup by dialog type and checks the data's type with a safe cast. When it
 * builds no popup, it reports the type as dismissed right away; when it shows one, it reports the
 * dismissal through the popup's dismiss listener. nativePay routes an order to the Alipay or
 * WeChat Pay call.
 */
package com.ry.message.ui.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.data.entity.VersionUpdateResult
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.ry.message.api.UserRecallRsp
import com.ry.message.tuikit.business.bean.CallMatchingMessageBean
import com.ry.message.tuikit.business.bean.DailySignMessageBean
import com.ry.message.tuikit.business.bean.HeartbeatMatchTaskMessageBean
import com.ry.message.tuikit.business.bean.NewUserRechargeMessageBean
import com.ry.message.tuikit.business.bean.QuickAccostMessageBean
import com.ry.message.tuikit.business.bean.RechargeSuccessMessageBean
import com.ry.message.tuikit.business.bean.RedPacketMessageBean
import com.ry.message.tuikit.business.bean.SpeedMatchingGuideMessageBean
import com.ry.message.tuikit.business.bean.TaskReceiveRemindMessageBean
import com.ry.message.tuikit.business.bean.V2RedPacketMessageBean
import com.ry.message.tuikit.business.bean.WarningRemindMessageBean
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.ry.pay.PayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

/**
 * 全局弹窗：GlobalDialogManager 排队的弹窗在当前页面弹出，消失时通知队列展示下一个
 */
object GlobalDialogTools {

    /**
     * Built on first payment only.
     */
    private val payHelper by lazy { PayHelper() }

    /** 当前在前台的页面（没有则应用在后台） */
    var resumedActivity: Activity? = null
        /**
         * Written only by the lifecycle callbacks in init; other code can read it but not set it.
         */
        private set

    /**
     * 应用启动时注册：弹窗回调，以及页面切换时弹窗队列、应用内悬浮窗跟随当前页面
     */
    fun init(application: Application) {
        // Registered before the lifecycle callbacks, so the manager already has a display callback
        // by the first resume.
        GlobalDialogManager.instance.setGlobalDialogCallback(::showDialog)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // On every resume the float views and the dialog queue move to the new foreground
                // page.
                resumedActivity = activity
                FloatViewManager.getInstance().onAttachedToWindow(activity)
                GlobalDialogManager.instance.attachToWindow(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared only when the paused page is the one recorded, so a pause of some other
                // page does not erase the current one.
                if (resumedActivity == activity) resumedActivity = null
                GlobalDialogManager.instance.detachToWindow(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun showDialog(activity: Activity, type: GlobalDialogType, data: Any?) {
        // Requires an AppCompatActivity; any other Activity throws ClassCastException before a
        // popup is built.
        val appCompatActivity = activity as AppCompatActivity
        // Stays null when the data has the wrong type or the type has no branch, which leads to
        // the immediate dismissDialog below.
        var popup: BasePopupWindow? = null
        when (type) {
            // Version updates, warning reminders, V2 red packets and user recall report dismissal
            // through dismissListener; the other branches use their own dismiss listener objects.
            GlobalDialogType.Update -> popup = (data as? VersionUpdateResult)?.let {
                VersionUpdatePopup(activity, it).setOnDismissListener(dismissListener(type))
            }

            GlobalDialogType.SignBoard -> popup = (data as? DailySignMessageBean.DailySignMessage)?.let {
                SignBoardPopup(activity, it.signInDays, it.infos.orEmpty(), GlobalDialogToolsShowSignBoardDialogClosure(activity))
                    .setOnDismissListener(GlobalDialogToolsShowSignBoardDialogClosure2())
            }

            GlobalDialogType.WarningRemind -> popup = (data as? WarningRemindMessageBean.WarningRemindMessage)?.let {
                WarningRemindPopup(activity, it.title, it.desc.orEmpty()).setOnDismissListener(dismissListener(type))
            }

            GlobalDialogType.RedPacket -> popup = (data as? RedPacketMessageBean.RedPacketMessage)?.let {
                RedPacketPopup(activity, it).setOnDismissListener(GlobalDialogToolsShowRedPackDialogClosure())
            }

            GlobalDialogType.NewUserRecharge -> popup = (data as? NewUserRechargeMessageBean.NewUserRechargeMessage)?.let {
                NewUserRechargePopup(activity, it, GlobalDialogToolsShowNewUserRechargeDialogClosure(activity, appCompatActivity))
                    .setOnDismissListener(GlobalDialogToolsShowNewUserRechargeDialogClosure2())
            }

            GlobalDialogType.CallMatching -> popup = (data as? CallMatchingMessageBean.CallMatchingMessage)?.let {
                CallMatchingPopup(activity, it, GlobalDialogToolsShowCallMatchingDialogClosure(activity, it, appCompatActivity))
                    .setOnDismissListener(GlobalDialogToolsShowCallMatchingDialogClosure2())
            }

            GlobalDialogType.RechargeSuccess -> popup = (data as? RechargeSuccessMessageBean.RechargeSuccessMessage)?.let {
                RechargeSuccessPopup(activity, it).setOnDismissListener(GlobalDialogToolsShowRechargeSuccessDialogClosure())
            }

            GlobalDialogType.V2RedPacket -> popup = (data as? V2RedPacketMessageBean.V2RedPacketMessage)?.let {
                V2RedPacketPopup(activity, it).setOnDismissListener(dismissListener(type))
            }

            GlobalDialogType.SpeedMatchingGuide -> popup = (data as? SpeedMatchingGuideMessageBean.SpeedMatchingGuideMessage)?.let {
                SpeedMatchGuidePopup(activity, it).setOnDismissListener(GlobalDialogToolsShowSpeedMatchingGuideDialogClosure())
            }

            GlobalDialogType.QuickAccost -> popup = (data as? QuickAccostMessageBean.QuickAccostMessage)?.let {
                QuickAccostPopup(activity, it.infos, GlobalDialogToolsShowQuickAccostDialogClosure(activity))
                    .setOnDismissListener(GlobalDialogToolsShowQuickAccostDialogClosure2())
            }

            GlobalDialogType.CallHangupReason -> popup = (data as? String)?.let {
                InputCallHangupReasonPopup(activity, GlobalDialogToolsShowCallHangupReasonDialogClosure(it, activity))
                    .setOnDismissListener(GlobalDialogToolsShowCallHangupReasonDialogClosure2())
            }

            // The recall popup's callback opens a quick-reply popup with the returned users, and
            // only when that list is non-empty.
            GlobalDialogType.UserRecall -> popup = (data as? UserRecallRsp)?.let {
                UserRecallPopup(activity, it) { users ->
                    if (users.isNotEmpty()) {
                        QuickReplyPopup(activity, users, GlobalDialogToolsShowUserRecallDialogClosure1x1(activity)).showPopupWindow()
                    }
                }.setOnDismissListener(dismissListener(type))
            }

            GlobalDialogType.TaskReceiveRemind -> popup = (data as? TaskReceiveRemindMessageBean.TaskReceiveRemindMessage)?.let {
                TaskReceiveRemindPopup(activity, it).setOnDismissListener(GlobalDialogToolsShowTaskReceiveRemindPopupClosure())
            }

            GlobalDialogType.HeartbeatMatchTaskRemind -> popup = (data as? HeartbeatMatchTaskMessageBean.HeartbeatMatchTaskMessage)?.let {
                FriendInteractionPopup(activity, it, GlobalDialogToolsShowHeartbeatTaskRemindDialogClosure(activity))
                    .setOnDismissListener(GlobalDialogToolsShowHeartbeatTaskRemindDialogClosure2())
            }

            else -> {}
        }
        if (popup == null) {
            // 无法展示的弹窗直接出队，避免阻塞后面的弹窗
            GlobalDialogManager.instance.dismissDialog(type)
        } else {
            // From here the queue advances only through the popup's dismiss listener.
            popup.showPopupWindow()
        }
    }

    /**
     * Reports the given type to the manager when the popup closes, the same call made for popups
     * that could not be built.
     */
    private fun dismissListener(type: GlobalDialogType) = object : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            GlobalDialogManager.instance.dismissDialog(type)
        }
    }

    /**
     * 调起支付sdk进行支付
     */
    fun nativePay(activity: AppCompatActivity, order: PayOrderRsp, payType: PayMethodType) {
        // For Alipay, order type 2 pays through wapUrl; any other type uses orderStr. Pay methods
        // other than Alipay and WeChat Pay do nothing.
        if (payType == PayMethodType.ALiPay) {
            if (order.type == 2) payHelper.toAliWapPay(activity, order.wapUrl) else payHelper.toALiPay(activity, order.orderStr)
        } else if (payType == PayMethodType.WechatPay) {
            // Runs in the activity's lifecycleScope on the IO dispatcher, so the call is cancelled
            // if the activity is destroyed first.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    payHelper.toWechatPay(
                        activity,
                        order.appId,
                        order.prepayId,
                        order.timestamp,
                        order.nonceStr,
                        order.partnerId,
                        order.sign
                    )
                }
            }
        }
    }
}
