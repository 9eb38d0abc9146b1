/*
 * Binds one quick accost list row according to its layout. Text rows show the text, audio rows
 * pass the voice source and its duration to the play view, and image rows load a rounded image.
 * Each branch applies the same review rule: while the entry's status equals the review auth state,
 * the review label is shown and the delete button is removed. Otherwise the label is removed and
 * the button is shown. Delete clicks call back into the fragment with the entry and its model
 * position.
 */
package com.ry.setting.ui.fragment

import com.obreren.common.data.AuthState
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.ry.setting.R
import com.ry.setting.data.QuickAccostListRsp
import com.ry.setting.databinding.ItemQuickAccostAudioBinding
import com.ry.setting.databinding.ItemQuickAccostImageBinding
import com.ry.setting.databinding.ItemQuickAccostTextBinding

/**
 * 快捷搭讪列表Item绑定
 */
class QuickAccostListFragmentInitViewClosure1x2(private val fragment: QuickAccostListFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val context = holder.itemView.context
        // Rows whose data is not a QuickAccostListRsp are left unbound.
        val rsp = holder._data as? QuickAccostListRsp ?: return
        // Matches the layout IDs returned by the type mapper in this package, so any layout not
        // listed here gets no binding.
        when (holder.itemViewType) {
            R.layout.item_quick_accost_text -> {
                // If the holder has no binding of this class, the row is left as it was inflated.
                val itemTextBinding = holder.getBindingOrNull<ItemQuickAccostTextBinding>() ?: return
                itemTextBinding.tvText.text = rsp.text
                if (rsp.status == AuthState.Review.state) {
                    itemTextBinding.tvAuthState.show()
                    itemTextBinding.btnDelete.remove()
                } else {
                    itemTextBinding.tvAuthState.remove()
                    itemTextBinding.btnDelete.show()
                }
                with(RxClickTools) {
                    itemTextBinding.btnDelete.setOnShakeProofClickListener {
                        // holder.modelPosition is read when the click fires, not at bind time, so
                        // the index is the holder's position at that moment.
                        fragment.onClickDeleteQuickAccost(rsp, holder.modelPosition)
                    }
                }
            }
            R.layout.item_quick_accost_audio -> {
                val itemAudioBinding = holder.getBindingOrNull<ItemQuickAccostAudioBinding>() ?: return
                if (rsp.status == AuthState.Review.state) {
                    itemAudioBinding.tvAuthState.show()
                    itemAudioBinding.btnDelete.remove()
                } else {
                    itemAudioBinding.tvAuthState.remove()
                    itemAudioBinding.btnDelete.show()
                }
                // Audio rows set no text, and the play view gets the voice source together with
                // its duration.
                itemAudioBinding.audioPlayView.setDataSource(rsp.voice, rsp.voiceDuration)
                with(RxClickTools) {
                    itemAudioBinding.btnDelete.setOnShakeProofClickListener {
                        fragment.onClickDeleteQuickAccost(rsp, holder.modelPosition)
                    }
                }
            }
            R.layout.item_quick_accost_image -> {
                val itemImageBinding = holder.getBindingOrNull<ItemQuickAccostImageBinding>() ?: return
                // The corner radius is 4 dp converted to pixels and truncated to an Int.
                itemImageBinding.ivImage.loadRound(context, rsp.image, 4.dp2px().toInt())
                if (rsp.status == AuthState.Review.state) {
                    itemImageBinding.tvAuthState.show()
                    itemImageBinding.btnDelete.remove()
                } else {
                    itemImageBinding.tvAuthState.remove()
                    itemImageBinding.btnDelete.show()
                }
                with(RxClickTools) {
                    itemImageBinding.btnDelete.setOnShakeProofClickListener {
                        fragment.onClickDeleteQuickAccost(rsp, holder.modelPosition)
                    }
                }
            }
        }
    }
}
