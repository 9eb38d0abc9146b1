/*
 * Shows the groups the user manages, and lets them create, review and delete groups through a
 * refresh layout and a per-row popup menu. Loading starts in loadData and runs again on each
 * retry, refresh or load-more gesture, every one calling viewModel.loadGroupData. The view model
 * answers through intentCallback, which fills the list or switches the layout to its empty or
 * error state and ends any running gesture. A confirmed delete and a group-creation event both
 * call autoRefresh, so the list reloads through the same onRefresh path.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.data.GroupManageRsp
import com.ry.blind.databinding.ActivityGroupManageBinding
import com.ry.blind.ui.dialog.SureDeletePopup
import com.ry.blind.ui.intent.GroupManageIntent
import com.ry.blind.ui.vm.GroupManageViewModel

/**
 * 群聊管理页，包括: 圈子的创建，申请入圈的审核，圈子内的友圈管理，圈子内首页消息管理
 */
@Route(path = "/blind/activity/group_manage")
class GroupManageActivity : MviActivity<ActivityGroupManageBinding, GroupManageViewModel, GroupManageIntent>
    (GroupManageViewModel::class.java, R.string.group_manage) {

    override fun loadData() {
        super.loadData()
        // Requests the groups once the base setup has run; the results come back as
        // GroupManageList, ShowEmpty or ShowError intents.
        viewModel.loadGroupData()
    }

    override fun initView() {
        // Vertical list with 6 dp dividers, where includeVisible also draws them before the first
        // and after the last row; the list starts empty until GroupManageList arrives.
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(6, true)
        }.setup {
            // GroupManageRsp is the only row type registered, so every model placed in the list
            // must be of that type.
            addType<GroupManageRsp>(R.layout.item_group_manage)//群聊管理
            onBind(GroupManageActivityInitViewClosure2x1(this@GroupManageActivity))
        }.models = emptyList()
    }

    override fun initListener() {
        //新建群聊
        with(RxClickTools) {
            binding.linNewGroup.setOnShakeProofClickListener {
                // Opens the creation page; when creation succeeds on FlowBusTag.CreateGroup,
                // onSubscribe refreshes this list.
                RouterTools.Blind.startGroupMessageActivity(this@GroupManageActivity)
            }
        }

        binding.refreshLayout.run {

            //失败页
            onError { payload ->
                getBinding<CommonStateErrorViewBinding>().run {
                    (payload as? String)?.let {
                        // ShowError hands its message in as the payload; a payload that is not a
                        // String leaves the error view's default text unchanged.
                        stateErrorViewMsg.text = it
                    }
                }
            }
            //数据为空页
            onEmpty { payload ->
                getBinding<CommonStateEmptyViewBinding>().run {
                    (payload as? String)?.let {
                        // showEmpty is called below with no payload, so the empty view keeps its
                        // layout text unless a String is passed.
                        stateEmptyViewMsg.text = it
                    }
                }
            }

            onLoading {
                // onLoading, onRefresh and onLoadMore all issue the same request with no page
                // argument, so each result replaces the whole list.
                viewModel.loadGroupData()
            }
            onRefresh {
                viewModel.loadGroupData()
            }
            onLoadMore {
                viewModel.loadGroupData()
            }

        }
    }

    override fun onSubscribe() {

        intentCallback {
            when (it) {
                is GroupManageIntent.GroupManageList -> {
                    // Assigning models replaces the rows rather than appending to them;
                    // showContent then leaves any loading, empty or error state.
                    binding.recyclerView.models = it.groupList
                    binding.refreshLayout.showContent(true)
                }
                is GroupManageIntent.FinishRefresh -> {
                    // Ends whichever gesture is active, checking refresh first; if neither is
                    // running, as after the first load, nothing is finished here.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                is GroupManageIntent.ShowEmpty -> {
                    binding.refreshLayout.showEmpty()
                }
                is GroupManageIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }
                is GroupManageIntent.DeleteSuccess -> {
                    // autoRefresh runs onRefresh, which reloads the list so the deleted group
                    // drops out.
                    binding.refreshLayout.autoRefresh()
                }
            }
        }

        //监听群聊创建成功后，刷新列表
        SharedFlowBus.observer(FlowBusTag.CreateGroup, lifecycle) {
            // Reloads through onRefresh, the same path a delete takes.
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 显示群聊操作弹框
     *
     * @param view    锚点
     * @param groupId 群聊ID
     */
    internal fun showPopupWindow(view: AppCompatImageView, groupId: Int) {
        // 加载popupWindow布局
        val popupContent = layoutInflater.inflate(R.layout.popup_group_manage, null)
        // The three menu entries each get their own listener below, bound to the same window and
        // groupId.
        val newActive = popupContent.findViewById<AppCompatTextView>(R.id.tv_new_active)
        val groupMessage = popupContent.findViewById<AppCompatTextView>(R.id.tv_group_message)
        val deleteGroup = popupContent.findViewById<AppCompatTextView>(R.id.tv_delete_group)

        // 创建popupWindow
        val window = PopupWindow(
            popupContent,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Together with isOutsideTouchable, a non-null background lets outside touches dismiss the
        // popup on older Android versions.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置popupWindow外部可点击
        window.isOutsideTouchable = true

        // 获取锚点view在屏幕中的位置
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)

        // Places the popup below the anchor, aligned to its left edge.
        window.showAsDropDown(view)

        // Each call creates a fresh popup and three new subscriptions, and all three are added to
        // autoDisposable.
        with(RxClickTools) {
            newActive.setOnShakeProofClickListener(
                listener = GroupManageActivityShowPopupWindowClosure(window, this@GroupManageActivity, groupId)
            ).addTo(autoDisposable)

            groupMessage.setOnShakeProofClickListener(
                listener = GroupManageActivityShowPopupWindowClosure2(window, this@GroupManageActivity, groupId)
            ).addTo(autoDisposable)

            deleteGroup.setOnShakeProofClickListener(
                listener = GroupManageActivityShowPopupWindowClosure3(window, this@GroupManageActivity, groupId)
            ).addTo(autoDisposable)
        }
    }

    /**
     * 显示删除确认弹框
     *
     * @param id    群聊ID
     * @param title 标题
     */
    internal fun showDeleteSureDialog(id: Int, title: String) {
        // Deletion starts only when the user confirms; success comes back as DeleteSuccess, which
        // refreshes the list.
        val deletePopup = SureDeletePopup(this, title) {
            viewModel.deleteGroup(id)
        }
        deletePopup.setOnDismissListener(GroupManageActivityShowDeleteSureDialogClosure2())
        deletePopup.showPopupWindow()
    }
}
