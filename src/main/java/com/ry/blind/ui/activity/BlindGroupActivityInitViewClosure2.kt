/*
 * Configures a RecyclerView adapter to show group rows. It registers the row layout for
 * BlindGroupRsp, then on each bind fills in the avatar, name and member-count text, builds a
 * nested horizontal tag list, and wires taps to routing calls. It is invoked with the adapter, so
 * it must run during adapter setup, before models are set.
 */
package com.ry.blind.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofTouchListener
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.data.BlindGroupRsp
import com.ry.blind.databinding.ActivityBlindItemBinding
import com.ry.blind.databinding.ActivityBlindTagItemBinding

internal object BlindGroupActivityInitViewClosure2 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(
        setup: BindingAdapter,
        it: RecyclerView,
    ) {
        setup.addType<BlindGroupRsp>(R.layout.activity_blind_item)
        setup.onBind {
            // Binding stops early if the row's binding or model cannot be obtained as these types.
            val binding = getBindingOrNull<ActivityBlindItemBinding>() ?: return@onBind
            val bean = getModelOrNull<BlindGroupRsp>() ?: return@onBind
            binding.ivAvatar.loadRoundAvatar(context, bean.headUrl)
            binding.tvNickname.text = bean.name
            binding.tvDetail.text = "${bean.number}人正在免费聊天"

            // An empty labels string removes the tag list. Otherwise labels is split on commas, so
            // "a,b" yields two tags.
            if (bean.labels.isEmpty()) {
                binding.layoutTag.remove()
            } else {
                binding.layoutTag.show()
                // Tags are laid out in a single horizontal row
                if (binding.layoutTag.itemDecorationCount == 0) {
                    binding.layoutTag.linear(RecyclerView.HORIZONTAL).divider(BlindGroupActivityInitViewClosure2x1x1)
                }
                // The setup and setModels calls run on every bind, replacing the nested list's
                // models with this row's tags.
                binding.layoutTag
                    .setup {
                        addType<String>(BlindGroupActivityInitViewClosure2x1x2x1)
                        onBind {
                            val tagBinding = getBindingOrNull<ActivityBlindTagItemBinding>() ?: return@onBind
                            val tag = getModelOrNull<String>() ?: return@onBind
                            tagBinding.tvTag.text = tag
                        }
                    }
                    .setModels(bean.labels.split(","))
            }

            binding.cardChat.setOnShakeProofClickListener {
                RouterTools.Blind.startBlindJoinActivity(context, bean.id, bean.joinGold)
            }
            // Touching the tag list opens group detail, the same as tapping the row. The chat card
            // instead opens the join screen with the group id and join gold.
            binding.layoutTag.setOnShakeProofTouchListener {
                RouterTools.Blind.startGroupDetailActivity(context, bean.id)
            }
            binding.root.setOnShakeProofClickListener {
                RouterTools.Blind.startGroupDetailActivity(context, bean.id)
            }
        }
    }
}
