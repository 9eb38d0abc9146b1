/*
 * Applies partial updates to a dynamic detail list item when the adapter rebinds it with payloads.
 * Only the like, comment or chat views named by each payload string are refreshed, not the whole
 * item. The activity is held so that string resources can be resolved.
 */
package com.ry.dynamic.ui.activity

import com.obreren.common.extend.asString
import com.drake.brv.BindingAdapter
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ItemDynamicDetialBinding
import java.text.MessageFormat

class DynamicDetailActivityInitRecyclerViewClosure2x2(private val activity: DynamicDetailActivity): ((BindingAdapter.BindingViewHolder, List<Any>) -> Unit){
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payload: List<Any>) {
        when (holder.itemViewType) {
            R.layout.item_dynamic_detial -> {
                // If the holder has no matching binding or model, it returns early and changes
                // nothing.
                val binding = holder.getBindingOrNull<ItemDynamicDetialBinding>() ?: return
                val model = holder.getModelOrNull<DynamicRsp>() ?: return
                // Payload entries are handled in order, and unknown values are ignored. An empty
                // payload list updates nothing.
                payload.forEach {
                    when (it) {
                        "like" -> {
                            binding.tvLike.text = model.likeCnt.toString()
                            binding.tvLike.isSelected = model.myLike
                        }

                        "comment" -> {
                            binding.tvComment.text = model.commentCnt.toString()
                            // The comment count fills the pattern's placeholder through
                            // MessageFormat, so a count of 1234 is formatted with locale grouping,
                            // for example as 1,234.
                            binding.tvCommentTips.text = MessageFormat.format(R.string.comment_num.asString(activity),model.commentCnt)
                        }

                        "hitOn" -> {
                            // On "hitOn" the chat button shows the private chat label. Its icon is
                            // set in the top slot, and 0 leaves the other sides empty.
                            binding.tvChat.text = com.obreren.commonres.R.string.private_chat.asString(holder.context)
                            binding.tvChat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                com.obreren.commonres.R.drawable.icon_user_chat,
                                0,
                                0
                            )
                        }
                    }
                }
            }
        }
    }
}
