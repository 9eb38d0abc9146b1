/*
 * Handles a failed start-call response by opening a recharge dialog fragment. The response code
 * decides which dialog is shown.
 */
package com.ry.message.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.HttpCode
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.StartCallRsp

/**
 * 失败回调
 */
internal class CallMatchingRechargeResult(private val activity: Activity) : (BaseResponse<StartCallRsp>) -> Unit {

    override fun invoke(response: BaseResponse<StartCallRsp>) {
        // Only two codes show anything. RECHARGE_REMIND opens the quick recharge dialog with the
        // tag "recharge", and FIRST_RECHARGE_REMIND opens the first-recharge dialog with the tag
        // "first_recharge". Any other code does nothing here.
        if (response.code == HttpCode.RECHARGE_REMIND.code) {
            // The activity must be an AppCompatActivity, because it is cast to one to get its
            // supportFragmentManager.
            RouterTools.User.getRechargeDialogFragment(
                context = activity,
                fromPage = RechargeFromPage.CallMatchPage,
                businessType = RechargeBusinessType.Quick
            ).show((activity as AppCompatActivity).supportFragmentManager, "recharge")
        } else if (response.code == HttpCode.FIRST_RECHARGE_REMIND.code) {
            RouterTools.User.getFirstRechargeDialogFragment(activity, 5)
                .show((activity as AppCompatActivity).supportFragmentManager, "first_recharge")
        }
    }
}
