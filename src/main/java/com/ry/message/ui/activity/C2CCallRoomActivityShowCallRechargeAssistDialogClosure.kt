/*
 * Closes the recharge-assist popup first. It then opens the VideoAssist recharge dialog when
 * recharge is needed, or otherwise asks the view model to recharge for the other call party;
 * without an active call that second branch does nothing.
 */
package com.ry.message.ui.activity

import com.obreren.common.data.RechargeBusinessType
import com.ry.live.CallEngine
import razerdp.basepopup.BasePopupWindow

internal class C2CCallRoomActivityShowCallRechargeAssistDialogClosure(
    private val isNeedRecharge: Boolean,
    private val activity: C2CCallRoomActivity
) : (BasePopupWindow) -> Unit {
    override fun invoke(popupWindow: BasePopupWindow) {
        popupWindow.dismiss()
        if (isNeedRecharge) {
            activity.showRechargeDialog(RechargeBusinessType.VideoAssist)
        } else {
            CallEngine.instance.callRoomInfo?.let {
                // 辅助充值
                activity.viewModel.rechargeAssist(it.other.userId)
            }
        }
    }
}
