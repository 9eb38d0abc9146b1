/*
 * Shows and edits charge settings: the per-message price, the voice and video call prices, and
 * whether each call type is enabled. loadData asks the view model for the settings, and
 * onSubscribe renders the intents it receives, filling the rows and caching the selectable price
 * lists from the settings response. Clicking a price row opens one shared wheel popup filled with
 * that row's cached list. A pick goes to the view model, and the matching price intent then closes
 * the popup and rewrites the row. Checkbox changes reach the view model only when the user presses
 * them.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.common.dialog.WheelSelectPopup
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.setting.R
import com.ry.setting.data.ChargeSettingRsp
import com.ry.setting.data.PriceConfig
import com.ry.setting.databinding.ActivityChargeSettingBinding
import com.ry.setting.ui.intent.ChargeSettingIntent
import com.ry.setting.ui.vm.ChargeSettingViewModel

@Route(path = "/setting/activity/charge_setting")
class ChargeSettingActivity :
    MviActivity<ActivityChargeSettingBinding, ChargeSettingViewModel, ChargeSettingIntent>(
        ChargeSettingViewModel::class.java,
        R.string.setting_charge
    ) {

    /**
     * These are the selectable price lists from the last settings response. They stay null until
     * showChargeConfig runs, so price rows ignore clicks before then.
     */
    private var mMessagePriceConfig: List<PriceConfig>? = null
    private var mVideoCallPriceConfig: List<PriceConfig>? = null
    private var mVoiceCallPriceConfig: List<PriceConfig>? = null
    /**
     * One popup serves all three price rows. Each click re-initializes it with that row's list and
     * selection callback, so only the latest click's callback is live.
     */
    private val mSelectPricePopup: WheelSelectPopup<PriceConfig> by lazy {
        WheelSelectPopup<PriceConfig>(this)
    }


    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is ChargeSettingIntent.ShowChargeSetting -> {
                    showChargeConfig(it.data)
                }
                is ChargeSettingIntent.SetMessagePrice -> {
                    // The popup stays open after a pick until this intent arrives. Checking
                    // isShowing avoids dismissing a popup that is already closed.
                    if (mSelectPricePopup.isShowing) {
                        mSelectPricePopup.dismiss()
                    }
                    // Unlike showChargeConfig, this has no free label: a price of 0 is shown as 0
                    // followed by the message unit.
                    binding.optionMessagePrice.setRightText(it.price.toString() + getString(R.string.unit_charge_message))
                }
                is ChargeSettingIntent.SetVideoCallPrice -> {
                    if (mSelectPricePopup.isShowing) {
                        mSelectPricePopup.dismiss()
                    }
                    binding.optionVideoCallPrice.setRightText(it.price.toString() + getString(R.string.unit_charge_call))
                }
                is ChargeSettingIntent.SetVoiceCallPrice -> {
                    if (mSelectPricePopup.isShowing) {
                        mSelectPricePopup.dismiss()
                    }
                    binding.optionVoiceCallPrice.setRightText(it.price.toString() + getString(R.string.unit_charge_call))
                }
                is ChargeSettingIntent.EnableVideoCall -> {
                    // Setting isChecked here does not reach the view model again, because the
                    // listener in initListener only forwards pressed changes.
                    binding.checkboxVideoCall.isChecked = it.isEnable
                }
                is ChargeSettingIntent.EnableVoiceCall -> {
                    binding.checkboxVoiceCall.isChecked = it.isEnable
                }
                else -> {
                }
            }
        }
    }

    /**
     * A message price of 0 renders the free label; otherwise it shows the number plus the unit, so
     * 5 becomes "5" followed by unit_charge_message. Call prices always show the number plus the
     * unit, even at 0.
     */
    private fun showChargeConfig(data: ChargeSettingRsp) {
        binding.optionMessagePrice.setRightText(
            if (data.msgDeductionGolds == 0) getString(R.string.unit_free)
            else data.msgDeductionGolds.toString() + getString(R.string.unit_charge_message)
        )
        binding.checkboxVoiceCall.isChecked = data.enableVoice
        binding.optionVoiceCallPrice.setRightText(
            data.voiceDeductionGolds.toString() + getString(R.string.unit_charge_call)
        )
        binding.checkboxVideoCall.isChecked = data.enableVideo
        binding.optionVideoCallPrice.setRightText(
            data.videoDeductionGolds.toString() + getString(R.string.unit_charge_call)
        )
        binding.tvChargeTips.text = data.remind
        mMessagePriceConfig = data.msgDeductionGoldsCondition
        mVoiceCallPriceConfig = data.voiceDeductionGoldsCondition
        mVideoCallPriceConfig = data.videoDeductionGoldsCondition
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.optionMessagePrice.setOnShakeProofClickListener {

            mMessagePriceConfig?.let { config ->
                mSelectPricePopup.initPopupWindow(config, 0) { item, _ ->
                    viewModel.setMessagePrice(item.price)
                }
                mSelectPricePopup.showPopupWindow()
            }
        }
        // isPressed separates user taps from the isChecked assignments made in onSubscribe and
        // showChargeConfig. Those assignments must not be sent back to the view model.
        binding.checkboxVoiceCall.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                viewModel.enableVoiceCall(isChecked)
            }
        }
        binding.optionVoiceCallPrice.setOnShakeProofClickListener {

            mVoiceCallPriceConfig?.let { config ->
                mSelectPricePopup.initPopupWindow(config, 0) { item, _ ->
                    viewModel.setVoiceCallPrice(item.price)
                }
                mSelectPricePopup.showPopupWindow()
            }
        }
        binding.checkboxVideoCall.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                viewModel.enableVideoCall(isChecked)
            }
        }
        binding.optionVideoCallPrice.setOnShakeProofClickListener {

            mVideoCallPriceConfig?.let { config ->
                mSelectPricePopup.initPopupWindow(config, 0) { item, _ ->
                    viewModel.setVideoCallPrice(item.price)
                }
                mSelectPricePopup.showPopupWindow()
            }
        }
    }

    /**
     * This only requests the settings. The rows are filled when a ShowChargeSetting intent reaches
     * onSubscribe.
     */
    override fun loadData() {
        viewModel.viewChargeSetting()
    }
}
