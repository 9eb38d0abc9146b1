/*
 * Handles partial rebinds of withdraw rows. For a "check" payload it refreshes only the row's
 * selected state against the activity's mCheckPosition and leaves the texts and listeners as they
 * are. It pairs with the full binder, whose tap handler sends this payload to the previously
 * checked row.
 */
package com.ry.user.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.ry.user.databinding.ItemWithdrawBinding
import java.lang.reflect.InvocationTargetException

class WithdrawActivityInitViewClosure2x3(private val activity: WithdrawActivity) :
    (BindingAdapter.BindingViewHolder, List<Any>) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payload: List<Any>) {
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
        binding ?: return
        // Payloads may arrive batched, so each entry is tested, and entries other than "check" are
        // ignored.
        for (any in payload) {
            if (any == "check") {
                binding.root.isSelected = holder.modelPosition == activity.mCheckPosition
            }
        }
    }
}
