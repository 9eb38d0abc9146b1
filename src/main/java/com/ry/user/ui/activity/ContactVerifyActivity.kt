/*
 * Lets the user confirm a contact number with an SMS code, with the input prefilled from the
 * "contact" extra that initData stores and initView writes into the field. The get-code button
 * checks the number, puts the CodeTextView into its sending state and asks the view model for a
 * code. The view model answers with GetSMSResult, which either starts the countdown or calls
 * resend. Submit checks both fields and calls updateContact. ContactVerifySuccess posts the new
 * contact on SharedFlowBus under ContactChange and then closes the screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle

import com.obreren.common.base.MviActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.tools.toastShort
import com.obreren.common.widget.CodeTextView
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.ry.user.R
import com.ry.user.databinding.ActivityContactVerifyBinding
import com.ry.user.ui.intent.ContactVerifyIntent
import com.ry.user.ui.vm.ContactVerifyViewModel

@Route(path = "/user/activity/profile_contact_verify")
class ContactVerifyActivity :
    MviActivity<ActivityContactVerifyBinding, ContactVerifyViewModel, ContactVerifyIntent>(
        ContactVerifyViewModel::class.java,
        R.string.edit_contact,
    ) {

    /**
     * Stays empty when the "contact" extra is absent, which leaves the input blank.
     */
    private var mContact: String = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        intent.getStringExtra("contact")?.let {
            mContact = it
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is ContactVerifyIntent.ContactVerifySuccess -> {
                    // Sends the contact carried by the success intent, not the field text, to
                    // subscribers of ContactChange before closing.
                    SharedFlowBus.post(FlowBusTag.ContactChange, it.contact)
                    finish()
                }
                is ContactVerifyIntent.GetSMSResult -> {
                   if (it.success) {
                       binding.tvGetCode.startCountDown()
                   } else {
                       binding.tvGetCode.resend()
                   }
                }
            }
        }
    }

    override fun initView() {
        binding.editMobile.setText(mContact)
    }

    override fun initListener() {
        RxClickTools.setOnShakeProofClickListener(binding.tvGetCode) {
            // A blank entry or one shorter than 11 characters gets a toast and no request; for
            // example, 10 digits stop here and 11 go through.
            if (mobile.isBlank() || mobile.length < 11) {
                toastShort(R.string.error_mobile)
                return@setOnShakeProofClickListener
            }
            (it as CodeTextView).startSend()
            viewModel.getSMSCode(mobile)
        }.addTo(autoDisposable)
        RxClickTools.setOnShakeProofClickListener(binding.btnMobileLogin) {
            // Each getter is read once, so the checks and the request use the same text.
            val iMobile = mobile
            val iSMSCode = smsCode
            if (iMobile.isBlank() || iMobile.length < 11) {
                toastShort(R.string.error_mobile)
                return@setOnShakeProofClickListener
            }
            // Codes shorter than 5 characters are rejected; "1234" shows a toast and "12345" is
            // sent.
            if (iSMSCode.isBlank() || iSMSCode.length < 5) {
                toastShort(R.string.error_sms_code)
                return@setOnShakeProofClickListener
            }
            this.viewModel.updateContact(iMobile, iSMSCode)
        }.addTo(autoDisposable)
    }

    /**
     * Reads the view each time, so it always reflects the current text.
     */
    private val mobile: String
        get() = binding.editMobile.text.toString()

    private val smsCode: String
        get() = binding.editSMS.text.toString()
}
