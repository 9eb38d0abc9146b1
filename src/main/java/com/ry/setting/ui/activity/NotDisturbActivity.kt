/*
 * Shows the do-not-disturb toggles, loading each one's initial state from MMKVUser, MMKVDevice or
 * the IM provider, and writing changes back when the user taps. Every listener only acts when
 * buttonView.isPressed, so checkbox changes made in code (initial load, rollbacks, view-model
 * updates) do not trigger another write. Ring and vibrate settings are stored locally only. The
 * personalization and video-call toggles go through NotDisturbViewModel, and its results come back
 * through onSubscribe. The two IM-backed toggles call imProvider directly and roll themselves back
 * when the call fails.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.ry.setting.R
import com.ry.setting.databinding.ActivityNotDisturbBinding
import com.ry.setting.ui.intent.NotDisturbIntent
import com.ry.setting.ui.vm.NotDisturbViewModel

/**
 *    desc   :  免打扰设置
 */
@Route(path = "/setting/activity/not_disturb")
class NotDisturbActivity :
    MviActivity<ActivityNotDisturbBinding, NotDisturbViewModel, NotDisturbIntent>(
        NotDisturbViewModel::class.java,
        R.string.setting_not_disturb
    ) {

    /**
     * Resolved lazily on first use, which is initView, and reused by both IM-backed listeners.
     */
    private val imProvider: IMProvider by lazy { RouterTools.Message.getIMProvider(this) }

    override fun onSubscribe() {
        this.intentCallback {
            // A failed personalization request flips the box back to its previous state. The
            // listener ignores this because the box is not pressed.
            if (it == NotDisturbIntent.PersonalizedSetFailed) {
                binding.checkboxPersonalized.isChecked = !binding.checkboxPersonalized.isChecked
            } else if (it is NotDisturbIntent.UpdateNotDisturbSwitch) {
                // Reported value overwrites both the checkbox and the cached MMKVUser flag,
                // keeping the two in sync.
                binding.checkboxVideoCall.isChecked = it.isOpen
                MMKVUser.videoCallNotDisturb = it.isOpen
            }
        }
    }

    override fun initView() {
        // The checkbox shows the inverse of the stored flag. Its listener inverts again before
        // calling the view model.
        binding.checkboxPersonalized.isChecked = !MMKVUser.disablePersonalization
        binding.checkboxNewMsgSound.isChecked = MMKVDevice.isEnableTopMsgRing
        binding.checkboxNewMsgVibrate.isChecked = MMKVDevice.isEnableTopMsgVibrate
        binding.checkboxVideoCall.isChecked = MMKVUser.videoCallNotDisturb
        // Both keys are queried in one call, and the callback reads them back by the same strings.
        val list = mutableListOf<String>()
        list.add("12000")
        list.add("13000")
        imProvider.getC2CReceiveMessageOpt(list) {
            val offId = it["12000"]
            val whoId = it["13000"]
            // A box is checked only when the returned option equals 2. A missing key yields null
            // and leaves it unchecked.
            binding.checkboxOfficialNotice.isChecked = offId == 2
            binding.checkboxWhoSeeMe.isChecked = whoId == 2
        }
    }

    override fun initListener() {
        binding.checkboxNewMsgSound.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                MMKVDevice.isEnableTopMsgRing = isChecked
            }
        }
        binding.checkboxNewMsgVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                MMKVDevice.isEnableTopMsgVibrate = isChecked
            }
        }
        binding.checkboxPersonalized.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed)
                // Passes the disable value, so checked (personalization on) sends false.
                viewModel.personalizationSet(!isChecked)
        }
        binding.checkboxVideoCall.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.openNotDisturb(isChecked)
                // Cached immediately, before any result arrives. A later UpdateNotDisturbSwitch
                // intent overwrites it.
                MMKVUser.videoCallNotDisturb = isChecked
            }
        }
        binding.checkboxOfficialNotice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                imProvider.setC2CReceiveMessageOpt("12000", isChecked) {
                    if (!it) {
                        showMessage("设置失败")
                        // On failure the box reverts to its pre-tap state. Because it is not
                        // pressed at that point, this does not resend.
                        buttonView.isChecked = !isChecked
                    }
                }
            }
        }
        binding.checkboxWhoSeeMe.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                imProvider.setC2CReceiveMessageOpt("13000", isChecked) {
                    if (!it) {
                        showMessage("设置失败")
                        buttonView.isChecked = !isChecked
                    }
                }
            }
        }
    }
}
