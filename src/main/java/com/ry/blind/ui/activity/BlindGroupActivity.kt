/*
 * Shows a paged list of groups filtered by a province, city and county picker, plus an unread
 * count badge. The activity drives the view model through its page, city and county fields and
 * load calls, and renders the intents it emits in onSubscribe. Page 1 replaces the list and later
 * pages append. The activity itself advances viewModel.page after each list arrives, so refresh
 * and picker selection reset it to 1 before loading.
 */
package com.ry.blind.ui.activity

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.asColor
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.widget.pickerview.builder.OptionsPickerBuilder
import com.obreren.mvi.widget.pickerview.listener.OnOptionsSelectListener
import com.obreren.mvi.widget.pickerview.view.OptionsPickerView
import com.ry.blind.R
import com.ry.blind.databinding.ActivityBlindGroupBinding
import com.ry.blind.tools.AssetTool
import com.ry.blind.ui.intent.BlindGroupIntent
import com.ry.blind.ui.vm.BlindGroupViewModel
import com.obreren.commonres.R as commonR

@Route(path = "/blind/activity/group")
class BlindGroupActivity :
    MviActivity<ActivityBlindGroupBinding, BlindGroupViewModel, BlindGroupIntent>(
        BlindGroupViewModel::class.java,
        hasToolbar = false
    ) {

    /**
     * 获取中国所有区域列表
     */
    private val mAreaAsset by lazy { AssetTool.getChinaCityList(this) }

    /**
     * 城市筛选：省 / 市 / 区县
     */
    private val mCityPickerView: OptionsPickerView<String> by lazy {
        // Flattens the area tree into three parallel lists: provinces[i], cities[i][j] and
        // districts[i][j][k] share indices, so the picker's three selected options index straight
        // into them.
        val provinces = ArrayList<String>()
        val cities = ArrayList<List<String>>()
        val districts = ArrayList<List<List<String>>>()
        mAreaAsset.forEach {
            provinces.add(it.name)
            val cityList = ArrayList<String>()
            val areaList = ArrayList<List<String>>()
            it.children.forEach { city ->
                cityList.add(city.name)
                // Each city contributes the list of its district names; a city with no children
                // gives an empty list.
                areaList.add(city.children.map { area -> area.name })
            }
            cities.add(cityList)
            districts.add(areaList)
        }
        OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, _: View? ->
                if (cities[options1][options2] == "全国") {
                    viewModel.city = ""
                    viewModel.county = ""
                    binding.tvCitySelect.text = getString(R.string.china)
                } else {
                    // For a city entry of "市辖区" or "县" the province name is sent as the city, e.g.
                    // province P, city "县", district D sends city P and county D.
                    if (cities[options1][options2] == "市辖区" || cities[options1][options2] == "县") {
                        viewModel.city = provinces[options1]
                    } else {
                        viewModel.city = cities[options1][options2]
                    }
                    // The county always comes from the third column and becomes the label text.
                    viewModel.county = districts[options1][options2][options3]
                    binding.tvCitySelect.text = viewModel.county
                }
                // A new filter restarts paging so the response replaces the current list instead
                // of appending.
                viewModel.page = 1
                viewModel.loadBlindGroup()
            }).setTextColorCenter(Color.BLACK).setContentTextSize(16).setItemVisibleCount(18)
            .setCancelColor(commonR.color.text_color_remind.asColor(this))
            .setCancelText(getString(commonR.string.cancel))
            .setSubmitText(getString(commonR.string.confirm))
            .setSubmitColor(commonR.color.text_color_primary.asColor(this)).build<String>().also {
                // The linked lists are set after build so the second and third columns follow the
                // first column's selection.
                it.setPicker(provinces, cities, districts)
            }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is BlindGroupIntent.BlindGroupList -> {
                    // A page above 1 means this result is a load-more, so it is appended; page 1
                    // replaces all models. Incrementing here moves the next request one page on
                    // after every successful list.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.groupList)
                    } else {
                        binding.recyclerView.models = it.groupList
                    }
                    viewModel.page += 1
                    // hasMore, true when the view model got a full page back, is passed to
                    // showContent.
                    binding.refreshLayout.showContent(it.hasMore)
                }

                is BlindGroupIntent.UnReadCount -> {
                    if (it.count > 0) {
                        binding.tvUnreadCount.show()
                        // Counts above 99 are shown as "99+"; zero or less hides the badge.
                        binding.tvUnreadCount.text = if (it.count > 99) "99+" else it.count.toString()
                    } else {
                        binding.tvUnreadCount.remove()
                    }
                }

                is BlindGroupIntent.GetUnReadCountFail -> binding.tvUnreadCount.remove()

                // Ends whichever gesture is active; the view model sends this when each list
                // request completes.
                BlindGroupIntent.FinishRefresh -> {
                    when {
                        binding.refreshLayout.isRefreshing -> binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.isLoading -> binding.refreshLayout.finishLoadMore()
                    }
                }

                BlindGroupIntent.ShowEmpty -> binding.refreshLayout.showEmpty()

                is BlindGroupIntent.ShowError -> binding.refreshLayout.showError(it.msg)
            }
        }
    }

    override fun initView() {
        binding.tvCitySelect.text = getString(R.string.china)
        binding.tvUnreadCount.remove()
        // Vertical list with a 10 spacing divider, starting with no models.
        binding.recyclerView.linear().divider {
            setDivider(10, true)
        }.setup(BlindGroupActivityInitViewClosure2).models = listOf()
    }

    override fun initListener() {
        // Pull-to-refresh resets to page 1 and also reloads the unread count; load-more uses the
        // page already advanced by the previous result.
        binding.refreshLayout.onRefresh {
            viewModel.page = 1
            viewModel.loadBlindGroup()
            viewModel.getUnreadCount()
        }.onLoadMore {
            viewModel.loadBlindGroup()
        }
        binding.ivBack.setOnShakeProofClickListener { finish() }.addTo(autoDisposable)
        // The picker, and with it the area asset, is built on the first tap.
        binding.tvCitySelect.setOnShakeProofClickListener { mCityPickerView.show() }.addTo(autoDisposable)
        binding.tvApply.setOnShakeProofClickListener {
            RouterTools.Blind.startMyApplyActivity(this)
        }.addTo(autoDisposable)
    }

    /**
     * The first load uses the initial page 1 and empty city and county filters.
     */
    override fun loadData() {
        super.loadData()
        viewModel.loadBlindGroup()
        viewModel.getUnreadCount()
    }
}
