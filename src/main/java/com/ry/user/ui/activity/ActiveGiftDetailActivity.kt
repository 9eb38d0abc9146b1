/*
 * Lets the user claim an activity gift by picking a delivery address. loadData reads the gift from
 * the "active" extra and shows its icon and total, while initView asks the view model for an
 * address, which comes back as AddressData. The shown address and mAddress can change in three
 * ways: that first AddressData, a choice in the SelectAddressPopup after AddressList arrives, or
 * an AddOrUpdateAddressChange bus event from the add-address screen. Commit sends both ids, and
 * GetGiftSuccess closes the screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.user.R
import com.ry.user.data.ActiveRsp
import com.ry.user.data.AddressRsp
import com.ry.user.databinding.ActivityActiveGiftBinding
import com.ry.user.ui.dialog.SelectAddressPopup
import com.ry.user.ui.intent.ActiveGiftIntent
import com.ry.user.ui.vm.ActiveGiftViewModel

@Route(path = "/user/activity/active_address")
class ActiveGiftDetailActivity :
    MviActivity<ActivityActiveGiftBinding, ActiveGiftViewModel, ActiveGiftIntent>(
        ActiveGiftViewModel::class.java,
        R.string.user_address_title
    ) {

    /**
     * Gift passed in through the "active" extra. It stays null if the extra is missing, and then
     * commit is refused.
     */
    private var mActive: ActiveRsp? = null
    /**
     * The address currently shown. Its id is sent with the claim and is passed to the popup as the
     * current selection.
     */
    var mAddress: AddressRsp? = null
    override fun onSubscribe() {
        intentCallback {
            when (it) {

                is ActiveGiftIntent.AddressData -> {
                    // A null address means none exists yet. The empty view replaces the address
                    // card, and tapping that view opens the add-address screen.
                    if (it.address != null) {
                        binding.consAddress.show()
                        binding.consEmpty.remove()
                        binding.tvPersonName.text = it.address.name
                        binding.tvPhone.text = it.address.mobile
                        binding.tvAddress.text = it.address.address
                        mAddress = it.address
                    } else {
                        binding.consAddress.remove()
                        binding.consEmpty.show()
                    }

                }

                is ActiveGiftIntent.GetGiftSuccess -> {
                    finish()
                }

                is ActiveGiftIntent.AddressList -> {
                    // The popup gets the current address id and the fetched list. Its callback
                    // receives the chosen AddressRsp and updates the card the same way as
                    // AddressData does.
                    SelectAddressPopup(this, mAddress!!.id, it.addressList) {
                        binding.consAddress.show()
                        binding.consEmpty.remove()
                        binding.tvPersonName.text = it.name
                        binding.tvPhone.text = it.mobile
                        binding.tvAddress.text = it.address
                        mAddress = it
                    }.showPopupWindow()
                }

                else -> {}
            }
        }
        // Show an address that was added or edited on the address screen
        SharedFlowBus.observer(FlowBusTag.AddOrUpdateAddressChange(), lifecycle) {
            // Only AddressRsp payloads are applied. Any other data on this tag is ignored.
            if (it.data is AddressRsp) {
                val rsp = it.data as AddressRsp
                binding.consAddress.show()
                binding.consEmpty.remove()
                binding.tvPersonName.text = rsp.name
                binding.tvPhone.text = rsp.mobile
                binding.tvAddress.text = rsp.address
                mAddress = rsp
            }
        }

    }

    override fun initView() {
        // The result is delivered to onSubscribe as ActiveGiftIntent.AddressData.
        viewModel.getAddress()
    }

    override fun initListener() {
        binding.consEmpty.setOnShakeProofClickListener {
            RouterTools.User.startAddAddressActivity(this)
        }
        binding.consAddress.setOnShakeProofClickListener {
            // Tapping a filled card fetches the list, and the popup opens only when AddressList
            // arrives.
            viewModel.getAddressList()
        }
        binding.tvCustomer.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(this, WebRouter.USER_HELP, getString(R.string.mine_service))
        }
        binding.tvCommit.setOnShakeProofClickListener {
            // The gift is checked before the address, so a missing gift is the reported error even
            // when both are null.
            if (mActive == null) {
                "没有获取到相应奖品信息".toastShort()
                return@setOnShakeProofClickListener
            }
            if (mAddress == null) {
                "请填写收货信息".toastShort()
                return@setOnShakeProofClickListener
            }
            viewModel.getManGift(mActive!!.id, mAddress!!.id)
        }
    }

    override fun loadData() {
        super.loadData()
        // API 33 and above use the typed overload; older versions use the untyped call with a
        // nullable cast.
        mActive = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("active", ActiveRsp::class.java)
        } else {
            intent.getSerializableExtra("active") as ActiveRsp?
        }
        if (mActive != null) {
            binding.ivGift.load(this, mActive!!.icon)
            binding.tvContent.text = "累计赠送积分${mActive!!.total}"
        }
    }
}
