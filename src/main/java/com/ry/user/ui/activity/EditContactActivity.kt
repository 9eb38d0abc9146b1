/*
 * Edits the contact shown on the profile and, when the stored gender is not Man, the intimacy
 * level that unlocks it. The contact and level come in as intent extras for the first display,
 * then loadData asks the view model for current values, which return as UpdateContact and
 * UpdateUnlockLevel intents. A contact changed elsewhere arrives over SharedFlowBus under
 * ContactChange and updates both the field and the row. Picking a level in the wheel popup calls
 * updateUnlockLevel, and tapping the contact opens the verification screen with the current
 * contact.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.WheelSelectPopup
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.ry.user.R
import com.ry.user.databinding.ActivityEditContactBinding
import com.ry.user.ui.intent.EditContactIntent
import com.ry.user.ui.vm.EditContactViewModel
import java.text.MessageFormat

@Route(path = "/user/activity/profile_edit_contact")
class EditContactActivity :
    MviActivity<ActivityEditContactBinding, EditContactViewModel, EditContactIntent>(
        vMCls = EditContactViewModel::class.java,
        titleRes = R.string.edit_contact,
    ) {

    /**
     * Latest known contact, kept in step with the row so the verification screen receives the
     * value last shown.
     */
    private var mContact = ""

    /**
     * Built on first tap only, listing levels 4 through 9 in order.
     */
    private val mWheelSelectPopup by lazy {
        val popup = WheelSelectPopup<String>(this)
        popup.initPopupWindow(
            listOf(
                createIntimacyLevelString(4),
                createIntimacyLevelString(5),
                createIntimacyLevelString(6),
                createIntimacyLevelString(7),
                createIntimacyLevelString(8),
                createIntimacyLevelString(9),
            )
        ){
            text, index ->
            popup.dismiss()
            // The list starts at level 4, so index 2 maps to level 6.
            viewModel.updateUnlockLevel(index+4, text)
        }
        popup
    }

    private fun createIntimacyLevelString(level: Int) : String {
        return MessageFormat.format(getString(R.string.format_intimacy_level), level)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing extra leaves the contact empty.
        intent.getStringExtra("contact")?.let {
            mContact = it
        }
    }

    override fun onSubscribe() {
        intentCallback { 
            when (it) {
                is EditContactIntent.UpdateContact -> {
                    binding.optionContact.setRightText(it.contact)
                    mContact = it.contact
                }
                is EditContactIntent.UpdateUnlockLevel -> {
                    binding.optionLevel.setRightText(it.levelText)
                }
            }
        }

        // Bound to this activity's lifecycle, so updates stop with it.
        SharedFlowBus.observer(FlowBusTag.ContactChange, lifecycle) { contact: String ->
            mContact = contact
            binding.optionContact.setRightText(contact)
        }
    }

    override fun initView() {
        // Compares the stored gender, converted to Int, with Man's type; a match hides both the
        // level row and its tips.
        if(MMKVUser.gender.toInt()==Gender.Man.type){
            binding.optionLevel.remove()
            binding.tvIntimacyLevelTips.remove()
        }else{
            binding.optionLevel.show()
            binding.tvIntimacyLevelTips.show()
        }

        // Level 4 is used when the extra is absent, matching the popup's lowest entry.
        val level = intent.getIntExtra("level",4)

        binding.optionLevel.setRightText(
            MessageFormat.format(getString(R.string.format_intimacy_level), level)
        )

        binding.optionContact.setRightText(mContact)
    }

    override fun initListener() {
        // Both click subscriptions are added to autoDisposable so they are released with the
        // activity.
        RxClickTools.setOnShakeProofClickListener(binding.optionLevel){
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        RxClickTools.setOnShakeProofClickListener(binding.optionContact){
            RouterTools.User.startContactVerifyActivity(this@EditContactActivity, mContact)
        }.addTo(autoDisposable)
    }

    override fun loadData() {
        super.loadData()
        viewModel.getLoveLockLevelAndContact()
    }

}
