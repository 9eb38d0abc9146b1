/*
 * Runs a gold recharge screen. It shows the gold balances, lists the gold packages in a
 * three-column grid, lets the user pick a payment method and creates a pay order through the view
 * model. Results come back as intents in onSubscribe: a balance refresh, the package list, a
 * native pay request, a risk warning or an upload status. The package list resets mCheckPosition.
 * Both the recharge button and the back handler read the package at that index, and
 * isRechargeRemind lets the exit reminder show only once per screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.PayShowStatus
import com.obreren.common.data.entity.GoldBalanceRsp
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.TextTool
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.pay.PayHelper
import com.ry.user.R
import com.ry.user.data.GoldPackageRsp
import com.ry.user.databinding.ActivityRechargeGoldBinding
import com.ry.user.ui.dialog.RechargeExitRemindPopup
import com.ry.user.ui.dialog.RiskWarmingPopup
import com.ry.user.ui.dialog.WeeklyCardRulePopup
import com.ry.user.ui.intent.RechargeGoldIntent
import com.ry.user.ui.vm.RechargeGoldViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.MessageFormat

@Route(path = "/user/activity/recharge_gold")
class GoldRechargeActivity : MviActivity<ActivityRechargeGoldBinding, RechargeGoldViewModel, RechargeGoldIntent>(
    RechargeGoldViewModel::class.java,
    R.string.recharge_gold,
    false
) {

    /**
     * The balance comes from a direct view model call. Packages load only through the refresh
     * listener set in initListener, which autoRefresh triggers.
     */
    override fun loadData() {
        super.loadData()
        viewModel.goldBalance()
        binding.refreshLayout.autoRefresh(0)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is RechargeGoldIntent.GoldBalance -> updateBalance(it.goldBalance)

                // A delay of 0 closes the refresh header at once, whether the load succeeded or
                // not.
                RechargeGoldIntent.FinishRefresh -> binding.refreshLayout.finishRefresh(0)

                is RechargeGoldIntent.GoldsPackage -> {
                    // An empty list leaves the grid, the selection and the weekly card view as
                    // they were.
                    if (it.goldsPackage.isNotEmpty()) {
                        // A new list replaces the old models, so the selection goes back to the
                        // first package and the old index can't point past the end.
                        mCheckPosition = 0
                        binding.recyclerView.models = it.goldsPackage
                        it.goldsPackage[0].apply {
                            // Only the first package decides the weekly card view. For example, a
                            // first package with packageType 1, price 30 and totalGolds 300 shows
                            // the description with those two numbers. Any other type hides the
                            // group.
                            if (this.packageType == 1) {
                                updateWeeklyCardRuleView(this.price, this.totalGolds)
                            } else {
                                binding.groupWeeklyCard.remove()
                            }
                        }
                    }
                }

                is RechargeGoldIntent.NativePay -> nativePay(it.paymentMethod, it.paySign)

                is RechargeGoldIntent.RiskWarming -> {
                    // Each handled code opens RiskWarmingPopup with mode 1 or 2 and its own pair
                    // of callbacks. Any other code shows nothing.
                    when (it.response.code) {
                        1312 -> {
                            RiskWarmingPopup(
                                this@GoldRechargeActivity, it.response.message, 1,
                                GoldRechargeActivityOnSubscribeClosure1x1,
                                GoldRechargeActivityOnSubscribeClosure1x2
                            ).showPopupWindow()
                        }
                        1313 -> {
                            RiskWarmingPopup(
                                this@GoldRechargeActivity, it.response.message, 2,
                                GoldRechargeActivityOnSubscribeClosure1x3,
                                GoldRechargeActivityOnSubscribeClosure1x4(this@GoldRechargeActivity)
                            ).showPopupWindow()
                        }
                        1316 -> {
                            RiskWarmingPopup(
                                this@GoldRechargeActivity, it.response.message, 1,
                                GoldRechargeActivityOnSubscribeClosure1x5,
                                GoldRechargeActivityOnSubscribeClosure1x6
                            ).showPopupWindow()
                        }
                    }
                }

                is RechargeGoldIntent.UploadVideoStatus -> {
                    // Only a type other than 1 opens the secure limit screen, with the response's
                    // caseVideo.
                    if (it.secureLimitRsp.type != 1) {
                        RouterTools.User.startSecureLimitActivity(
                            this,
                            it.secureLimitRsp.caseVideo
                        )
                    }
                }
            }
        }
        // The observer is tied to the activity lifecycle. This path shows rechargeGold alone in
        // tvBalance, while initView shows the sum of the cached recharge and free gold. Each
        // account change also reloads the packages.
        SharedFlowBus.observer(FlowBusTag.AccountChange(), lifecycle) {
            binding.tvBalance.text = it.rechargeGold.toString()
            binding.tvGiveBalance.text = it.freeGoldNum.toString()
            binding.refreshLayout.autoRefresh(0)
        }
    }

    /**
     * Writes the balances to the views and to the MMKVUser cache, so the next initView can show
     * the cached values before the network replies.
     */
    private fun updateBalance(goldBalance: GoldBalanceRsp) {
        binding.tvBalance.text = goldBalance.goldsAmount.toString()
        binding.tvGiveBalance.text = goldBalance.goldsFreeAmount.toString()
        MMKVUser.changeGold(goldBalance.goldsAmount, goldBalance.goldsFreeAmount)
    }

    private fun nativePay(paymentMethod: Int, paySign: PayOrderRsp) {
        // Any method other than Alipay or WeChat does nothing. For Alipay, only type 2 uses the H5
        // wapUrl; type 1 and every other type pay in the app with orderStr.
        if (paymentMethod == PayMethodType.ALiPay.no) {
            when (paySign.type) {
                1 -> {
                    //app支付
                    mPayHelper.toALiPay(this, paySign.orderStr)
                }

                2 -> {
                    //h5支付
                    mPayHelper.toAliWapPay(this, paySign.wapUrl)
                }

                else -> {
                    //app支付
                    mPayHelper.toALiPay(this, paySign.orderStr)
                }
            }
        } else if (paymentMethod == PayMethodType.WechatPay.no) {
            // The closure runs on Dispatchers.IO inside lifecycleScope, so the coroutine is
            // cancelled when the activity is destroyed.
            lifecycleScope.launch {
                withContext(
                    Dispatchers.IO,
                    GoldRechargeActivityNativePayClosure1x1(this@GoldRechargeActivity, paySign)
                )
            }
        }
    }

    override fun initView() {
        // The title bar comes first because its balance layout margin depends on the status bar
        // height.
        initTitleBar()
        // Placeholder until GoldBalance arrives. For example, a cached rechargeGoldNum of 100 and
        // freeGoldNum of 20 show 120.
        binding.tvBalance.text =
            (MMKVUser.rechargeGoldNum + MMKVUser.freeGoldNum).toString()
        // The grid starts with an empty model list, so getModelOrNull returns null until packages
        // load.
        binding.recyclerView.grid(3, scrollEnabled = true).divider(GoldRechargeActivityInitViewClosure).setup {
            addType<GoldPackageRsp>(GoldRechargeActivityInitViewClosure2x1)
            onBind(GoldRechargeActivityInitViewClosure2x2(this@GoldRechargeActivity, this))
            onPayload(GoldRechargeActivityInitViewClosure2x3(this@GoldRechargeActivity))
        }.models = listOf()

        // A status that matches none of the three cases keeps the buttons' layout visibility.
        when (MMKVDevice.appConfigV2.defaultPayShowStatus) {
            PayShowStatus.WechatShow.status -> {
                binding.btnWechatPay.show()
                binding.btnALiPay.remove()
            }
            PayShowStatus.ALiShow.status -> {
                binding.btnWechatPay.remove()
                binding.btnALiPay.show()
            }
            PayShowStatus.AllShow.status -> {
                binding.btnWechatPay.show()
                binding.btnALiPay.show()
            }
        }

        // If the default matches neither type, no button is selected. Recharge then falls back to
        // WeChat, because it checks only btnALiPay.isSelected.
        when (MMKVDevice.appConfigV2.defaultPayType) {
            PayMethodType.WechatPay.no -> {
                binding.btnWechatPay.isSelected = true
            }

            PayMethodType.ALiPay.no -> {
                binding.btnALiPay.isSelected = true
            }
        }
        // The text must be at least 6 characters long, or the span start turns negative. For a
        // length of 20, characters 14 to 20 turn blue. SPAN_EXCLUSIVE_INCLUSIVE also colours text
        // added at the end.
        val builder = SpannableStringBuilder(binding.tvRechargeRule.text)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#4496F7")),
            binding.tvRechargeRule.text.length - 6,
            binding.tvRechargeRule.text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvRechargeRule.text = builder
    }

    internal fun showWeekCardRuleDialog(goldPackage: GoldPackageRsp) {
        WeeklyCardRulePopup(this, goldPackage, GoldRechargeActivityShowWeekCardRuleDialogClosure).showPopupWindow()
    }

    /**
     * MessageFormat fills the two placeholders of weekly_card_desc with price and totalGolds, both
     * wrapped by TextTool.wrapperColor. Html.fromHtml then renders that markup as coloured text.
     */
    internal fun updateWeeklyCardRuleView(price: Int, totalGolds: Int) {
        binding.groupWeeklyCard.show()
        val weeklyStr = MessageFormat.format(
            getString(R.string.weekly_card_desc),
            TextTool.wrapperColor("#FF7715", "$price"),
            TextTool.wrapperColor("#FF7715", "$totalGolds")
        )
        binding.tvWeeklyCardDesc.text = Html.fromHtml(weeklyStr)
    }

    private fun initTitleBar() {
        initToolBar(binding.toolbar)
        binding.toolbarTitle.setText(titleRes)
        val params = binding.layoutBalance.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Puts the balance block 55dp below the status bar, so it sits under the toolbar.
        params.topMargin = statusBarHeight + 55.dp2px().toInt()
    }

    /**
     * Index into the adapter models of the selected package. It is reset to 0 on each package load
     * and is internal, so code outside this class can change it.
     */
    internal var mCheckPosition = 0

    /**
     * Cleared on the first back press that shows the reminder, so a second press closes the
     * screen.
     */
    internal var isRechargeRemind: Boolean = true

    override fun initListener() {
        // The callback is enabled from the start and is removed with the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val goldPackage =
                    binding.recyclerView.bindingAdapter.getModelOrNull<GoldPackageRsp>(mCheckPosition)
                // With no packages loaded, or after the reminder has been shown once, back closes
                // the screen right away.
                if (goldPackage == null || !isRechargeRemind) {
                    finish()
                    return
                }
                isRechargeRemind = false
                RechargeExitRemindPopup(
                    this@GoldRechargeActivity,
                    goldPackage,
                    GoldRechargeActivityInitListenerHandleOnBackPressedClosure1x1(
                        goldPackage,
                        this@GoldRechargeActivity
                    )
                ).showPopupWindow()
            }
        })
        // Opens the gold rule web page with an empty title.
        binding.tvBalanceTag.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(this, WebRouter.GOLD_RULE, "")
        }
        binding.tvGiveBalanceTag.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(this, WebRouter.GIVE_GOLD_RULE, "")
        }

        // Each pull or autoRefresh asks the view model for the package list.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.goldPackage()
        }

        // The two pay buttons act as a pair: selecting one always clears the other.
        binding.btnWechatPay.setOnShakeProofClickListener {
            it.isSelected = true
            binding.btnALiPay.isSelected = false
        }
        binding.btnALiPay.setOnShakeProofClickListener {
            it.isSelected = true
            binding.btnWechatPay.isSelected = false
        }
        binding.btnRecharge.setOnShakeProofClickListener {
            val goldPackage =
                binding.recyclerView.bindingAdapter.getModelOrNull<GoldPackageRsp>(mCheckPosition)
            // A null model means no package list yet or an index out of range, so the tap is
            // ignored.
            if (goldPackage == null) {
                return@setOnShakeProofClickListener
            }
            // packageType 1 goes through the weekly card order call; every other type uses the
            // normal pay order. Both send the selected method.
            if (goldPackage.packageType == 1) {
                viewModel.createWeeklyCardPayOrder(
                    goldPackage.id,
                    if (binding.btnALiPay.isSelected) PayMethodType.ALiPay.no else PayMethodType.WechatPay.no
                )
            } else {
                viewModel.createPayOrder(
                    goldPackage.id,
                    if (binding.btnALiPay.isSelected) PayMethodType.ALiPay.no else PayMethodType.WechatPay.no
                )
            }
        }

        binding.tvRechargeRule.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(
                this,
                WebRouter.RECHARGE_RULE,
                getString(R.string.recharge_rule_title)
            )
        }
    }

    override fun immersionBar() {
        // With fitsSystemWindows off, the content draws under the status bar. The toolbar margin
        // set inside apply pushes it down by the status bar height.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(false)
            .navigationBarColor(android.R.color.white)
            .fullScreen(false)
            .apply {
                val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
                params.topMargin = statusBarHeight
            }
            .init()
    }

    /**
     * Created on first use, with its pay callback bound to this activity.
     */
    internal val mPayHelper: PayHelper by lazy {
        PayHelper().apply { this.setPayCallback(GoldRechargeActivityMPayHelperClosure2x1(this@GoldRechargeActivity)) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A non-null menu gets menu_detail and is shown; a null menu falls back to the default.
        menu?.let {
            menuInflater.inflate(R.menu.menu_detail, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The detail item opens the gold detail screen and consumes the event; other items go to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_detail -> {
            RouterTools.User.startGoldDetailActivity(this)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates the helper even if no payment was ever started.
        mPayHelper.onDestroy()
    }
}
