/*
 * Form screen that adds a new address or edits an existing one, depending on whether an AddressRsp
 * arrives in the "address" extra. loadData sets the title and prefills the fields when editing.
 * Save checks that all three fields are non-empty, then calls updateAddress with the existing id
 * or addAddress. When the view model reports AddOrUpdateAddress, the saved address is posted on
 * SharedFlowBus under AddOrUpdateAddressChange before the screen finishes, which is how the gift
 * screen shows it.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import com.obreren.common.base.MviActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.user.R
import com.ry.user.data.AddressRsp
import com.ry.user.databinding.ActivityAddAddressBinding
import com.ry.user.ui.intent.AddAddressIntent
import com.ry.user.ui.vm.AddAddressViewModel

@Route(path = "/user/activity/add_address")
class AddAddressActivity :
    MviActivity<ActivityAddAddressBinding, AddAddressViewModel, AddAddressIntent>(
        AddAddressViewModel::class.java,
        R.string.user_add_address
    ) {
    /**
     * Null means add mode; non-null means edit mode and supplies the id to update.
     */
    private var mAddress: AddressRsp? = null
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is AddAddressIntent.AddOrUpdateAddress -> {
                    // Let other screens pick up the saved address
                    SharedFlowBus.post(FlowBusTag.AddOrUpdateAddressChange(), FlowBusTag.AddOrUpdateAddressChange(it.address))
                    // Finishing comes after the post, so the other screens get the event before
                    // this screen closes.
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.tvSave.setOnShakeProofClickListener {
            // Fields are checked in order, and the first empty one shows a toast and stops the
            // save. A field holding only spaces is not empty, so it passes.
            if (binding.editName.text!!.isEmpty()) {
                "联系人不能为空".toastShort()
                return@setOnShakeProofClickListener
            }
            if (binding.editPhone.text!!.isEmpty()) {
                "联系电话不能为空".toastShort()
                return@setOnShakeProofClickListener
            }
            if (binding.editAddress.text!!.isEmpty()) {
                "收货地址不能为空".toastShort()
                return@setOnShakeProofClickListener
            }
            // Edit mode keeps the original id and replaces only the three text fields.
            if (mAddress != null) {
                viewModel.updateAddress(mAddress!!.id,binding.editName.text.toString(),
                    binding.editPhone.text.toString(),binding.editAddress.text.toString())
            }else{
                viewModel.addAddress(binding.editName.text.toString(),
                    binding.editPhone.text.toString(),binding.editAddress.text.toString())
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("address", AddressRsp::class.java)
        } else {
            intent.getSerializableExtra("address") as AddressRsp?
        }
        if (mAddress == null) {
            // This matches the title from the constructor. It is set again here because edit mode
            // changes it.
            setToolbarTitle(R.string.user_add_address)
        } else {
            setToolbarTitle(R.string.user_update_address)
            binding.editName.setText(mAddress!!.name)
            binding.editPhone.setText(mAddress!!.mobile)
            binding.editAddress.setText(mAddress!!.address)
        }
    }
}
