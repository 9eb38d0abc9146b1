/*
 * Shows a paged list of users for one home tab, recommended or nearby, picked by the "type"
 * argument. initData copies that type and a priority into the view model. The refresh layout's
 * loading, refresh and load-more callbacks set the view model's page and call loadRecommendUser;
 * results come back as intents in onSubscribe, which fills the list and advances the page. For the
 * nearby tab, lazyLoad asks for location permission and starts location, the listener set in
 * initListener handles the result, and onGeocoderAddress turns coordinates into a stored city.
 * Filter and accost events from SharedFlowBus change the view model's filter fields or mark a
 * listed user as greeted.
 */
package com.ry.user.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.BusinessApplication
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.AuthState
import com.obreren.common.data.HomeType
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.RecommendUserRefreshloyoutBinding
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.smoothScrollToPosition
import com.obreren.common.tools.PermissionsTools
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.logD
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.brv.utils.setModels
import com.ry.location.api.LocationHelper
import com.ry.location.api.interfaces.OnLocationListener
import com.ry.location.api.model.LocationInfo
import com.ry.user.R
import com.ry.user.data.UserRsp
import com.ry.user.ui.intent.RecommendIntent
import com.ry.user.ui.vm.RecommendViewModel
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/user/fragment/tab_home_user")
class RecommendUserFragment : MviFragment<RecommendUserRefreshloyoutBinding, RecommendViewModel, RecommendIntent>(RecommendViewModel::class.java) {
    /**
     * Must run before any load, since loadRecommendUser and lazyLoad both read type, and priority
     * is sent with each request. A missing argument gives type 0. A type equal to
     * HomeType.Recommend.no gives priority 1; any other type gives 2.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.run {
            type = arguments?.getInt("type", 0) ?: 0
            priority = if (type == HomeType.Recommend.no) 1 else 2
        }
    }

    /**
     * Starts with an empty model list, so the first result from onSubscribe can replace or append
     * to an existing list. UserRsp rows are bound by the onBind closure, and partial updates such
     * as the "hitOn" payload go through onPayload.
     */
    override fun initView() {
        binding.recyclerView
                .linear()
                .divider(RecommendUserFragmentInitViewClosure)
                .setup {
                    addType<UserRsp>(R.layout.item_recommend_user)
                    onBind(RecommendUserFragmentInitViewClosure2x1(this@RecommendUserFragment))
                    onPayload(RecommendUserFragmentInitViewClosure2x2)
                }.setModels(listOf())
    }

