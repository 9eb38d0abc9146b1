/*
 * Binds one sign-in reward cell. A signed day is marked selected and shows a fixed signed-in icon,
 * while an unsigned day is unselected and loads its award image from the URL. The count text
 * prefixes the award number with "X", and the day text is formatted from a string resource.
 */
package com.ry.user.ui.fragment

import com.obreren.common.tools.load
import com.drake.brv.BindingAdapter
import com.ry.user.R
import com.ry.user.data.RewardInfo
import com.ry.user.databinding.ItemSignInRewardInfoBinding
import java.text.MessageFormat

class MainMineFragmentInitViewClosure3x2(private val owner: MainMineFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p0: BindingAdapter.BindingViewHolder) {
        val binding = p0.getBindingOrNull<ItemSignInRewardInfoBinding>() ?: return
        val item = p0.getModel<Any?>()
        if (item is RewardInfo) {
            if (item.hasSignIn) {
                // Both branches set isSelected and the icon, so a reused cell never keeps the
                // previous item's state.
                binding.root.isSelected = true
                binding.icon.setImageResource(R.drawable.icon_mine_signed_in)
            } else {
                binding.root.isSelected = false
                binding.icon.load(binding.icon.context, item.awardResourceUrl)
            }
            // For example, an awardNum of 5 shows "X5".
            binding.tvDesc.text = "X" + item.awardNum
            // MessageFormat substitutes item.days into the resource pattern's placeholder.
            binding.tvSignDay.text =
                MessageFormat.format(
                    owner.getString(R.string.sign_in_day_progress),
                    item.days
                )
        }


    }

}
