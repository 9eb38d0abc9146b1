/*
 * Shows one group's detail screen. The group id is read from the launching intent, the view model
 * is asked to load that group, and the screen is filled in when a ShowGroupDetail intent comes
 * back. initView must set up the horizontal tag strip, the vertical section list and the two-tab
 * mediator before any detail arrives, because the callback only replaces the lists' models. The
 * join coin from the detail is kept on the view model so the apply button can pass it, together
 * with the id, to the join screen.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.ry.blind.R
import com.ry.blind.data.GroupActives
import com.ry.blind.data.GroupAlbums
import com.ry.blind.data.GroupConditions
import com.ry.blind.data.GroupRules
import com.ry.blind.databinding.ActivityBlindTagItemBinding
import com.ry.blind.databinding.ActivityJoinApplyDetailBinding
import com.ry.blind.ui.intent.JoinGroupDetailIntent
import com.ry.blind.ui.vm.JoinGroupDetailViewModel
import io.kailuzhang.github.tablayoutmediator2.TabLayoutMediator2

@Route(path = "/blind/activity/detail")
class GroupDetailActivity :
    MviActivity<ActivityJoinApplyDetailBinding, JoinGroupDetailViewModel, JoinGroupDetailIntent>(
        JoinGroupDetailViewModel::class.java,
        R.string.group_detail,
        true
    ) {

    /**
     * Filled in initView before the mediator is built, which reads it with !! both for the tab
     * count and for each tab's title.
     */
    var tabName: MutableList<String>? = null

    /**
     * Row i lists the layouts that tab i covers: tab 0 is albums and activities, tab 1 is
     * conditions and rules. These ids are the layouts registered as item types in initView, and
     * the row order must match tabName.
     */
    val tabViewTypeArrayList: MutableList<IntArray> = mutableListOf(
        intArrayOf(R.layout.item_albums, R.layout.item_active),
        intArrayOf(R.layout.item_conditions, R.layout.item_rules)
    )

    /**
     * Stays 0 when the launching intent carries no "id" extra, and 0 is then what both
     * loadGroupDetail and the join screen receive.
     */
    private var mId = 0

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Must be set before loadData runs, since loadGroupDetail uses mId.
        mId = intent.getIntExtra("id", 0)
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadGroupDetail(mId)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is JoinGroupDetailIntent.ShowGroupDetail -> {
                    binding.tvNickname.text = it.groupDetail.name
                    binding.ivAvatar.loadRoundAvatar(
                        this@GroupDetailActivity,
                        it.groupDetail.headUrl
                    )
                    // Splitting an empty string would give one blank tag, so an empty labels value
                    // leaves the strip with the empty list set in initView; "a,b" gives two tags.
                    if (it.groupDetail.labels.isNotEmpty()) {
                        binding.layoutTag.models = it.groupDetail.labels.split(",")
                    }
                    // The click listener reads this value later, so before the first detail
                    // arrives it passes whatever the view model already holds.
                    viewModel.joinCoin = it.groupDetail.joinGold
                    binding.tvDetail.text = it.groupDetail.joinGold.toString()
                    // The order of adds fixes positions 0 to 3 (albums, activities, conditions,
                    // rules), which the tab-to-layout mapping in tabViewTypeArrayList depends on.
                    val items = arrayListOf<Any>()
                    val groupAlbums = GroupAlbums().apply {
                        name = "群相册"
                        albums = it.groupDetail.pictures.split(",")
                    }
                    items.add(groupAlbums)
                    val groupActives = GroupActives().apply {
                        name = "群活动"
                        actives = it.groupDetail.activitys
                    }
                    items.add(groupActives)

                    val joinCondition = GroupConditions().apply {
                        name = "入群条件"
                        conditions = it.groupDetail.joinCondition
                    }
                    items.add(joinCondition)

                    val joinRule = GroupRules().apply {
                        name = "入群须知"
                        rules = it.groupDetail.joinKnow
                    }
                    items.add(joinRule)
                    binding.recyclerView.models = items
                }
            }
        }
    }

    override fun initView() {
        tabName = mutableListOf(
            getString(R.string.group_detail),
            getString(R.string.join_group_rule)
        )
        binding.layoutTag.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(5, true)
            }.setup {
                addType<String> { R.layout.activity_blind_tag_item }
                onBind {
                    // Both getters return null on a type mismatch, and the item is then left
                    // unbound instead of throwing.
                    val tagBinding = getBindingOrNull<ActivityBlindTagItemBinding>() ?: return@onBind
                    val tag = getModelOrNull<String>() ?: return@onBind
                    tagBinding.tvTag.text = tag
                }
            }.models = listOf()

        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(25, true)
        }.setup {
            addType<GroupAlbums>(R.layout.item_albums)
            addType<GroupActives>(R.layout.item_active)
            addType<GroupConditions>(R.layout.item_conditions)
            addType<GroupRules>(R.layout.item_rules)
            // Binding for all four section layouts is handed to
            // GroupDetailActivityInitViewClosure4x1.
            onBind(GroupDetailActivityInitViewClosure4x1(this@GroupDetailActivity))
        }.models = listOf()

        // The tab count is tabName's size (2), and it must not exceed the rows in
        // tabViewTypeArrayList, or the lookup in onConfigureTab goes out of range.
        TabLayoutMediator2(
            binding.tabLayout,
            binding.recyclerView,
            tabName!!.size,
            offset = 40.dp2px().toInt(),
            tabConfigurationStrategy = object : TabLayoutMediator2.TabConfigurationStrategy {
                // Each tab returns the item view types it is linked to
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray {
                    // position runs from 0 to tab count minus 1 and indexes both lists in
                    // parallel.
                    tab.text = tabName!![position]
                    return tabViewTypeArrayList[position]
                }
            }
        ).attach()
    }

    override fun initListener() {
        with(RxClickTools) {
            // The route gets the current mId and joinCoin when the click happens, not when the
            // listener is set.
            binding.tvApplyJoin.setOnShakeProofClickListener {
                RouterTools.Blind.startBlindJoinActivity(
                    this@GroupDetailActivity,
                    mId,
                    viewModel.joinCoin
                )
            }
        }
    }
}
