/*
 * Runs a user search screen. The typed keyword is saved on the view model, and putting the refresh
 * layout into its loading state starts the first page request. Results come back as intents in
 * onSubscribe, which fill or extend the list and advance the page counter that load-more reuses.
 * Loading and pull-to-refresh reset the page to 1 before searching, while load-more keeps the
 * current page. Each row shows avatar, nickname, a city-and-height line and badges, and opens that
 * user's profile when tapped.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.extend.attrAsResId
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.SearchUserRsp
import com.ry.user.databinding.ActivitySearchUserBinding
import com.ry.user.databinding.ItemSearchUserBinding
import com.ry.user.ui.intent.SearchIntent
import com.ry.user.ui.vm.SearchUserViewModel

@Route(path = "/user/activity/user_search")
class UserSearchActivity : MviActivity<ActivitySearchUserBinding, SearchUserViewModel, SearchIntent>(SearchUserViewModel::class.java, hasToolbar = false) {
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is SearchIntent.SearchUser -> {
                    // hasMore goes along with the content state so the layout knows whether more
                    // pages can follow.
                    binding.refreshLayout.showContent(it.hasMore)
                    // The page is read before it is incremented. After a reset to 1, the first
                    // result replaces the list and page becomes 2. The next load-more result sees
                    // 2, appends, and page becomes 3.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.userList, true)
                    } else {
                        binding.recyclerView.setModels(it.userList)
                    }
                    // Only a result with users advances the page, so an empty or failed response
                    // leaves it as it was and load-more asks for the same page again.
                    viewModel.page++
                }
                SearchIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is SearchIntent.ShowError -> binding.refreshLayout.showError(it.msg)
                SearchIntent.FinishRefresh -> {
                    // At most one of these finish calls runs. A search started from the loading
                    // state is neither refreshing nor loading, so nothing is finished here.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    override fun initView() {
        // The back icon comes from a theme attribute, so it follows the current theme.
        binding.ivBack.setImageResource(attrAsResId(com.obreren.commonres.R.attr.titleBar_left_icon, mContext))
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(6, true)
        }.setup {
            addType<SearchUserRsp>(R.layout.item_search_user)
            onBind {
                // Rows whose binding or model is not the expected type are left unbound.
                val itemBind = getBindingOrNull<ItemSearchUserBinding>() ?: return@onBind
                getModelOrNull<SearchUserRsp>()?.run {
                    itemBind.apply {
                        ivAvatar.loadRoundAvatar(context, this@run.avatar)
                        tvNickname.text = this@run.nickname
                        val stringBuilder = StringBuilder()
                        // The city prefix is added only when notHometown is 0 and the city is not
                        // blank. For example, a city of "A" and a height of 170 give "A | 170"
                        // plus the unit. Otherwise the height appears alone.
                        if (this@run.notHometown == 0 && !this@run.city.isBlank()) {
                            stringBuilder.append(this@run.city)
                            stringBuilder.append(" | ")
                        }
                        stringBuilder.append(this@run.height).append(getString(R.string.unit_height))
                        tvUserInfo.text = stringBuilder.toString()

                        ivRealAvatarAuth.show(this@run.realAvatarAuthState == AuthState.Success.state)// 真人
                        layoutOnlineLabel.show(this@run.online == 1)// 是否在线
                        // Search rows always hide tags and dynamic content and always show the
                        // intro.
                        layoutLabel.remove()// 标签
                        tvIntro.show()
                        tvIntro.text = this@run.introduction
                        layoutDynamic.remove()// 动态内容
                        with(RxClickTools) {
                            root.setOnShakeProofClickListener {
                                // The click opens the profile of the user shown in this row.
                                RouterTools.User.startUserProfileActivity(this@onBind.context, this@run.userId, this@run.nickname, this@run.avatar)
                            }
                        }
                    }
                }
            }
        }.models = listOf()
    }

    override fun initListener() {
        with(RxClickTools) {
            binding.ivSearchClear.setOnShakeProofClickListener { binding.etSearch.setText("") }
        }
        with(RxClickTools) {
            binding.tvSearchCancel.setOnShakeProofClickListener {
                // isNullOrEmpty lets whitespace-only text through as a keyword.
                if (binding.etSearch.text.isNullOrEmpty()) {
                    showMessage("请输入搜索内容")
                    return@setOnShakeProofClickListener
                }
                // The keyword is saved before showLoading because the onLoading handler starts the
                // search right away.
                viewModel.searchKeyword = binding.etSearch.text.toString()
                binding.refreshLayout.showLoading(refresh = false)
            }
        }
        with(RxClickTools) {
            binding.ivBack.setOnShakeProofClickListener { finish() }
        }

        binding.refreshLayout.onError { t ->
            val errorBinding = this.getBinding(CommonStateErrorViewBinding::class.java)
            // The message is replaced only when the tag passed in is a String; otherwise the
            // layout's default text stays.
            val msg = t as? String
            if (msg != null) {
                errorBinding.stateErrorViewMsg.text = msg
            }
        }
        binding.refreshLayout.onEmpty { t ->
            val emptyBinding = this.getBinding(CommonStateEmptyViewBinding::class.java)
            val msg = t as? String
            if (msg != null) {
                emptyBinding.stateEmptyViewMsg.text = msg
            }
        }
        binding.refreshLayout.onLoading {
            // A fresh search always starts from page 1, so its first result replaces the old list.
            viewModel.page = 1
            viewModel.searchUserByKeyword()
        }
        binding.refreshLayout.onRefresh {
            viewModel.page = 1
            viewModel.searchUserByKeyword()
        }
        binding.refreshLayout.onLoadMore {
            // Load-more does not reset the page and uses the one advanced by the last result.
            viewModel.searchUserByKeyword()
        }
        // Only ACTION_UP acts, so one Enter press searches once and not on both key down and key
        // up.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        this.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                if (binding.etSearch.text.isNullOrEmpty()) {
                    showMessage("请输入搜索内容")
                } else {
                    viewModel.searchKeyword = binding.etSearch.text.toString()
                    binding.refreshLayout.showLoading(refresh = false)
                }
            }
            // Returning false leaves the key event unhandled, so the text field still gets it.
            false
        }
    }
}
