/*
 * Handles partial rebinds of a package row by reusing or reflectively creating the holder's
 * ItemRechargeBinding. Then, for each "check" payload, it sets the row's selected state from
 * whether its position matches activity.mCheckPosition.
 */
package com.ry.user.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.ry.user.databinding.ItemRechargeBinding
import java.lang.reflect.InvocationTargetException

/**
 * 金币充值：Payload选中更新
 */
internal class GoldRechargeActivityInitViewClosure2x3(
    private val activity: GoldRechargeActivity,
) : (BindingAdapter.BindingViewHolder, List<Any>) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payload: List<Any>) {
        val binding = if (holder.viewBinding == null) {
            try {
                ItemRechargeBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView)
                    .let { holder.viewBinding = it as? ItemRechargeBinding; it as? ItemRechargeBinding }
            } catch (e: InvocationTargetException) { null }
        } else holder.viewBinding as? ItemRechargeBinding
        val b = binding ?: return
        for (obj in payload) {
            // Other payload values are ignored, and a repeated check payload just sets the same
            // state again.
            if (obj == "check") b.root.isSelected = holder.modelPosition == activity.mCheckPosition
        }
    }
}
