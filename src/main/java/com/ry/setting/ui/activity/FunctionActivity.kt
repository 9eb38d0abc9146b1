/*
 * Displays on/off function switches and sends the user's toggles to the view model. loadData
 * queries the current states, and the ShowFunctionSwitchState intent sets all five checkboxes.
 * Each user toggle sends a numeric type code with the new state, and an UpdateFunctionSwitch
 * intent with the same code sets the matching checkbox. The codes in initListener and
 * updateFunctionSwitch must stay in step.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.ry.setting.R
import com.ry.setting.data.FunctionSwitchRsp
import com.ry.setting.databinding.ActivityFunctionSettingBinding
import com.ry.setting.ui.intent.FunctionIntent
import com.ry.setting.ui.vm.FunctionViewModel

/**
 * @Description: 功能设置
 */
@Route(path = "/setting/activity/function_setting")
class FunctionActivity :
    MviActivity<ActivityFunctionSettingBinding, FunctionViewModel, FunctionIntent>(
        FunctionViewModel::class.java,
        R.string.setting_function
    ) {

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is FunctionIntent.ShowFunctionSwitchState -> {
                    showFunctionSwitchState(it.data)
                }
                is FunctionIntent.UpdateFunctionSwitch -> {
                    updateFunctionSwitch(it.type, it.checkState)
                }
            }
        }
    }

    override fun initView() {
    }

    override fun loadData() {
        viewModel.queryFunctionSwitch()
    }

    override fun initListener() {
        // Each checkbox forwards only pressed changes, so checks set from intents do not call
        // setFunctionSwitch again. The codes used are 1 wealth, 2 free gold pay, 3 gift show, 4
        // location and 6 headline.
        binding.checkboxWealth.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                viewModel.setFunctionSwitch(1, b)
            }
        }

        binding.checkboxFreeGoldPay.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                viewModel.setFunctionSwitch(2, b)
            }
        }

        binding.checkboxGiftShow.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                viewModel.setFunctionSwitch(3, b)
            }
        }

        binding.checkboxLocation.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                viewModel.setFunctionSwitch(4, b)
            }
        }

        binding.checkboxHeadline.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                viewModel.setFunctionSwitch(6, b)
            }
        }
    }

    /**
     * The field names differ from the checkbox names: glods drives the free gold pay box,
     * giftRecord the gift show box, hometown the location box and showTouTiao the headline box.
     */
    private fun showFunctionSwitchState(data: FunctionSwitchRsp) {
        binding.checkboxWealth.isChecked = data.wealth
        binding.checkboxGiftShow.isChecked = data.giftRecord
        binding.checkboxFreeGoldPay.isChecked = data.glods
        binding.checkboxLocation.isChecked = data.hometown
        binding.checkboxHeadline.isChecked = data.showTouTiao
    }

    /**
     * Type codes match those sent from initListener, and any other code is ignored. For example,
     * type 3 with false unchecks the gift show box.
     */
    private fun updateFunctionSwitch(type: Int, checkState: Boolean) {
        when (type) {
            1 -> {
                binding.checkboxWealth.isChecked = checkState
            }
            2 -> {
                binding.checkboxFreeGoldPay.isChecked = checkState
            }
            3 -> binding.checkboxGiftShow.isChecked = checkState
            4 -> binding.checkboxLocation.isChecked = checkState
            6 -> binding.checkboxHeadline.isChecked = checkState
        }
    }
}
