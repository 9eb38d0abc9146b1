/*
 * Shows one dynamic post with a paged comment list under it, in a single RecyclerView. initData
 * reads the IDs and the optional post object from the launching Intent. initRecyclerView puts that
 * post into the list as the header row, and loadData then starts the comment refresh and asks the
 * view model for the post detail. Results return as DynamicDetailIntent values in onSubscribe,
 * which update the header at index 0 or the comment rows. The options menu deletes the post or
 * reports it, depending on whether the post's owner is the logged-in user.
 */
package com.ry.dynamic.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.attrAsResId
import com.obreren.common.extend.show
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicComment
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ActivityDynamicDetailBinding
import com.ry.dynamic.ui.intent.DynamicDetailIntent
import com.ry.dynamic.ui.vm.DynamicDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/dynamic/activity/dynamic_detail")
class DynamicDetailActivity :
    MviActivity<ActivityDynamicDetailBinding, DynamicDetailViewModel, DynamicDetailIntent>(
        DynamicDetailViewModel::class.java,
        R.string.dynamic_detail,
        false
    ) {

    /*动态ID*/
    private var mDynamicId = 0L

    /**
     * ID of the post's owner, compared with MMKVUser.userId both when titling the menu item and
     * when handling its click.
     */
    internal var mDynamicUserId = 0L

    /**
     * Header model for the list, or null when the caller passed none; ShowDynamicDetail replaces
     * it, and a page-1 comment load puts it back at the top of the list.
     */
    private var mDynamic: DynamicRsp? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Both "dynamicId" and "userId" string extras are required; if either is null or empty, a
        // toast is shown, the activity finishes and initData returns before any field is set.
        val dynamicId = intent.getStringExtra("dynamicId")
        if (dynamicId.isNullOrEmpty()) {
            toastShort("缺少参数")
            finish()
            return
        }
        val userId = intent.getStringExtra("userId")
        if (userId.isNullOrEmpty()) {
            toastShort("缺少参数")
            finish()
            return
        }
        // toLong throws NumberFormatException for non-numeric text; for example "123" becomes
        // 123L.
        mDynamicId = dynamicId.toLong()
        mDynamicUserId = userId.toLong()
        // From API 33 (TIRAMISU) the typed overload is used; older versions use the untyped call
        // with a nullable cast, so a missing extra yields null.
        mDynamic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dynamic", DynamicRsp::class.java)
        } else {
            intent.getSerializableExtra("dynamic") as DynamicRsp?
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is DynamicDetailIntent.ShowDynamicDetail -> {
                    mDynamic = it.data
                    binding.recyclerView.run {
                        // If a header row already exists, only myLike, likeCnt and commentCnt are
                        // copied into it in place and the row is rebound; otherwise the new post
                        // is inserted at index 0. This keeps the header at index 0, which the
                        // other branches depend on.
                        if (this.mutable.firstOrNull() is DynamicRsp) {
                            (this.mutable[0] as DynamicRsp).run {
                                myLike = it.data.myLike
                                likeCnt = it.data.likeCnt
                                commentCnt = it.data.commentCnt
                            }
                            binding.recyclerView.adapter?.notifyItemChanged(0)
                        } else {
                            this.mutable.add(0, it.data)
                            binding.recyclerView.adapter?.notifyItemInserted(0)
                        }
                    }
                }

                is DynamicDetailIntent.AddDynamicCommentList -> {
                    // Page 1 means a refresh, so the whole list is replaced by the comments, with
                    // mDynamic put first when it is known. Later pages are appended.
                    if (viewModel.page == 1) {
                        binding.recyclerView.models = kotlin.run {
                            val tempList = ArrayList<Any>(it.data)
                            mDynamic?.run {
                                tempList.add(0, this)
                            }
                            tempList
                        }
                    } else {
                        binding.recyclerView.addModels(it.data)
                    }
                    // The page number advances only when comments came back, so an empty result
                    // makes the next load-more ask for the same page again.
                    if (it.data.isNotEmpty()) {
                        viewModel.page++
                    }
                    binding.refreshLayout.setNoMoreData(!it.hasMore)
                }

                // Stops whichever animation is running, refresh or load-more, since this single
                // intent ends both kinds of request.
                DynamicDetailIntent.FinishRefresh -> {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                is DynamicDetailIntent.DynamicLikeSuccess -> {
                    binding.recyclerView.run {
                        // Only the like fields change; the "like" payload lets the onPayload
                        // handler update part of the row instead of rebinding all of it.
                        if (this.mutable[0] is DynamicRsp) {
                            (this.mutable[0] as DynamicRsp).run {
                                myLike = it.data.myLike
                                likeCnt = it.data.likeCnt
                            }
                            binding.recyclerView.adapter?.notifyItemChanged(0, "like")
                        }
                    }
                }

                is DynamicDetailIntent.DynamicCommentSuccess -> {
                    binding.recyclerView.run {
                        // The comment count goes up by one, and the new comment is placed at index
                        // 1, just under the header, or at index 0 when there is no header. The
                        // third argument to addModels is the insert position.
                        if (this.mutable.firstOrNull() is DynamicRsp) {
                            (this.mutable[0] as DynamicRsp).run {
                                commentCnt += 1
                            }
                            binding.recyclerView.adapter?.notifyItemChanged(0, "comment")
                            this.addModels(listOf(it.data), true, 1)
                        } else {
                            this.addModels(listOf(it.data), true, 0)
                        }
                    }
                    // Clearing the input fires afterTextChanged, which hides the send button
                    // again.
                    binding.editText.setText("")
                }

                DynamicDetailIntent.AccostUserSuccess -> {
                    binding.recyclerView.run {
                        // hitOnMe is set on mDynamic as well as on the list item, so a later
                        // page-1 rebuild that puts mDynamic back at the top still shows the flag.
                        if (this.mutable[0] is DynamicRsp) {
                            mDynamic?.run {
                                hitOnMe = true
                            }
                            (this.mutable[0] as DynamicRsp).run {
                                hitOnMe = true
                            }
                            binding.recyclerView.adapter?.notifyItemChanged(0, "hitOn")
                        }
                    }
                }

                DynamicDetailIntent.DynamicDeleteSuccess -> {
                    // Posts a deletion event carrying mDynamicId on the shared bus, then closes
                    // this screen.
                    SharedFlowBus.post(
                        FlowBusTag.DynamicDeleteSuccess(),
                        FlowBusTag.DynamicDeleteSuccess(mDynamicId)
                    )
                    finish()
                }

                is DynamicDetailIntent.ShowRechargeRemind -> {
                    // isFirst chooses the first-recharge dialog; otherwise the regular recharge
                    // dialog is shown.
                    if (it.isFirst) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }

                DynamicDetailIntent.ShowRealAvatarAuthRemind -> {
                    showRealAvatarAuthRemindDialog()
                }

                DynamicDetailIntent.ShowRealNameAuthRemind -> {
                    showRealNameAuthRemindDialog()
                }
            }
        }
    }

    /**
     * 实名认证弹窗
     */
    private fun showRealNameAuthRemindDialog() {
        MessagePopup(
            this,
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(this)
            }
        ).showPopupWindow()
    }

    /**
     * 真人认证弹窗
     */
    private fun showRealAvatarAuthRemindDialog() {
        MessagePopup(
            this,
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(this)
            }
        ).showPopupWindow()
    }

    /**
     * 显示充值弹窗
     */
    private fun showRechargeRemind() {
        // Returns early while a fragment tagged "recharge" is visible, so taps do not stack
        // duplicate dialogs; a fragment with that tag that is not visible does not block a new
        // one.
        supportFragmentManager.findFragmentByTag("recharge").also { fragment ->
            if (null != fragment && fragment.isVisible) {
                return
            }
        }
        RouterTools.User.getRechargeDialogFragment(
            this,
            RechargeFromPage.AccostPage,
            RechargeBusinessType.Quick
        )
            .show(supportFragmentManager, "recharge")
    }

    /**
     * 首充弹窗
     */
    private fun showFirstDialogFragment() {
        // Same guard as showRechargeRemind, using the "first_recharge" tag.
        supportFragmentManager.findFragmentByTag("first_recharge")?.also { fragment ->
            if (fragment.isVisible) {
                return
            }
        }
        RouterTools.User.getFirstRechargeDialogFragment(this, 4)
            .show(supportFragmentManager, "first_recharge")
    }

    override fun initView() {
        initToolbar()
        initRecyclerView()
    }

    /**
     * Toolbar初始化
     */
    private fun initToolbar() {
        // The built-in title is hidden and toolbarTitle is used instead; the navigation icon comes
        // from a theme attribute.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarTitle.setText(titleRes)
        binding.toolbar.setNavigationIcon(
            attrAsResId(
                com.obreren.commonres.R.attr.titleBar_left_icon,
                mContext
            )
        )
        // Navigation clicks go through the back dispatcher, so any registered back callbacks still
        // apply.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initRecyclerView() {
        // The list holds one element when a post was passed in, and is empty otherwise.
        val list = mDynamic?.run {
            return@run listOf(this)
        } ?: kotlin.run {
            return@run emptyList()
        }
        // Two row types are registered, and binding and payload updates are handed to the closure
        // objects, which get this activity. Setting the initial models lets a passed-in post show
        // before any network result arrives.
        binding.recyclerView.linear()
            .divider(DynamicDetailActivityInitRecyclerViewClosure)
            .setup {
                addType<DynamicRsp>(R.layout.item_dynamic_detial)
                addType<DynamicComment>(R.layout.item_dynamic_comment)
                onBind(DynamicDetailActivityInitRecyclerViewClosure2x1(this@DynamicDetailActivity))
                onPayload(DynamicDetailActivityInitRecyclerViewClosure2x2(this@DynamicDetailActivity))
            }.models = list
    }

    override fun loadData() {
        // autoRefresh(0) fires the onRefresh callback set in initListener, which resets the page
        // and loads comments; the detail request is sent right after.
        binding.refreshLayout.autoRefresh(0)
        viewModel.dynamicDetail(mDynamicId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_dynamic_publish, menu)
        menu?.findItem(R.id.menu_publish)?.also {
            // The same menu item reads "delete" for the owner's own post and "report" for anyone
            // else's.
            if (mDynamicUserId == MMKVUser.userId) {
                it.title = getString(R.string.delete)
            } else {
                it.title = getString(com.obreren.commonres.R.string.report)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_publish -> {
                // Owners send a delete request to the view model; everyone else opens the report
                // screen with the owner ID and the post ID.
                if (mDynamicUserId == MMKVUser.userId) {
                    //删除
                    viewModel.dynamicDelete(mDynamicId)
                } else {
                    //举报
                    RouterTools.Setting.startReportActivity(this, mDynamicUserId, mDynamicId, 1)
                }
            }
        }
        return false
    }

    override fun immersionBar() {
        super.immersionBar()
        // keyboardEnable(true) lets ImmersionBar adjust the layout when the soft keyboard opens,
        // so the input bar stays reachable.
        ImmersionBar.with(
            this,
            false
        ).keyboardEnable(true).init()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the next AddDynamicCommentList replace the list
                // instead of appending to it.
                viewModel.page = 1
                viewModel.loadDynamicComment(mDynamicId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadDynamicComment(mDynamicId)
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The send button is shown only while the input has non-blank text.
            override fun afterTextChanged(s: Editable?) {
                binding.editText.text.toString().also {
                    binding.btnSend.show(it.isNotBlank())
                }
            }
        })
        with(RxClickTools) {
            binding.btnSend.setOnShakeProofClickListener {
                binding.editText.text.toString().also {
                    // The input is checked again on click, so blank text never reaches the view
                    // model even if the button is visible.
                    if (it.isBlank()) {
                        return@setOnShakeProofClickListener
                    }
                    viewModel.dynamicLike(mDynamicId, it)
                }
            }
        }
    }
}
