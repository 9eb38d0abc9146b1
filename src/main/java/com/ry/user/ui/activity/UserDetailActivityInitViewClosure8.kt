/*
 * Sets up a gift list. ChatGift rows use item_profile_gift, and each bound row loads the gift's
 * picUrl into the icon and shows its title in the name text.
 */
package com.ry.user.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.tools.load
import com.drake.brv.BindingAdapter
import com.ry.user.R
import com.ry.user.databinding.ItemProfileGiftBinding

object UserDetailActivityInitViewClosure8 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<ChatGift>(R.layout.item_profile_gift)
        adapter.onBind {
            // The row is left unbound rather than failing when the holder has no matching binding
            // or its model is not a ChatGift.
            val binding = getBindingOrNull<ItemProfileGiftBinding>() ?: return@onBind
            val model = getModelOrNull<ChatGift>() ?: return@onBind
            binding.ivGiftIcon.load(itemView.context, model.picUrl)
            binding.tvGiftName.text = model.title
        }
    }
}
