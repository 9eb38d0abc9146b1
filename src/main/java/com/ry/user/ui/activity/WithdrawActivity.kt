package com.ry.user.ui.activity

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
class WithdrawActivity :
    MviActivity<ActivityWithdrawBinding, WithdrawViewModel, WithdrawIntent>(
        viewModelClass = WithdrawViewModel::class.java,
        titleRes = R.string.withdraw,
        false
    ) {

    override fun onSubscribe() = intentCallback {
        when (it) {
            is WithdrawIntent.ShowIntegralBalance -> updateBalance(it.data)
            WithdrawIntent.FinishRefresh -> binding.refreshLayout.finishRefresh(0)
            is WithdrawIntent.ShowWithdrawPackage -> {
                if (it.data.isNotEmpty()) {
                    mCheckPosition = 0
                    binding.recyclerView.models = it.data
                }
            }
            is WithdrawIntent.GoBindCard ->
                RouterTools.User.startBindWithdrawAccountActivity(this, it.withdrawType)
            WithdrawIntent.GoRealNameAuth ->
                RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_REAL_NAME)
            is WithdrawIntent.WithdrawSuccess -> {}
            else -> {}
        }
    }

    private fun updateBalance(data: IntegralBalanceRsp) {
        TextTool.setTextSize(
            binding.tvBalance,
            R.string.income_balance.asString(this),
            16,
            "\n${data.balance}",
            32
        )
        TextTool.setTextSize(
            binding.tvWithDraw,
            R.string.withdraw_record.asString(this),
            14,
            "\n",
            18
        )
        TextTool.setTextSize(
            binding.tvTotalIncome,
            R.string.income_week.asString(this),
            14,
            "\n${data.weekIncome}",
            18
        )
        TextTool.setTextSize(
            binding.tvYesterdayIncome,
            R.string.income_yesterday.asString(this),
            14,
            "\n${data.yesterdayIncome}",
            18
        )
        TextTool.setTextSize(
            binding.tvTodayIncome,
            R.string.income_today.asString(this),
            12,
            "\n${data.todayIncome}",
            24
        )
        TextTool.setTextColor(
            binding.tvTodayIncome,
            R.string.income_today.asString(this),
            "#666666",
            "\n${data.todayIncome}",
            "#333333"
        )
        TextTool.setTextColor(
            binding.tvChatIncome,
            R.string.income_chat.asString(this),
            "#666666",
            "\n${data.chatIncome}",
            "#333333"
        )
        TextTool.setTextColor(
            binding.tvGiftIncome,
            R.string.income_gift.asString(this),
            "#666666",
            "\n${data.giftIncome}",
            "#333333"
        )
        TextTool.setTextColor(
            binding.tvInviteIncome,
            R.string.income_invite.asString(this),
            "#666666",
            "\n${data.inviteIncome}",
            "#333333"
        )
        TextTool.setTextColor(
            binding.tvVideoIncome,
            R.string.income_video_call.asString(this),
            "#666666",
            "\n${data.videoIncome}",
            "#333333"
        )
        TextTool.setTextColor(
            binding.tvVoiceIncome,
            R.string.income_voice_call.asString(this),
            "#666666",
            "\n${data.voiceIncome}",
            "#333333"
        )
        TextTool.setTextColor(
            binding.tvOtherIncome,
            R.string.income_other.asString(this),
            "#666666",
            "\n${data.otherIncome}",
            "#333333"
        )
        binding.tvRiskWarning.text = data.warmTips
    }

    override fun initView() {
        doSecurity()
        initTitleBar()
        TextTool.setTextSize(
            binding.tvTotalIncome,
            R.string.income_week.asString(this),
            14,
            "\n0.00",
            18
        )
        TextTool.setTextSize(
            binding.tvYesterdayIncome,
            R.string.income_yesterday.asString(this),
            14,
            "\n0.00",
            18
        )
        TextTool.setTextSize(
            binding.tvTodayIncome,
            R.string.income_today.asString(this),
            12,
            "\n0.00",
            20
        )
        TextTool.setTextColor(
            binding.tvChatIncome,
            R.string.income_chat.asString(this),
            "#969FED",
            "\n0.00",
            "#4958D8"
        )
        TextTool.setTextColor(
            binding.tvGiftIncome,
            R.string.income_gift.asString(this),
            "#969FED",
            "\n0.00",
            "#4958D8"
        )
        TextTool.setTextColor(
            binding.tvInviteIncome,
            R.string.income_invite.asString(this),
            "#969FED",
            "\n0.00",
            "#4958D8"
        )
        TextTool.setTextColor(
            binding.tvVideoIncome,
            R.string.income_video_call.asString(this),
            "#969FED",
            "\n0.00",
            "#4958D8"
        )
        TextTool.setTextColor(
            binding.tvVoiceIncome,
            R.string.income_voice_call.asString(this),
            "#969FED",
            "\n0.00",
            "#4958D8"
        )

        binding.recyclerView
            .grid(3, scrollEnabled = true)
            .divider(WithdrawActivityInitViewClosure)
            .setup {
                addType<WithdrawPackageRsp>(WithdrawActivityInitViewClosure2x1)
                onBind(WithdrawActivityInitViewClosure2x2(this@WithdrawActivity, this))
                onPayload(WithdrawActivityInitViewClosure2x3(this@WithdrawActivity))
            }
            .models = emptyList()
        binding.btnALiPay.isSelected = true
    }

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

    private fun initTitleBar() {
        initToolBar(binding.toolbar)
        binding.toolbarTitle.setText(titleRes)
        val params= binding.layoutBalance.layoutParams as CollapsingToolbarLayout.LayoutParams
        val statusBarHeight = this.statusBarHeight
        params.topMargin = statusBarHeight + 55.dp2px().toInt()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.withdrawPackage()
        }

        binding.btnExchangeGold.setOnShakeProofClickListener {
            MessagePopup(
                this,
                content = getString(R.string.remind_integral_exchange_gold),
                callback = WithdrawActivityInitListenerClosure2x1(this)
            ).showPopupWindow()
        }.addTo(autoDisposable)

        binding.btnWeekReward.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(this, WebRouter.WEEKLY_REWARD, "")
        }.addTo(autoDisposable)
        binding.btnWechatPay.setOnShakeProofClickListener {
            it.isSelected = true
            binding.btnALiPay.isSelected = false
        }.addTo(autoDisposable)
        binding.btnALiPay.setOnShakeProofClickListener {
            it.isSelected = true
            binding.btnWechatPay.isSelected = false
        }.addTo(autoDisposable)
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

    private fun doSecurity() {
        ShuMengHelper.getQueryID(
            applicationContext,
            DeviceTool.getAppMetaData(this),
            WithdrawActivityDoSecurityClosure
        )
    }

    var mCheckPosition = 0

    override fun onResume() {
        super.onResume()
        val localIntegral = MMKVUser.getIntegral()
        TextTool.setTextSize(
            binding.tvBalance,
            R.string.income_balance.asString(this),
            16,
            "\n${localIntegral}",
            32
        )
    }

    override fun loadData() {
        super.loadData()
        viewModel.integralBalance()
        binding.refreshLayout.autoRefresh(0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_detail){
            RouterTools.User.startIntegralDetailActivity(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