    override fun initListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // Turns footer-follow back on once the last row is visible. With an empty list,
                // itemCount - 1 is -1, which equals the no-position value from
                // findLastVisibleItemPosition, so the branch also runs then.
                if (lm.findLastVisibleItemPosition() == lm.itemCount - 1) {
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
                }
            }
        })

        // Tapping the footer first turns off footer-follow, then scrolls to the top. post defers
        // the scroll until the layout has applied that change.
        binding.footer.setOnShakeProofClickListener {
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
            binding.refreshLayout.post {
                binding.recyclerView.smoothScrollToPosition(0, 0)
            }
        }
        // Footer-follow is on by default; only a footer tap turns it off.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)

        binding.refreshLayout.run {
            onError(RecommendUserFragmentInitListenerClosure3x1)

            onEmpty(RecommendUserFragmentInitListenerClosure3x2)

            // 刷新页面，分页重置
            onLoading {
                // Page 1 makes onSubscribe replace the list instead of appending to it.
                viewModel.page = 1
                viewModel.loadRecommendUser()
            }

            onRefresh {
                viewModel.page = 1
                viewModel.loadRecommendUser()
            }

            // Keeps the current page, which onSubscribe has already moved past the last page
            // received.
            onLoadMore {
                viewModel.loadRecommendUser()
            }
        }
        // Only the nearby tab registers a location listener; onDestroy releases it under the same
        // check. Both callbacks move their work onto the main thread through lifecycleScope, so
        // nothing runs after the lifecycle ends.
        if (viewModel.type == HomeType.Near.no) {
            LocationHelper.getInstance().setOnLocationListener(object : OnLocationListener {
                override fun onLocationResult(location: LocationInfo) {
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = RecommendUserFragmentInitListenerOnLocationResultClosure4x1(location, this@RecommendUserFragment)
                    )
                }

                override fun onLocationFailed(code: Int, desc: String?) {
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = RecommendUserFragmentInitListenerOnLocationFailedClosure4x1(this@RecommendUserFragment)
                    )
                }
            })
        }
        logD("====onFragment - initListener end")
    }

    internal fun onGeocoderAddress(lat: Double, lon: Double) {
        // Runs on Dispatchers.IO because the pre-33 Geocoder lookup blocks. If the fragment has no
        // context, nothing happens.
        lifecycleScope.launch(Dispatchers.IO) {
            context?.let {
                val geocoder = Geocoder(it, Locale.getDefault())
                // From API 33 the lookup uses the callback overload and takes one result at most.
                // On older versions an IOException becomes null, which the private overload treats
                // like an empty result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 起改用回调方式获取结果
                    geocoder.getFromLocation(lat, lon, 1) { onGeocoderAddress(it) }
                } else {
                    val adds = try {
                        geocoder.getFromLocation(lat, lon, 1)
                    } catch (e: IOException) {
                        null
                    }
                    onGeocoderAddress(adds)
                }
            }
        }
    }

    /**
     * Returns early on null or an empty list. Otherwise the first address's adminArea and locality
     * go to MMKVDevice.changeCity, and a null locality is stored in MMKVUser.city as "".
     */
    private fun onGeocoderAddress(adds: List<Address>?) {
        if (adds.isNullOrEmpty()) {
            return
        }
        val myAddress = adds[0]
        val info = LocationInfo()
        info.province = myAddress.adminArea
        info.province = myAddress.locality
        MMKVDevice.changeCity(myAddress.adminArea, myAddress.locality)
        MMKVUser.city = myAddress.locality ?: ""
    }

    override fun lazyLoad() {
        // Nearby tab: if the location permission is granted, a "locating" dialog is shown and
        // location starts, and the result then reaches the listener from initListener. On denial,
        // the closure is launched on the main thread. Other tabs show the loading state directly,
        // which starts the first page load through onLoading.
        if (viewModel.type == HomeType.Near.no) {
            PermissionsTools.getPermissions(
                    context ?: BusinessApplication.instance,
                    PermissionsTools.locationPermissions.asList(),
                    {
                        showLoadingDialog(getString(com.obreren.commonres.R.string.locating))
                        LocationHelper.getInstance().startLocation()
                    }) { _, _ ->
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = RecommendUserFragmentLazyLoadClosure2x1(this@RecommendUserFragment)
                )
            }
        } else {
            binding.refreshLayout.showLoading(refresh = false)
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is RecommendIntent.AddMemberList -> {
                    // hasMore tells the layout whether more pages can be loaded.
                    binding.refreshLayout.showContent(it.hasMore)
                    // Example: a refresh sets page to 1, so the list is replaced and page becomes
                    // 2. The next load-more appends and page becomes 3. Page is only incremented
                    // here, after data arrives.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.memberList, true)
                    } else {
                        binding.recyclerView.setModels(it.memberList)
                    }
                    viewModel.page++
                }

                is RecommendIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }

                else -> {
                    when (it) {
                        RecommendIntent.ShowEmpty -> {
                            binding.refreshLayout.showEmpty()
                        }

                        RecommendIntent.FinishRefresh -> {
                            // Ends whichever gesture is active. If neither a refresh nor a
                            // load-more is running, nothing happens.
                            if (binding.refreshLayout.isRefreshing)
                                binding.refreshLayout.finishRefresh()
                            else if (binding.refreshLayout.isLoading)
                                binding.refreshLayout.finishLoadMore()
                        }

                        is RecommendIntent.AccostSuccess -> {
                            // The stored position may point at a different user if the list
                            // changed after the greeting, so the userId check avoids marking the
                            // wrong row. The "hitOn" payload lets onPayload update only that part
                            // of the row.
                            val item = binding.recyclerView.mutable[it.position] as UserRsp

                            if (item.userId == it.userId) {
                                item.hitOnMe = true
                                binding.recyclerView.adapter?.notifyItemChanged(it.position, "hitOn")
                            }
                        }

                        is RecommendIntent.ShowRechargeRemind -> {
                            // isFirst chooses the first-recharge dialog over the quick recharge
                            // dialog.
                            if (it.isFirst) {
                                showFirstDialogFragment()
                            } else {
                                showRechargeRemind()
                            }
                        }

                        RecommendIntent.ShowRealNameAuthRemind -> showRealNameAuthRemindDialog()

                        RecommendIntent.ShowRealAvatarAuthRemind -> showRealAvatarAuthRemindDialog()

                        else -> {}
                    }
                }
            }
        }

        // 监听筛选成功
        SharedFlowBus.observerSticky(FlowBusTag.FilterSearchUser(), lifecycle) {
            // The sticky observer also gets a filter posted before this fragment subscribed.
            refresh(it.sort, it.gender, it.startAge, it.endAge, it.isRealAvatar)
        }

        // 监听搭讪成功
        SharedFlowBus.observer(FlowBusTag.AccostUserSuccess(), lifecycle) {
            // Runs the accost-success handling on Dispatchers.Default, away from the main thread.
            lifecycleScope.launch(
                Dispatchers.Default,
                block = RecommendUserFragmentOnSubscribeClosure3x1(this@RecommendUserFragment, it)
            )
        }
    }

    private fun showRealNameAuthRemindDialog() {
        MessagePopup(
            requireContext(),
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = { RouterTools.User.startMyAuthActivity(context) }
        ).showPopupWindow()
    }

    private fun showRealAvatarAuthRemindDialog() {
        MessagePopup(
            requireContext(),
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = { RouterTools.User.startMyAuthActivity(context) }
        ).showPopupWindow()
    }

    /**
     * 筛选用户列表，重新加载列表
     * @param sort [Int] 排序方式，为空时取2
     * @param gender [Int] 性别
     * @param startAge [Int]
     * @param endAge [Int]
     * @param isRealAvatar [Boolean] 是否只看真人头像认证通过的用户
     */
    private fun refresh(sort: Int?, gender: Int = 1, startAge: Int, endAge: Int, isRealAvatar: Boolean) {
        // Example: sort = null stores priority 2, while sort = 1 stores 1. isRealAvatar maps to
        // AuthState.Success.state, otherwise to AuthState.None.state.
        viewModel.priority = sort ?: 2
        viewModel.gender = gender
        viewModel.ageBegin = startAge
        viewModel.ageEnd = endAge
        viewModel.realAvatarAuthState = if (isRealAvatar) AuthState.Success.state else AuthState.None.state
        // When visible, the list reloads now through the loading state. When hidden, the filter is
        // only stored and _isLoaded is cleared, so no request is sent at this point.
        if (isVisible) {
            binding.refreshLayout.showLoading(refresh = false)
        } else {
            _isLoaded = false
        }
    }

    private fun showRechargeRemind() {
        // Removes any earlier dialog with the "recharge" tag before showing a new one, so at most
        // one is attached. commitNow makes the removal finish before show adds the new dialog
        // under the same tag.
        childFragmentManager.findFragmentByTag("recharge")?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
        RouterTools.User.getRechargeDialogFragment(context, RechargeFromPage.AccostPage, RechargeBusinessType.Quick).show(childFragmentManager, "recharge")
    }

    private fun showFirstDialogFragment() {
        // Same replace-then-show pattern as showRechargeRemind, using the "first_recharge" tag.
        childFragmentManager.findFragmentByTag("first_recharge")?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
        RouterTools.User.getFirstRechargeDialogFragment(context, 4)
            .show(childFragmentManager, "first_recharge")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the nearby tab started location, so only it destroys it.
        if (viewModel.type == HomeType.Near.no)
            LocationHelper.getInstance().destroyLocation()
    }
}
