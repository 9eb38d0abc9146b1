/*
 * Binds one recommended-user row: it fills the avatar, nickname, a " | "-joined info line, badges,
 * and either the intro text or an album strip, then sets the click listeners. It reads the
 * fragment's viewModel.type to choose whether distance or city leads the info line. Albums go into
 * a nested horizontal list whose items are bound by RecommendUserFragmentInitViewClosure2x1x1. The
 * chat-card and row clicks are handed to the 2x1x2 and 2x1x3 callables, which are built anew on
 * each bind.
 */
package com.ry.user.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.AuthState
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.UserRsp
import com.ry.user.databinding.ItemRecommendUserBinding

internal class RecommendUserFragmentInitViewClosure2x1(
    private val fragment: RecommendUserFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // If either the binding or the model is missing, the method returns without touching the
        // views, so a recycled row keeps whatever the previous item put there.
        val binding = holder.getBindingOrNull<ItemRecommendUserBinding>() ?: return
        val item = holder.getModelOrNull<UserRsp>() ?: return

        binding.ivAvatar.loadRoundAvatar(holder.context, item.avatar)
        binding.tvNickname.text = item.nickname
        val userInfo = StringBuilder()
        // A type of 1 leads with distance, and any other type leads with city; a blank value is
        // skipped together with its separator.
        if (fragment.viewModel.type == 1) {
            if (item.distance.isNotBlank()) {
                userInfo.append(item.distance).append(" | ")
            }
        } else {
            if (item.city.isNotBlank()) {
                userInfo.append(item.city).append(" | ")
            }
        }
        // Age is appended unconditionally, so it anchors the separators. For example, distance
        // "2km", age 25, education "BA" and blank occupation and income give "2km | 25" + unit_age
        // + " | BA".
        userInfo.append(item.age.toString()).append(fragment.getString(R.string.unit_age))
        if (item.education.isNotBlank()) {
            userInfo.append(" | ").append(item.education)
        }
        if (item.occupation.isNotBlank()) {
            userInfo.append(" | ").append(item.occupation)
        }
        if (item.income.isNotBlank()) {
            userInfo.append(" | ").append(item.income)
        }
        binding.tvUserInfo.text = userInfo.toString()

        binding.ivRealAvatarAuth.show(item.realAvatarAuthState == AuthState.Success.state)

        // The icon chosen here can later switch to icon_chat without a full rebind, through the
        // "hitOn" payload handled in RecommendUserFragmentInitViewClosure2x2.
        if (item.hitOnMe) {
            binding.ivCardChat.load(holder.context, com.obreren.commonres.R.drawable.icon_chat)
        } else {
            binding.ivCardChat.load(holder.context, com.obreren.commonres.R.drawable.icon_acrost)
        }

        // Every branch sets both ivLabel and ivAvatarTag, so a recycled row never keeps the
        // previous item's badge. Values 1 and 2 use ivLabel, 3 uses ivAvatarTag, and any other
        // value hides both.
        when (item.avatarTag) {
            1 -> {
                binding.ivLabel.show()
                binding.ivLabel.setImageResource(com.obreren.commonres.R.drawable.icon_new)
                binding.ivAvatarTag.remove()
            }

            2 -> {
                binding.ivLabel.show()
                binding.ivLabel.setImageResource(com.obreren.commonres.R.drawable.icon_old)
                binding.ivAvatarTag.remove()
            }

            3 -> {
                binding.ivAvatarTag.show()
                binding.ivAvatarTag.setImageResource(com.obreren.commonres.R.drawable.icon_integrity)
                binding.ivLabel.remove()
            }

            else -> {
                binding.ivAvatarTag.remove()
                binding.ivLabel.remove()
            }
        }
        binding.layoutOnlineLabel.show(item.online == 1)

        // This uses isNotEmpty rather than isNotBlank, so a whitespace-only value still shows the
        // layout and is passed to load.
        if (item.tuhaoIcon.isNotEmpty()) {
            binding.layoutLabel.show()
            binding.layoutLabel.load(binding.layoutLabel.context, item.tuhaoIcon)
        } else {
            binding.layoutLabel.remove()
        }

        // The intro text and the album strip are mutually exclusive, and each branch removes the
        // view the other branch shows.
        if (item.albums.isEmpty()) {
            binding.tvIntro.show()
            binding.tvIntro.text = item.introduction
            binding.layoutDynamic.remove()
        } else {
            binding.tvIntro.remove()
            binding.layoutDynamic.show()
            // Albums are shown as a horizontal row
            binding.layoutDynamic.linear(RecyclerView.HORIZONTAL)
                .setup(RecommendUserFragmentInitViewClosure2x1x1).models = item.albums
        }

        // These are created on every bind so they capture this item and holder. The listeners set
        // below replace the ones from the row's previous bind.
        val cardChatClick = RecommendUserFragmentInitViewClosure2x1x2(item, holder, fragment)
        val rootClick = RecommendUserFragmentInitViewClosure2x1x3(holder, item)
        // with(RxClickTools) brings the setOnShakeProofClickListener extension into scope.
        with(RxClickTools) {
            binding.cardChat.setOnShakeProofClickListener { cardChatClick(it) }
            binding.root.setOnShakeProofClickListener { rootClick(it) }
        }
    }
}
