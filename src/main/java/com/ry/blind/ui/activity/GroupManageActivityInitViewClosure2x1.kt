/*
 * Binds one row of the group management list from the holder's GroupManageRsp: name, a paid-count
 * text and a round avatar. It then attaches five shake-proof click listeners, and each
 * registration result is added to activity.autoDisposable. Four listeners are separate closure
 * classes that get the holder or activity plus the row model. The more icon opens the activity's
 * popup for this group's id.
 */
package com.ry.blind.ui.activity

import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.BindingAdapter
import com.ry.blind.data.GroupManageRsp
import com.ry.blind.databinding.ItemGroupManageBinding

internal class GroupManageActivityInitViewClosure2x1(private val activity: GroupManageActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // If the holder has no ItemGroupManageBinding, the method returns and nothing in the row
        // is set.
        val binding: ItemGroupManageBinding =
            holder.getBindingOrNull<ItemGroupManageBinding>() ?: return

        // A row with no GroupManageRsp model is skipped before any text or listener is set.
        val rsp: GroupManageRsp = holder.getModelOrNull<GroupManageRsp>() ?: return
        binding.tvName.text = rsp.name
        // Joins the prefix, the count and the suffix, so a number of 3 shows as 已付费3人.
        binding.tvDetail.text = "${"已付费"}${rsp.number}${"人"}"
        binding.ivAvatar.loadRoundAvatar(holder.context, rsp.headUrl)
        with(RxClickTools) {
            binding.tvCheck.setOnShakeProofClickListener(
                listener = GroupManageActivityInitViewClosure2x1x1(
                    holder,
                    rsp
                )
            )
        }.addTo(activity.autoDisposable)

        with(RxClickTools) {
            binding.tvDelete.setOnShakeProofClickListener(
                listener = GroupManageActivityInitViewClosure2x1x2(
                    activity,
                    rsp
                )
            )
        }.addTo(activity.autoDisposable)

        with(RxClickTools) {
            binding.tvGroupMessage.setOnShakeProofClickListener(
                listener = GroupManageActivityInitViewClosure2x1x3(
                    holder,
                    rsp
                )
            )
        }.addTo(activity.autoDisposable)

        with(RxClickTools) {
            binding.tvUnderActive.setOnShakeProofClickListener(
                listener = GroupManageActivityInitViewClosure2x1x4(
                    holder,
                    rsp
                )
            )
        }.addTo(activity.autoDisposable)

        // 更多：群聊快捷操作弹框
        with(RxClickTools) {
            // Passes the row's id so the popup's actions work on this group.
            binding.ivMore.setOnShakeProofClickListener { activity.showPopupWindow(binding.ivMore, rsp.id) }
        }.addTo(activity.autoDisposable)
    }
}
