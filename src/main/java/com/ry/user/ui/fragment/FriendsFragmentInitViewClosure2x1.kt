/*
 * Binds one friend row: avatar, nickname, a verified-avatar badge, a " | "-joined info line, and a
 * follow button whose label and confirmation text depend on the item's relation code. The button
 * and the row root each get a click listener built from the current item, holder and binding. The
 * button listener also receives the confirmation text through a shared reference.
 */
package com.ry.user.ui.fragment

import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.BindingAdapter
import com.ry.user.R
import com.ry.user.data.FriendsListRsp
import com.ry.user.databinding.ItemFriendsBinding
import java.util.concurrent.atomic.AtomicReference

class FriendsFragmentInitViewClosure2x1(private val owner: FriendsFragment): (BindingAdapter.BindingViewHolder)->Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Rows whose binding is not an ItemFriendsBinding are left untouched, and models that are
        // not FriendsListRsp are skipped below.
        val binding = holder.getBindingOrNull<ItemFriendsBinding>() ?: return
        val item = holder.getModel<Any?>()
        if (item is FriendsListRsp) {
            binding.ivAvatar.loadRoundAvatar(holder.context, item.avatar)
            binding.tvNickname.text = item.nickname
            binding.ivRealAvatarAuth.show(item.realAvatarAuthState == AuthState.Success.state)

            val infoString = StringBuilder()
            // Distance takes precedence over city, so only one of them is shown, followed by a
            // separator. Example: distance "2km", woman, age 25, education "BA" gives "2km |
            // <woman>・25<unit> | BA".
            if (item.distance.isNotBlank()) {
                infoString.append(item.distance).append(" | ")
            } else if (item.city.isNotBlank()) {
                infoString.append(item.city).append(" | ")
            }
            // Any gender value other than the woman type falls through to the man label.
            val genderString = when {
                item.gender == Gender.Woman.type -> owner.getString(com.obreren.commonres.R.string.woman)
                item.gender == Gender.Man.type -> owner.getString(com.obreren.commonres.R.string.man)
                else -> {
                    owner.getString(com.obreren.commonres.R.string.man)
                }
            }
            infoString.append(genderString).append("・").append(item.age.toString())
                .append(owner.getString(R.string.unit_age))
            if (item.education.isNotBlank()) {
                infoString.append(" | ").append(item.education)
            }
            if (item.occupation.isNotBlank()) {
                infoString.append(" | ").append(item.occupation)
            }
            if (item.income.isNotBlank()) {
                infoString.append(" | ").append(item.income)
            }
            binding.tvMessage.text = infoString.toString()
            // Visibility is set again on every bind of a friend item.
            binding.btnFollow.show()
            // Starts empty, so a relation outside 0..3 keeps the button label from the previous
            // bind and passes empty text to the button listener.
            val content = AtomicReference<String?>("")
            when (item.relation) {
                // relation 0:未关注 1:关注 2:关注我 3:互相关注
                0 -> {
                    binding.btnFollow.text = owner.getString(R.string.follow)
                    content.set("确定关注？")
                }

                1 -> {
                    binding.btnFollow.text = owner.getString(R.string.followed)
                    content.set("确定取消关注?")
                }

                2 -> {
                    // For relation 2 the label depends on the fragment's type: type 2 shows the
                    // return-follow label, and other types show the plain follow label.
                    binding.btnFollow.text = if (owner.type == 2) {
                        owner.getString(R.string.return_follow)
                    } else {
                        owner.getString(R.string.follow)
                    }
                    content.set("确定取消关注？")
                }

                3 -> {
                    binding.btnFollow.text = owner.getString(R.string.mutual_follow)
                    content.set("确定取消关注？")
                }
            }
            // Both listeners are replaced on each bind, so they capture this item rather than one
            // from an earlier bind of the same view.
            binding.btnFollow.setOnShakeProofClickListener(listener = FriendsFragmentInitViewClosure2x1x1(item, owner, holder, binding, content))
            binding.root.setOnShakeProofClickListener(listener = FriendsFragmentInitViewClosure2x1x2(holder, item))
        }
    }

}
