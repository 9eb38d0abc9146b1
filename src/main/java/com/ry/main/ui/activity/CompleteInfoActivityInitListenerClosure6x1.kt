/*
 * Receives the outcome of the OAID lookup and submits the profile through completeInfo. Success
 * and failure both submit, using the activity's user id, avatar and birthday plus the captured
 * nickname, gender and invite code.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.MMKVDevice
import com.github.gzuliyujiang.oaid.IGetter
import java.util.concurrent.atomic.AtomicReference

class CompleteInfoActivityInitListenerClosure6x1(
    private val activity: CompleteInfoActivity,
    private val nickname: String,
    private val gender: AtomicReference<Int?>,
    private val inviteCode: String
) : IGetter {
    /**
     * The OAID is saved before the submit call, so it is already stored when completeInfo runs.
     */
    override fun onOAIDGetComplete(result: String) {
        // 开发者获取到OAID
        MMKVDevice.OAID = result
        // A gender still unset (null) in the AtomicReference is sent as 0.
        activity.viewModel.completeInfo(activity.userId, activity.avatar, nickname, gender.get() ?: 0, activity.birthday, inviteCode)
    }

    /**
     * On failure the same submit runs, but no OAID is stored.
     */
    override fun onOAIDGetError(error: Exception) {
        // 获取OAID失败
        activity.viewModel.completeInfo(activity.userId, activity.avatar, nickname, gender.get() ?: 0, activity.birthday, inviteCode)
    }
}
