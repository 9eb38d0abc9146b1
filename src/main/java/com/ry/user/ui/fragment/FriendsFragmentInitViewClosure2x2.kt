/*
 * Applies partial payload updates to a friend row without a full rebind. For each "follow" or
 * "follow_cancel" string payload, it changes the model's relation code in place and relabels the
 * follow button to match. Other payloads are ignored.
 */
package com.ry.user.ui.fragment

import com.drake.brv.BindingAdapter
import com.ry.user.R
import com.ry.user.data.FriendsListRsp
import com.ry.user.databinding.ItemFriendsBinding

class FriendsFragmentInitViewClosure2x2(private val owner: FriendsFragment):(BindingAdapter.BindingViewHolder,List<Any>)->Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: List<Any>) {
        val binding = holder.getBindingOrNull<ItemFriendsBinding>() ?: return

        // Payloads are handled in list order, so a list holding both strings applies both
        // transitions one after the other.
        for (p in p1) {
            if (p is String) {

                if (p == "follow") {
                    // If the model is not a FriendsListRsp, the method returns at once and skips
                    // any remaining payloads.
                    val data = holder.getModel<Any?>()
                    if (data !is FriendsListRsp) {
                        return
                    }
                    // Follow moves 0 to 1 and 2 to 3, and leaves 1 and 3 unchanged, so a repeated
                    // payload changes nothing.
                    if (data.relation == 0) {
                        data.relation = 1
                        binding.btnFollow.text = owner.getString(R.string.followed)
                    } else if (data.relation == 2) {
                        data.relation = 3
                        binding.btnFollow.text = owner.getString(R.string.mutual_follow)
                    }
                } else if (p == "follow_cancel") {

                    val data = holder.getModel<Any?>()
                    if (data !is FriendsListRsp) {
                        return
                    }
                    // Cancel reverses this, moving 3 to 2 and 1 to 0. The relation-2 label is
                    // again chosen by the fragment's type, as in the full bind.
                    if (data.relation == 3) {
                        data.relation = 2
                        binding.btnFollow.text = if (owner.type == 2) {
                            owner.getString(R.string.return_follow)
                        } else {
                            owner.getString(R.string.follow)
                        }
                    } else if (data.relation == 1) {
                        data.relation = 0
                        binding.btnFollow.text = owner.getString(R.string.follow)
                    }
                }

            }
        }
    }

}
