/*
 * Subscription callback that asks the activity's view model to upload the video status.
 */
package com.ry.user.ui.activity

/**
 * 金币充值：订阅回调，上报视频状态
 */
internal class GoldRechargeActivityOnSubscribeClosure1x4(
    private val activity: GoldRechargeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.uploadVideoStatus()
    }
}
