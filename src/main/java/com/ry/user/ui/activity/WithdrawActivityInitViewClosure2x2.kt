/*
 * Fully binds one withdraw package row. It shows the price after a yuan sign and the points, and
 * marks the row selected when its position equals the activity's mCheckPosition. A tap stores the
 * row's position as the new mCheckPosition and selects the row directly. It then notifies the
 * previously checked position with the "check" payload, so the partial-update binder can clear
 * that row without a full rebind.
 */
package com.ry.user.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.ry.user.data.WithdrawPackageRsp
import com.ry.user.databinding.ItemWithdrawBinding
import java.lang.reflect.InvocationTargetException

class WithdrawActivityInitViewClosure2x2(private val activity: WithdrawActivity, private val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Reuse the cached binding, or bind the item view reflectively and cache it
        val binding = if (holder.viewBinding == null) {
            try {
                (ItemWithdrawBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemWithdrawBinding).also {
                    holder.viewBinding = it
                }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            holder.viewBinding as? ItemWithdrawBinding
        }
        // Stops when reflective binding failed or the cached binding is some other type.
        binding ?: return
        // Rows whose model is not a WithdrawPackageRsp are left unbound.
        val itemData = holder._data as? WithdrawPackageRsp ?: return
        binding.apply {
            tvCash.text = "￥${itemData.price}"
            tvIntegral.text = itemData.points
            root.isSelected = holder.modelPosition == activity.mCheckPosition
            root.setOnClickListener {
                val tempPosition = activity.mCheckPosition
                activity.mCheckPosition = holder.modelPosition
                root.isSelected = true
                adapter.notifyItemChanged(tempPosition, "check")

            }
        }
    }
}
