/*
 * Shows a paged list of the user's applications, loaded by MyApplyViewModel for a given type,
 * inside a refresh layout that switches between loading, content, empty and error states. The type
 * travels through the fragment arguments, and initView copies it into mType before any load uses
 * it. Paging lives in viewModel.page: loading and refresh reset it to 1, each list result advances
 * it, and its value decides whether rows replace or extend the list. Each row's status picks its
 * action button, and tapping the row opens the group detail.
 */
package com.ry.blind.ui.fragment

import androidx.core.os.bundleOf
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.data.MyApplyRsp
import com.ry.blind.databinding.FragmentMyApplyBinding
import com.ry.blind.databinding.ItemMyApplyBinding
import com.ry.blind.ui.intent.MyApplyIntent
import com.ry.blind.ui.vm.MyApplyViewModel

class MyApplyFragment(type: Int = 0) : MviFragment<FragmentMyApplyBinding, MyApplyViewModel, MyApplyIntent>(MyApplyViewModel::class.java) {

    init {
        // The type is kept in the arguments bundle so that initView can read it back with
        // requireArguments.
        arguments = bundleOf("type" to type)
    }

    private var mType = 0

    override fun initView() {
        mType = requireArguments().getInt("type")
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(6, true)
        }.setup {
            addType<MyApplyRsp> { R.layout.item_my_apply }
            onBind {
                // Rows whose binding or model is not the expected type are left unbound.
                val bind=   getBindingOrNull<ItemMyApplyBinding>()?:return@onBind
                val item=getModelOrNull<MyApplyRsp>()?:return@onBind
                bind.ivAvatar.loadRoundAvatar(context,item.headUrl)
                bind.tvName.text=item.name
                // 1: under review, 2: approved, 3: rejected
                when(item.status){
                    1->{
                        bind.tvCheck.hide()
                        bind.tvStatusReason.text=getString(R.string.checking)
                    }
                    2->{
                        bind.tvCheck.show()
                        bind.tvStatusReason.text=getString(R.string.checked)
                        bind.tvCheck.text = context.getString(R.string.check_code)
                        // A click listener is attached on every bind, and addTo(autoDisposable)
                        // ties each subscription to the fragment's disposable container.
                        bind.tvCheck.setOnShakeProofClickListener {
                            RouterTools.Message.startViewBigImageActivity(
                                context,
                                ViewBigImageResource.Album,
                                0,
                                albums = arrayListOf(item.qrCode)
                            )
                        }.addTo(autoDisposable)
                    }
                    3->{
                        bind.tvCheck.show()
                        // The rejected label and the server's failDesc are joined with a
                        // full-width comma.
                        bind.tvStatusReason.text=getString(R.string.unchecked)+"，"+item.failDesc
                        bind.tvCheck.text = context.getString(R.string.apply_again)
                        bind.tvCheck.setOnShakeProofClickListener {
                            RouterTools.Blind.startBlindJoinActivity(
                                context,
                                id = item.groupId,
                                price = item.joinGold
                            )
                        }.addTo(autoDisposable)
                    }
                }
                bind.root.setOnShakeProofClickListener {
                    RouterTools.Blind.startGroupDetailActivity(context,item.groupId)
                }.addTo(autoDisposable)
            }
        }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.apply {
            onError { error ->
                getBinding<CommonStateErrorViewBinding>().apply {
                    (error as? String)?.let {
                        stateErrorViewMsg.text = it
                    }
                }
            }
            onEmpty { empty ->
                getBinding<CommonStateEmptyViewBinding>().apply {
                    (empty as? String)?.let {
                        stateEmptyViewMsg.text = it
                    }
                }
            }
            onLoading {
                // The first load and a pull-to-refresh both restart from page 1.
                viewModel.page=1
                viewModel.loadMyApply(mType)
            }

            onRefresh {
                viewModel.page=1
                viewModel.loadMyApply(mType)
            }
            onLoadMore {
                // Load-more sends the current page, which the previous list result already
                // advanced.
                viewModel.loadMyApply(mType)
            }
        }
    }


    override fun onSubscribe() {
        intentCallback{
            when{
                it is MyApplyIntent.MyApplyList->{
                    binding.refreshLayout.apply {
                        // hasMore tells the refresh layout whether further pages can be requested.
                        showContent(it.hasMore)
                        // For example, the first load runs with page 1, so setModels replaces the
                        // rows and page becomes 2. A load-more then sees 2 > 1, appends with
                        // addModels and moves page to 3. A refresh resets page to 1 and replaces
                        // the list again.
                        if (viewModel.page>1){
                            binding.recyclerView.addModels(it.myApplyList,true)
                        }else {
                            binding.recyclerView.setModels(it.myApplyList)
                        }

                        viewModel.page+=1
                }}
                it  is MyApplyIntent.FinishRefresh->{
                    when{
                       // Only one finish call runs: if a refresh is in progress it wins, and
                       // otherwise an active load-more is finished.
                       binding.refreshLayout.isRefreshing-> binding.refreshLayout.finishRefresh()
                       binding.refreshLayout.isLoading-> binding.refreshLayout.finishLoadMore()
                    }

                }
                it  is MyApplyIntent.ShowEmpty->{
                    binding.refreshLayout.apply{ showEmpty()}
                }
                it  is MyApplyIntent.ShowError-> {
                    binding.refreshLayout.apply{ showError(it.msg)}
                }
            }
        }
    }

    override fun lazyLoad() {
        // lazyLoad does not reset page, so it loads whatever page the view model currently holds.
        viewModel.loadMyApply(mType)
    }


}
