/*
 * Shows an income wallet: a balance with an income breakdown, a three-column grid of withdrawal
 * packages, a payout channel choice and a withdraw button. WithdrawViewModel sends WithdrawIntent
 * values that onSubscribe turns into screen updates: balance data repaints the labels, a package
 * list fills the grid, and a successful withdrawal asks for the balance again. loadData requests
 * the balance and starts a refresh, the refresh listener requests the packages, and FinishRefresh
 * stops the refresh. The withdraw button reads the grid model at mCheckPosition, which the package
 * handler resets to 0 whenever a new list arrives.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.Menu
import android.view.MenuItem
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVUser
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.DeviceTool
import com.obreren.common.tools.TextTool
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.shumeng.ShuMengHelper
import com.ry.user.R
import com.ry.user.data.IntegralBalanceRsp
import com.ry.user.data.WithdrawPackageRsp
import com.ry.user.data.WithdrawType
import com.ry.user.databinding.ActivityWithdrawBinding
import com.ry.user.ui.intent.WithdrawIntent
import com.ry.user.ui.vm.WithdrawViewModel

/**
 * 收益钱包
 */
@Route(path = "/user/activity/withdraw")
class WithdrawActivity :
    MviActivity<ActivityWithdrawBinding, WithdrawViewModel, WithdrawIntent>(
        vMCls = WithdrawViewModel::class.java,
        titleRes = R.string.withdraw,
        false
    ) {

    /**
     * Handles each intent from the view model; intents without a branch fall into the empty else
     * and are ignored.
     */
    override fun onSubscribe() = intentCallback {
        when (it) {
            is WithdrawIntent.ShowIntegralBalance -> updateBalance(it.data)
            // The 0 ends the pull-to-refresh animation without delay, closing the refresh that
            // loadData or a pull started.
            WithdrawIntent.FinishRefresh -> binding.refreshLayout.finishRefresh(0)
            is WithdrawIntent.ShowWithdrawPackage -> {
                // An empty list keeps the old models and selection. A non-empty list resets the
                // selection to the first item before swapping the models, so the index the
                // withdraw button uses always points into the new list.
                if (it.data.isNotEmpty()) {
                    mCheckPosition = 0
                    binding.recyclerView.models = it.data
                }
            }
            is WithdrawIntent.GoBindCard ->
                RouterTools.User.startBindWithdrawAccountActivity(this, it.withdrawType)
            // Real-name verification is opened as a web page rather than a native screen.
            WithdrawIntent.GoRealNameAuth ->
                RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_REAL_NAME)
            is WithdrawIntent.WithdrawSuccess -> {
                // An empty message shows no toast, but the balance is still reloaded.
                if (it.message.isNotEmpty()) showMessage(it.message)
                // The reply comes back as ShowIntegralBalance and repaints every balance label
                // through updateBalance.
                viewModel.integralBalance()
            }
            else -> {}
        }
    }

    /**
     * Each TextTool call passes a label string together with one size or colour, and the value
     * together with another. The leading newline puts the value on its own line under the label.
     */
    private fun updateBalance(data: IntegralBalanceRsp) {
        with(TextTool) {
            binding.tvBalance.setTextSize(
                R.string.income_balance.asString(this@WithdrawActivity),
                16,
                "\n${data.balance}",
                32
        ) }
        // The record entry gets only a newline as its value, so no figure appears under its label.
        with(TextTool) {
            binding.tvWithDraw.setTextSize(
                R.string.withdraw_record.asString(this@WithdrawActivity),
                14,
                "\n",
                18
        ) }
        with(TextTool) {
            binding.tvTotalIncome.setTextSize(
                R.string.income_week.asString(this@WithdrawActivity),
                14,
                "\n${data.weekIncome}",
                18
        ) }
        with(TextTool) {
            binding.tvYesterdayIncome.setTextSize(
                R.string.income_yesterday.asString(this@WithdrawActivity),
                14,
                "\n${data.yesterdayIncome}",
                18
        ) }
        // Today's income is sized 12/24 here, while initView uses 12/20, so the value grows once
        // real data arrives.
        with(TextTool) {
            binding.tvTodayIncome.setTextSize(
                R.string.income_today.asString(this@WithdrawActivity),
                12,
                "\n${data.todayIncome}",
                24
        ) }
        // The same view also gets a colour pass with the same label and value strings.
        with(TextTool) {
            binding.tvTodayIncome.setTextColor(
                R.string.income_today.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.todayIncome}",
                "#333333"
        ) }
        with(TextTool) {
            binding.tvChatIncome.setTextColor(
                R.string.income_chat.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.chatIncome}",
                "#333333"
        ) }
        with(TextTool) {
            binding.tvGiftIncome.setTextColor(
                R.string.income_gift.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.giftIncome}",
                "#333333"
        ) }
        with(TextTool) {
            binding.tvInviteIncome.setTextColor(
                R.string.income_invite.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.inviteIncome}",
                "#333333"
        ) }
        with(TextTool) {
            binding.tvVideoIncome.setTextColor(
                R.string.income_video_call.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.videoIncome}",
                "#333333"
        ) }
        with(TextTool) {
            binding.tvVoiceIncome.setTextColor(
                R.string.income_voice_call.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.voiceIncome}",
                "#333333"
        ) }
        // The other-income label is set only here, so it has no placeholder before the first data
        // load.
        with(TextTool) {
            binding.tvOtherIncome.setTextColor(
                R.string.income_other.asString(this@WithdrawActivity),
                "#666666",
                "\n${data.otherIncome}",
                "#333333"
        ) }
        // The risk text comes straight from the warmTips field of the response.
        binding.tvRiskWarning.text = data.warmTips
    }

    /**
     * Fills the labels with 0.00 placeholders in blue tones. updateBalance later switches the
     * breakdown labels to greys (#666666 and #333333).
     */
    override fun initView() {
        doSecurity()
        initTitleBar()
        with(TextTool) {
            binding.tvTotalIncome.setTextSize(
                R.string.income_week.asString(this@WithdrawActivity),
                14,
                "\n0.00",
                18
        ) }
        with(TextTool) {
            binding.tvYesterdayIncome.setTextSize(
                R.string.income_yesterday.asString(this@WithdrawActivity),
                14,
                "\n0.00",
                18
        ) }
        with(TextTool) {
            binding.tvTodayIncome.setTextSize(
                R.string.income_today.asString(this@WithdrawActivity),
                12,
                "\n0.00",
                20
        ) }
        with(TextTool) {
            binding.tvChatIncome.setTextColor(
                R.string.income_chat.asString(this@WithdrawActivity),
                "#969FED",
                "\n0.00",
                "#4958D8"
        ) }
        with(TextTool) {
            binding.tvGiftIncome.setTextColor(
                R.string.income_gift.asString(this@WithdrawActivity),
                "#969FED",
                "\n0.00",
                "#4958D8"
        ) }
        with(TextTool) {
            binding.tvInviteIncome.setTextColor(
                R.string.income_invite.asString(this@WithdrawActivity),
                "#969FED",
                "\n0.00",
                "#4958D8"
        ) }
        with(TextTool) {
            binding.tvVideoIncome.setTextColor(
                R.string.income_video_call.asString(this@WithdrawActivity),
                "#969FED",
                "\n0.00",
                "#4958D8"
        ) }
        with(TextTool) {
            binding.tvVoiceIncome.setTextColor(
                R.string.income_voice_call.asString(this@WithdrawActivity),
                "#969FED",
                "\n0.00",
                "#4958D8"
        ) }

        // Sets up a three-column grid. Assigning an empty list gives the adapter an initial state
        // before any packages load.
        binding.recyclerView
            .grid(3, scrollEnabled = true)
            .divider(WithdrawActivityInitViewClosure)
            .setup {
                addType<WithdrawPackageRsp>(WithdrawActivityInitViewClosure2x1)
                onBind(WithdrawActivityInitViewClosure2x2(this@WithdrawActivity, this))
                onPayload(WithdrawActivityInitViewClosure2x3(this@WithdrawActivity))
            }
            .models = emptyList()
        // Alipay starts selected, so a withdrawal uses the ALiPay type unless the other button is
        // pressed.
        binding.btnALiPay.isSelected = true
    }

    /**
     * The window is not fitted to the system bars, so content draws under the status bar. The
     * toolbar is pushed down by the status bar height to stay visible.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(false)
            navigationBarColor(android.R.color.white)
            fullScreen(false)
        }.apply {
            val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.topMargin = this@WithdrawActivity.statusBarHeight
        }.init()
    }

    /**
     * The balance block sits below the status bar plus 55dp. For example, a 24px status bar at
     * density 3 gives 24 + 165 = 189px.
     */
    private fun initTitleBar() {
        initToolBar(binding.toolbar)
        binding.toolbarTitle.setText(titleRes)
        val params= binding.layoutBalance.layoutParams as CollapsingToolbarLayout.LayoutParams
        val statusBarHeight = this.statusBarHeight
        params.topMargin = statusBarHeight + 55.dp2px().toInt()
    }

    override fun initListener() {
        // A pull reloads only the package list. The balance is reloaded on first load and after a
        // successful withdrawal.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.withdrawPackage()
        }

        // Asks the user to confirm first. The exchange action itself is handled in the confirm
        // closure.
        binding.btnExchangeGold.setOnShakeProofClickListener {
            MessagePopup(
                this,
                message = getString(R.string.remind_integral_exchange_gold),
                onConfirmClick = WithdrawActivityInitListenerClosure2x1(this)
            ).showPopupWindow()
        }.addTo(autoDisposable)

        binding.btnWeekReward.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(this, WebRouter.WEEKLY_REWARD, "")
        }.addTo(autoDisposable)
        // This button and the Alipay button work as a pair: pressing one selects it and clears the
        // other.
        binding.btnWechatPay.setOnShakeProofClickListener {
            it.isSelected = true
            binding.btnALiPay.isSelected = false
        }.addTo(autoDisposable)
        binding.btnALiPay.setOnShakeProofClickListener {
            it.isSelected = true
            binding.btnWechatPay.isSelected = false
        }.addTo(autoDisposable)
        // If there is no model at mCheckPosition, for example while the list is still empty, the
        // click does nothing. A selected Alipay button sends ALiPay; otherwise Bank is sent,
        // including when the WeChat button is the selected one.
        binding.btnWithdraw.setOnShakeProofClickListener {
            val check = binding.recyclerView
                .bindingAdapter
                .getModelOrNull<WithdrawPackageRsp>(mCheckPosition)
            check?.let {
                val withdrawType =
                    if (binding.btnALiPay.isSelected)
                        WithdrawType.ALiPay.type
                    else
                        WithdrawType.Bank.type
                viewModel.withdrawApply(check.id, withdrawType)
            }
        }
        binding.tvWithDraw.setOnShakeProofClickListener {
            RouterTools.User.startWithDrawRecordActivity(this)
        }.addTo(autoDisposable)
    }

    /**
     * Requests a query ID from ShuMengHelper using the app's metadata. The result goes to
     * WithdrawActivityDoSecurityClosure.
     */
    private fun doSecurity() {
        ShuMengHelper.getQueryID(
            applicationContext,
            DeviceTool.getAppMetaData(this),
            WithdrawActivityDoSecurityClosure
        )
    }

    /**
     * Index of the chosen package in the grid. The package handler sets it to 0 on each non-empty
     * list.
     */
    var mCheckPosition = 0

    /**
     * Each time the screen resumes, it shows the locally cached integral from MMKVUser. That value
     * stays until the next ShowIntegralBalance overwrites it.
     */
    override fun onResume() {
        super.onResume()
        val localIntegral = MMKVUser.integral
        with(TextTool) {
            binding.tvBalance.setTextSize(
                R.string.income_balance.asString(this@WithdrawActivity),
                16,
                "\n${localIntegral}",
                32
        ) }
    }

    /**
     * Requests the balance and the packages; autoRefresh(0) triggers the refresh listener at once.
     */
    override fun loadData() {
        super.loadData()
        viewModel.integralBalance()
        binding.refreshLayout.autoRefresh(0)
    }

    /**
     * Returning true makes the detail menu item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail,menu)
        return true
    }

    /**
     * The detail item opens the integral detail screen and consumes the event; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_detail){
            RouterTools.User.startIntegralDetailActivity(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
