/*
 * Shows a list of addresses in a popup pinned to the bottom of the screen and checks the one whose
 * id matches selectId. Tapping a row or its checkbox sends that address to onConfirmClick. The
 * edit icon opens the add-address screen with that address, and the add button opens the same
 * screen with no address. Back presses and outside taps are turned off, so only these actions and
 * the close icon close the popup, and each of them closes it.
 */
package com.ry.user.ui.dialog

import android.content.Context
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.obreren.common.arouter.RouterTools
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.AddressRsp
import com.ry.user.databinding.DialogItemAddressManageBinding

import razerdp.basepopup.BasePopupWindow

class SelectAddressPopup(context: Context, selectId: Long, addressList: List<AddressRsp>, onConfirmClick: (data: AddressRsp) -> Unit) : BasePopupWindow(context) {

    private val ivClose: AppCompatImageView by lazy {
        findViewById(R.id.iv_close)
    }

    private val tvAdd: AppCompatTextView by lazy {
        findViewById(R.id.tv_add_address)
    }
    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerView)
    }

    init {
        setContentView(R.layout.dialog_address_manage)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(false)
        setOutSideDismiss(false)
        // The list is vertical, with dividers between rows.
        recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
        }.setup {
            addType<AddressRsp>(R.layout.dialog_item_address_manage)
            onBind {
                // If the holder has no binding of this type, or its model is not an AddressRsp,
                // binding stops and the row stays as it was.
                val binding = getBindingOrNull<DialogItemAddressManageBinding>() ?: return@onBind
                val data = getModelOrNull<AddressRsp>() ?: return@onBind
                binding.tvNamePhone.text = "${data.name} ${data.mobile}"
                binding.tvAddress.text = data.address
                // A box is checked only when the ids are equal. If no address has selectId, no box
                // is checked, and if several share it, all of them are checked.
                binding.checkbox.isChecked = selectId == data.id
                binding.ivEdit.setOnShakeProofClickListener {
                    // The address is passed so the screen opens with it filled in, unlike the add
                    // button at the bottom, which passes none.
                    RouterTools.User.startAddAddressActivity(context, data)
                    dismiss()
                }
                // The checkbox and the whole row do the same thing: confirm this address and close
                // the popup.
                binding.checkbox.setOnShakeProofClickListener {
                    onConfirmClick(data)
                    dismiss()
                }
                binding.root.setOnShakeProofClickListener {
                    onConfirmClick(data)
                    dismiss()
                }
            }
        }.models = addressList
        ivClose.setOnShakeProofClickListener {
            dismiss()
        }
        tvAdd.setOnShakeProofClickListener {
            RouterTools.User.startAddAddressActivity(context)
            dismiss()
        }
    }
}
