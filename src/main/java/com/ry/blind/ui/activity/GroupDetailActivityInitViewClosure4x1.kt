/*
 * Binds each section row of a multi-type list, picking the branch by the row's layout id: albums,
 * activities, conditions or rules. The albums and activities sections each fill a nested list
 * inside the row: album images scroll horizontally and activity entries stack vertically. The
 * conditions and rules sections only set text. Each section shows its content view when its data
 * is non-empty and removes it otherwise. Clicks on album images go through a shake-proof listener,
 * and that subscription is tied to the activity's autoDisposable container.
 */
package com.ry.blind.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.data.ActiveManageRsp
import com.ry.blind.data.GroupActives
import com.ry.blind.data.GroupAlbums
import com.ry.blind.data.GroupConditions
import com.ry.blind.data.GroupRules
import com.ry.blind.databinding.ItemActiveBinding
import com.ry.blind.databinding.ItemActiveItemBinding
import com.ry.blind.databinding.ItemAlbumsBinding
import com.ry.blind.databinding.ItemAlbumsItemBinding
import com.ry.blind.databinding.ItemConditionsBinding
import com.ry.blind.databinding.ItemRulesBinding

internal class GroupDetailActivityInitViewClosure4x1(private val activity: GroupDetailActivity) :
    Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        // A row whose view type matches none of the four layouts is left as it is.
        when (holder.itemViewType) {
            R.layout.item_albums -> {
                // If the holder has no binding or model of the expected type, this row is skipped
                // and nothing is changed.
                val binding = holder.getBindingOrNull<ItemAlbumsBinding>() ?: return
                val model = holder.getModelOrNull<GroupAlbums>() ?: return
                binding.tvName.text = model.name
                if (model.albums.isNotEmpty()) {
                    binding.layoutAlbums.show()
                    // The layout manager and divider are attached only when the nested list has no
                    // decoration yet. A reused row already has one, and adding it again would
                    // stack the spacing.
                    if (binding.layoutAlbums.itemDecorationCount == 0) {
                        binding.layoutAlbums.linear(RecyclerView.HORIZONTAL).divider(GroupDetailActivityInitViewClosure4x1x1)
                    }
                    binding.layoutAlbums
                        .setup {
                            // Every image path string maps to the single layout returned by this
                            // closure.
                            addType<String>(GroupDetailActivityInitViewClosure4x1x2x1)
                            onBind {
                                val itemBinding = getBindingOrNull<ItemAlbumsItemBinding>()
                                    ?: return@onBind
                                val path = getModelOrNull<String>()
                                    ?: return@onBind
                                itemBinding.imageView.loadRound(
                                    context,
                                    path,
                                    4.dp2px().toInt()
                                )
                                // Built from the nested holder and its adapter, so the click
                                // handler can reach both the tapped item and the album list.
                                val listener = GroupDetailActivityInitViewClosure4x1x2x2x1(this, this@setup)
                                with(RxClickTools) {
                                    // Each bind registers a new subscription on the activity's
                                    // autoDisposable container.
                                    itemBinding.root.setOnShakeProofClickListener { listener(it) }
                                }.addTo(activity.autoDisposable)
                            }
                        }.models = model.albums
                } else {
                    binding.layoutAlbums.remove()
                }
            }
            R.layout.item_active -> {
                val binding = holder.getBindingOrNull<ItemActiveBinding>() ?: return
                val model = holder.getModelOrNull<GroupActives>() ?: return
                binding.tvName.text = model.name
                if (model.actives.isNotEmpty()) {
                    binding.layoutActive.show()
                    if (binding.layoutActive.itemDecorationCount == 0) {
                        // A vertical list with 8-unit dividers, set up only once for the same
                        // reason as the album list.
                        binding.layoutActive.linear(RecyclerView.VERTICAL).divider {
                            setDivider(8, true)
                        }
                    }
                    binding.layoutActive
                        .setup {
                            addType<ActiveManageRsp> { R.layout.item_active_item }
                            onBind {
                                val itemBinding = getBindingOrNull<ItemActiveItemBinding>()
                                    ?: return@onBind
                                val itemModel = getModelOrNull<ActiveManageRsp>()
                                    ?: return@onBind
                                itemBinding.tvName.text = itemModel.title
                                itemBinding.tvTime.text = itemModel.activityDate
                                // models is assigned right after setup, before any item binds.
                                // This check removes the separator under the last entry; with 3
                                // activities, that is the entry at modelPosition 2.
                                if (modelPosition == this@setup.models!!.size - 1) {
                                    itemBinding.view.remove()
                                }
                                // The state label appears only when isEnd equals 2, and every
                                // other value removes it.
                                if (itemModel.isEnd == 2) {
                                    itemBinding.tvState.show()
                                } else {
                                    itemBinding.tvState.remove()
                                }
                            }
                        }
                        .models = model.actives
                } else {
                    binding.layoutActive.remove()
                }
            }
            R.layout.item_conditions -> {
                val binding = holder.getBindingOrNull<ItemConditionsBinding>() ?: return
                val model = holder.getModelOrNull<GroupConditions>() ?: return
                binding.tvName.text = model.name
                // Empty condition text removes the view rather than showing a blank line.
                if (model.conditions.isNotEmpty()) {
                    binding.layoutConditions.show()
                    binding.layoutConditions.text = model.conditions
                } else {
                    binding.layoutConditions.remove()
                }
            }
            R.layout.item_rules -> {
                val binding = holder.getBindingOrNull<ItemRulesBinding>() ?: return
                val model = holder.getModelOrNull<GroupRules>() ?: return
                binding.tvName.text = model.name
                // Same rule as conditions: empty rules text removes layoutRiles.
                if (model.rules.isNotEmpty()) {
                    binding.layoutRiles.show()
                    binding.layoutRiles.text = model.rules
                } else {
                    binding.layoutRiles.remove()
                }
            }
        }
    }
}
