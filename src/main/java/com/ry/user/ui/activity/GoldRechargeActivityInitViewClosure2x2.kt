/*
 * Binds one package row from its GoldPackageRsp, showing tag, gold, description and price, and
 * marks it selected when its position equals activity.mCheckPosition. A row click moves
 * mCheckPosition to that row and notifies the old position with the "check" payload.
 * GoldRechargeActivityInitViewClosure2x3 handles that payload and clears the old row without a
 * full rebind. Weekly-card rows (packageType 1) also show the rule icon and refresh the activity's
 * weekly-card rule view, while other rows remove that group.
 */
package com.ry.user.ui.activity

import android.view.View
import com.obreren.common.extend.hide
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.ry.user.data.GoldPackageRsp
import com.ry.user.databinding.ItemRechargeBinding
import java.lang.reflect.InvocationTargetException

/**
 * 金币充值：绑定Holder
 */
internal class GoldRechargeActivityInitViewClosure2x2(
    private val activity: GoldRechargeActivity,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The binding is created once by calling the generated static bind(View) through
        // reflection and is cached on the holder. If bind throws, the row stays unbound.
        val binding = if (holder.viewBinding == null) {
            try {
                ItemRechargeBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView)
                    .let { holder.viewBinding = it as? ItemRechargeBinding; it as? ItemRechargeBinding }
            } catch (e: InvocationTargetException) { null }
        } else holder.viewBinding as? ItemRechargeBinding
        val b = binding ?: return
        val model = holder.getModelOrNull<GoldPackageRsp>() ?: return
        // An empty tag hides the tag image instead of loading it.
        if (model.tag.isNotEmpty()) { b.ivTag.show(); b.ivTag.load(holder.itemView.context, model.tag) } else b.ivTag.hide()
        var gold: String
        // Weekly cards show totalGolds and always hide the description. Other packages show golds
        // and content, with literal \n sequences turned into line breaks.
        if (model.packageType == 1) {
            b.ivDoubt.show()
            gold = model.totalGolds.toString()
            b.tvDesc.hide()
        } else {
            b.ivDoubt.remove()
            gold = model.golds.toString()
            if (model.content.isNotEmpty()) {
                b.tvDesc.text = model.content.replace("\\n", "\n")
                b.tvDesc.show()
            } else { b.tvDesc.text = ""; b.tvDesc.hide() }
        }
        b.tvGold.text = gold
        // The price gets a fullwidth yen sign in front, so a price of 6 shows as ￥6.
        gold = "\uffe5${model.price}"
        b.tvCash.text = gold
        // Rebinding the selected row also refreshes the weekly-card rule view, so that view
        // follows the selection after the list reloads.
        if (holder.modelPosition == activity.mCheckPosition) {
            b.root.isSelected = true
            if (model.packageType == 1) activity.updateWeeklyCardRuleView(model.price, model.totalGolds)
            else activity.binding.groupWeeklyCard.remove()
        } else b.root.isSelected = false
        // 周卡规则说明
        with(RxClickTools) {
            b.ivDoubt.setOnShakeProofClickListener { activity.showWeekCardRuleDialog(model) }
        }
        // The clicked row is selected directly, and only the previous row is notified. If the same
        // row is clicked again, it is notified with the same position and stays selected.
        b.root.setOnClickListener {
            if (model.packageType == 1) activity.updateWeeklyCardRuleView(model.price, model.totalGolds)
            else activity.binding.groupWeeklyCard.remove()
            val old = activity.mCheckPosition
            activity.mCheckPosition = holder.modelPosition
            b.root.isSelected = true
            adapter.notifyItemChanged(old, "check")
        }
    }
}
