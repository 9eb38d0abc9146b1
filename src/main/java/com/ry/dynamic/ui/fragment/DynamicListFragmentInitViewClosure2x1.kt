/*
 * Binds one row of the dynamic list by copying the holder's DynamicRsp into the row's
 * ItemDynamicListBinding. The binding is kept on the holder, so the reflective bind runs only once
 * per holder. Buttons depend on whether the post's userId equals MMKVUser.userId. Each bind also
 * installs a new media click listener tied to this holder and model.
 */
package com.ry.dynamic.ui.fragment

import android.view.View
import com.obreren.common.data.AuthState
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.common.tools.loadRoundAvatar
import com.drake.brv.BindingAdapter
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ItemDynamicListBinding
import java.lang.reflect.InvocationTargetException
import java.text.MessageFormat

object DynamicListFragmentInitViewClosure2x1 : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(vh: BindingAdapter.BindingViewHolder) {
        // Reuse the cached binding, otherwise bind the item view reflectively
        val binding = if (vh.viewBinding == null) {
            try {
                // Calls the static bind(View) method reflectively. If bind throws, the
                // InvocationTargetException is caught and the result is null, so the row is left
                // unbound.
                val bound = ItemDynamicListBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, vh.itemView) as? ItemDynamicListBinding
                vh.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            vh.viewBinding as? ItemDynamicListBinding
        } ?: return
        val model = vh._data as? DynamicRsp ?: return

        binding.ivAvatar.loadRoundAvatar(vh.context, model.avatar)
        binding.tvNickname.text = model.nickname
        binding.ivLabelRealAvtar.show(model.realAvatarAuthState == AuthState.Success.state)
        // Both badges are set in both branches (shown and loaded, or removed), so a reused holder
        // never keeps the previous row's badge.
        if (model.wealthImg.isNotEmpty()) {
            binding.ivLabelWealthLevel.show()
            binding.ivLabelWealthLevel.load(vh.context, model.wealthImg)
        } else {
            binding.ivLabelWealthLevel.remove()
        }
        if (model.levelIcon.isNotEmpty()) {
            binding.ivLabelLevel.show()
            binding.ivLabelLevel.load(vh.context, model.levelIcon)
        } else {
            binding.ivLabelLevel.remove()
        }
        // With timeDesc "2h", visiteCnt 5 and a pattern "{0} views", the text becomes "2h  5
        // views". A non-blank city then adds a space and the city name.
        val timeAndAddr = StringBuilder(model.timeDesc)
            .append("  ")
            .append(MessageFormat.format(R.string.view_num.asString(vh.context), model.visiteCnt))
        if (model.city.isNotBlank()) timeAndAddr.append(" ").append(model.city)
        binding.tvTimeAndCity.text = timeAndAddr
        binding.tvContent.text = model.text
        binding.dynamicMediaView.setMediaDataSource(model.dynamicMedias, 6.dp2px().toInt())
        binding.tvLocation.show(model.address.isNotEmpty())
        binding.tvLocation.text = model.address
        binding.tvLike.text = model.likeCnt.toString()
        // The author's own posts show delete and other posts show report.
        // DynamicListFragmentInitViewClosure2x5 uses the same userId comparison to choose its
        // action.
        if (model.userId == MMKVUser.userId) {
            binding.tvMore.setText(com.obreren.commonres.R.string.btn_delete)
        } else {
            binding.tvMore.setText(com.obreren.commonres.R.string.report)
        }
        binding.tvLike.isSelected = model.myLike
        binding.cardChat.show(model.userId != MMKVUser.userId)
        // The chat card is hidden on the author's own posts. Its icon follows hitOnMe, the flag
        // DynamicListFragmentInitViewClosure2x6 uses to choose chat over accost.
        if (model.hitOnMe) {
            binding.ivCardChat.load(vh.context, com.obreren.commonres.R.drawable.icon_chat)
        } else {
            binding.ivCardChat.load(vh.context, com.obreren.commonres.R.drawable.icon_acrost)
        }
        binding.dynamicMediaView.setOnMediaItemClickListener(DynamicMediaItemClickListener(vh, model))
    }
}
