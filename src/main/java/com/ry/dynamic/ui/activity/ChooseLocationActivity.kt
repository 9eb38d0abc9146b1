/*
 * Shows a paged list of points of interest and returns the tapped place to other screens through
 * the shared event bus, then closes. Every request goes through the PoiSearchHelper singleton.
 * Each request uses the current page, keyword and radius fields. Results arrive at a single
 * listener, which either replaces or appends the list. initListener registers that listener before
 * it makes the first search. Only the listener advances the page counter.
 */
package com.ry.dynamic.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.obreren.common.base.BusinessActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.asString
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.dynamic.R
import com.ry.dynamic.databinding.ActivityChooseLocationBinding
import com.ry.dynamic.databinding.ItemAddressBinding
import com.ry.location.api.PoiSearchHelper
import com.ry.location.api.model.PoiSearchItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/dynamic/activity/choose_location")
class ChooseLocationActivity : BusinessActivity<ActivityChooseLocationBinding>(R.string.choose_address, true) {

    // 最多只能返回5页的数据
    private val mMaxPageNum = 5

    // 每页数据量20条
    private val mPageSize = 20

    // 当前页码
    private var mPageNum = 1

    /**
     * Stays empty until the user submits a non-blank word, so the first search from initListener
     * runs with an empty keyword.
     */
    private var mSearchKey = ""

    // 范围搜索半径 2km
    private val mSearchRadius = 2000


    override fun initView() {
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(12, true)
        }.setup {
            addType<PoiSearchItem>(R.layout.item_address)
            onBind {
                val binding = getBindingOrNull<ItemAddressBinding>()?:return@onBind
                val item = getModelOrNull<PoiSearchItem>()?:return@onBind
                binding.tvAddressName.text = item.position
                binding.tvDetailsAddress.text = item.address
                with(RxClickTools) {
                    binding.root.setOnShakeProofClickListener {
                        // The first argument is built with no values. The second carries the place
                        // name and the coordinates, which are converted to strings.
                        SharedFlowBus.post(FlowBusTag.ChooseLocation(), FlowBusTag.ChooseLocation(
                            item.position,item.longitude.toString(),item.latitude.toString()
                        ))
                        // The post comes before the back press, so the choice is sent before this
                        // screen closes.
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }.models = listOf()
    }

    override fun initListener() {
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH){
                val word = v.text.toString().trim()
                // Blank input falls through to return false, so no search runs and the keyboard
                // action gets default handling.
                if(word.isNotBlank()){
                    // Resetting to 1 makes the listener treat the result as a first page and
                    // replace the list.
                    mPageNum = 1
                    mSearchKey = word
                    search()
                    return@setOnEditorActionListener true
                }
            }
            false // 返回false 将事件传递给其他监听器或系统默认处理
        }

        // 拖动加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNum = 1
                search()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter has already been incremented after each result. Once page 5 arrives
                // it reads 6, and 6 > 5 stops further loading.
                if(mPageNum > mMaxPageNum){
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    search()
                }
            }

        })

        PoiSearchHelper.getInstance().setOnPoiSearchResultListener {
            dismissLoadingDialog()
            binding.refreshLayout.finishLoadMore()
            // 先判断是否为第一页，再递增页码
            if(mPageNum++ == 1){
                if(it.isEmpty()){
                    binding.refreshLayout.showEmpty(true)
                }else{
                    binding.recyclerView.models = it
                    binding.refreshLayout.showContent(true)
                }
            }else{
                if(it.isEmpty()){
                    // An empty later page only marks the end and leaves the shown list unchanged.
                    binding.refreshLayout.setNoMoreData(true)
                }else{
                    binding.recyclerView.addModels(it)
                }
            }
        }
        // The listener above dismisses this dialog when the first result comes back.
        showLoadingDialog(com.obreren.commonres.R.string.locating.asString(this))
        search()
    }

    // 搜索（关键字为空时为附近地点）
    private fun search() {
        // Reads the fields at call time, so callers set the page and keyword before calling.
        PoiSearchHelper.getInstance().searchPOI(mSearchKey, mPageNum, mPageSize, mSearchRadius)
    }

    /**
     * Nothing is loaded here; the first search starts from initListener.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
