/*
 * Shows one group's details read-only. initData reads the group id from the launching intent,
 * loadData asks the view model for that group, and the view model answers with a ShowGroupDetail
 * intent that onSubscribe renders. initView must attach adapters with empty models to the photo,
 * group-photo and tag lists so the later setModels calls have something to fill. mId must be set
 * in initData before loadData reads it.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.databinding.ActivityGroupMessageShowBinding
import com.ry.blind.databinding.ItemAlbumsItemBinding
import com.ry.blind.ui.intent.GroupMessageIntent
import com.ry.blind.ui.vm.GroupMessageViewModel

@Route(path = "/blind/activity/group_message_show")
class GroupMessageShowActivity :
    MviActivity<ActivityGroupMessageShowBinding, GroupMessageViewModel, GroupMessageIntent>(
        GroupMessageViewModel::class.java,
        R.string.group_message
    ) {
    /**
     * Group id from the "id" extra; if the extra is missing it stays 0, and 0 is what gets
     * requested.
     */
    private var mId = 0
    override fun onSubscribe() {
        intentCallback {
            when(it) {
                is GroupMessageIntent.ShowGroupDetail -> {
                    binding.tvGroupName.text = it.groupDetail.name
                    // The area reads "city-county", so city "A" and county "B" show as "A-B"; an
                    // empty city leaves the text view unchanged.
                    if(it.groupDetail.city.isNotEmpty())
                        binding.tvGroupArea.text = "${it.groupDetail.city}-${it.groupDetail.county}"
                    // Labels are comma-separated, so "x,y" gives two tags; the check matters
                    // because splitting an empty string yields one empty element.
                    if(it.groupDetail.labels.isNotEmpty())
                        binding.layoutTag.setModels(it.groupDetail.labels.split(","))
                    binding.tvCoin.text = it.groupDetail.joinGold.toString()
                    binding.editGroupCondition.setText(it.groupDetail.joinCondition)
                    binding.editGroupKnow.setText(it.groupDetail.joinKnow)
                    if(it.groupDetail.qrCode.isNotEmpty())
                        // qrCode may hold several comma-separated image URLs, each shown as one
                        // item in rvPhoto.
                        binding.rvPhoto.setModels(it.groupDetail.qrCode.split(","))
                    binding.rvGroupPhoto.setModels(it.groupDetail.pictures.split(","))
                }
                else -> {}
            }
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mId = intent.getIntExtra("id", 0)
    }
    override fun initView() {
        // Horizontal strip with 8-unit gaps; empty models give the adapter a list before any data
        // arrives.
        binding.rvPhoto.linear(RecyclerView.HORIZONTAL).divider { setDivider(8, true) }.setup {
            addType<String> { R.layout.item_albums_item }
            onBind {
                // Skips binding when the row is not an album item or its model is not a String
                // URL.
                val listBinding = getBindingOrNull<ItemAlbumsItemBinding>() ?: return@onBind
                val url = getModelOrNull<String>() ?: return@onBind
                listBinding.imageView.loadRound(context, url, 4.dp2px().toInt())
                // Opens the full-size viewer at the tapped picture
                with(RxClickTools) {
                    listBinding.root.setOnShakeProofClickListener {
                        RouterTools.Message.startViewBigImageActivity(
                            context, ViewBigImageResource.Album, modelPosition, albums = models as ArrayList<String>?)
                    }
                }.addTo(autoDisposable)
            }
        }.models = emptyList()
        binding.rvGroupPhoto.linear(RecyclerView.HORIZONTAL).divider { setDivider(8, true) }.setup {
            addType<String> { R.layout.item_albums_item }
            onBind {
                val listBinding = getBindingOrNull<ItemAlbumsItemBinding>() ?: return@onBind
                val url = getModelOrNull<String>() ?: return@onBind
                listBinding.imageView.loadRound(context, url, 4.dp2px().toInt())
                // The viewer gets the whole current model list plus the tapped position so it can
                // page; addTo ties the click subscription to autoDisposable.
                with(RxClickTools) {
                    listBinding.root.setOnShakeProofClickListener {
                        RouterTools.Message.startViewBigImageActivity(
                            context, ViewBigImageResource.Album, modelPosition, albums = models as ArrayList<String>?)
                    }
                }.addTo(autoDisposable)
            }
        }.models = emptyList()
        // Tag strip with 5-unit gaps, bound by its own setup block and filled later from the
        // labels.
        binding.layoutTag.linear(RecyclerView.HORIZONTAL).divider { setDivider(5, true) }
            .setup(GroupMessageShowActivityInitViewClosure6).models = emptyList()
    }
    override fun initListener() {
    }
    override fun loadData() {
        super.loadData()
        // The result is not returned here; it arrives through intentCallback in onSubscribe.
        viewModel.loadGroupDetail(mId)
    }

}
