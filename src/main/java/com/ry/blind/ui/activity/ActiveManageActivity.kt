/*
 * Shows a refreshable list of activity entries for the id passed in the launching intent, with
 * edit and delete actions on each row and a button to create a new entry. Loads start from
 * loadData and from the refresh layout's loading and refresh callbacks, and each one calls the
 * view model with mId. The view model answers through intents handled in onSubscribe, which fill
 * the list or switch the layout to its empty or error state. A successful delete and any
 * ActiveChange event on the shared bus both call autoRefresh, which reloads the list. mId is set
 * in initData, so a load that ran before that would use 0.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.os.Bundle
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.data.ActiveManageRsp
import com.ry.blind.databinding.ActivityActiveManageBinding
import com.ry.blind.databinding.ItemActiveManageBinding
import com.ry.blind.ui.dialog.SureDeletePopup
import com.ry.blind.ui.intent.ActiveManageIntent
import com.ry.blind.ui.vm.ActiveManageViewModel
import razerdp.basepopup.BasePopupWindow

@Route(path = "/blind/activity/active_manage")
class ActiveManageActivity : MviActivity<ActivityActiveManageBinding, ActiveManageViewModel, ActiveManageIntent>(
    ActiveManageViewModel::class.java,
    R.string.active_manage
) {
    /**
     * Id read from the "id" intent extra; it is passed to every load and to the publish screen.
     */
    var mId = 0

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is ActiveManageIntent.ActiveManageList ->{
                    // Replaces all adapter models with the received list, then leaves the loading
                    // or empty state for the content view.
                    binding.recyclerView.setModels(it.activeManageList)
                    binding.refreshLayout.showContent(true)
                }
                is ActiveManageIntent.FinishRefresh -> binding.refreshLayout.finishRefresh()
                is ActiveManageIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is ActiveManageIntent.ShowError -> binding.refreshLayout.showError(it.msg)
                is ActiveManageIntent.DeleteSuccess -> binding.refreshLayout.autoRefresh()
                is ActiveManageIntent.DeleteFail -> {
                }
            }
        }
        // Any ActiveChange post on the bus reloads the list the same way while this lifecycle is
        // active.
        SharedFlowBus.observer(FlowBusTag.ActiveChange,lifecycle){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initView() {
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(6, true)
        }.setup {
            addType<ActiveManageRsp>(R.layout.item_active_manage)
            onBind {
                // Leaves the row unbound when the holder lacks this binding type or its model is
                // not an ActiveManageRsp.
                val itemBind = this.getBindingOrNull<ItemActiveManageBinding>() ?: return@onBind
                val itemData = this.getModelOrNull<ActiveManageRsp>() ?: return@onBind
                itemBind.tvTitle.text = itemData.title
                itemBind.tvContent.text = itemData.content
                itemBind.tvTime.text = itemData.activityDate
                itemBind.tvEdit.setOnShakeProofClickListener {
                    // Edit opens the publish screen prefilled with this row's id, title, content
                    // and date, plus mId.
                    RouterTools.Blind.startActivePublishActivity(
                        this@ActiveManageActivity,
                        itemData.id,
                        mId,
                        itemData.title,
                        itemData.content,
                        itemData.activityDate
                    )
                }
                itemBind.tvDelete.setOnShakeProofClickListener {
                    showDeleteSureDialog(
                        itemData.id,
                        this@ActiveManageActivity,
                        getString(R.string.sure_delete_active)
                    )
                }
            }

        }.models = emptyList()
    }

    /**
     * Only the popup's confirm callback calls deleteActiveManage, and the result comes back as
     * DeleteSuccess or DeleteFail. The dismiss listener does nothing.
     */
    fun showDeleteSureDialog(id: Int, activity: Activity, title: String) {
        SureDeletePopup(activity, title) {
            viewModel.deleteActiveManage(id)
        }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {}
        })
            .showPopupWindow()
    }

    override fun initListener() {
        binding.refreshLayout.onError { errorMsg ->
            getBinding(CommonStateErrorViewBinding::class.java).apply {
                // The payload is shown only when it is a String; any other value leaves the view's
                // default message.
                if (errorMsg is String) {
                    stateErrorViewMsg.text = errorMsg
                }
            }
        }.onEmpty { errorMsg ->
            getBinding(CommonStateEmptyViewBinding::class.java).apply {
                if (errorMsg is String) {
                    stateEmptyViewMsg.text = errorMsg
                }
            }
        }.onLoading {
            viewModel.loadActiveManage(mId)
        }.onRefresh {
            viewModel.loadActiveManage(mId)
        }
        binding.linNewActive.setOnShakeProofClickListener {
            // An item id of 0 and empty fields open the publish screen for a new entry, unlike
            // edit, which passes the row's values.
            RouterTools.Blind.startActivePublishActivity(this, 0, mId, "", "", "")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Falls back to 0 when the extra is missing.
        mId = intent.getIntExtra("id", 0)
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadActiveManage(mId)
    }
}
