/*
 * Shows a first-recharge offer as a bottom dialog and takes the user from picking a package and
 * pay method through to the payment SDK. The view model is asked for the packages in lazyLoad;
 * when a ShowFirstRechargePackage intent arrives, renderPackageView builds paired title tabs and
 * content images and records the chosen package in mPackageId. The recharge button sends that id
 * and the selected method to createOrder, and a ToPay intent hands the order to nativePay.
 * PayHelper reports the outcome through its callback, which closes the dialog only on success.
 */
package com.ry.user.ui.dialog

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.obreren.common.base.MviDialogFragment
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.common.tools.toastShort
import com.ry.pay.PayCallback
import com.ry.pay.PayHelper
import com.ry.user.R
import com.ry.user.data.FirstRechargePackageRsp
import com.ry.user.databinding.DialogFragmentFirstRechargeBinding
import com.ry.user.ui.intent.FirstRechargeDialogIntent
import com.ry.user.ui.vm.FirstRechargeDialogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首次充值弹框
 */
@Route(path = "/user/fragment/dialog_first_recharge")
class FirstRechargeDialogFragment :
    MviDialogFragment<DialogFragmentFirstRechargeBinding, FirstRechargeDialogViewModel, FirstRechargeDialogIntent>(
        FirstRechargeDialogViewModel::class.java
    ) {

    /**
     * Built lazily on first use, with its callback attached before any payment starts. onDestroy
     * also touches it, so it gets released along with the fragment.
     */
    private val payHelper: PayHelper by lazy {
        PayHelper().apply {
            // 支付结果：成功关闭弹窗，其余提示
            setPayCallback(object : PayCallback {
                // Only success closes the dialog. Cancel and failure just show a toast and leave
                // it open so the user can retry, and the failure message from the SDK is not
                // displayed.
                override fun paySuccess() {
                    toastShort(com.obreren.commonres.R.string.recharge_success)
                    dismissAllowingStateLoss()
                }

                override fun payCancel() = toastShort(com.obreren.commonres.R.string.recharge_cancel)

                override fun payFail(msg: String?) = toastShort(com.obreren.commonres.R.string.recharge_failed)
            })
        }
    }

    /**
     * 选中的包Id
     */
    private var mPackageId = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns the dialog window into a full-width sheet at the bottom with a transparent
        // background and no decor padding. This has to happen before the content view is returned.
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp: WindowManager.LayoutParams = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is FirstRechargeDialogIntent.ShowFirstRechargePackage -> {
                    renderPackageView(it.data)
                }
                is FirstRechargeDialogIntent.ToPay -> {
                    nativePay(it.data, it.payMethodType)
                }
            }
        }
    }

    override fun initView() {
        // The default comes from device config. If it matches neither method, both buttons stay
        // unselected and the recharge button falls back to WeChat Pay.
        val defaultPayType = MMKVDevice.appConfigV2.defaultPayType
        if (defaultPayType == PayMethodType.WechatPay.no) {
            binding.btnWechatPay.isSelected = true
        } else if (defaultPayType == PayMethodType.ALiPay.no) {
            binding.btnALiPay.isSelected = true
        }
    }

    override fun initListener() {
        binding.ivClose.setOnShakeProofClickListener {
            dismissAllowingStateLoss()
        }

        // The two pay buttons act as a radio pair: each click selects one and clears the other, so
        // at most one is selected.
        binding.btnWechatPay.setOnClickListener {//微信支付
            binding.btnWechatPay.isSelected = true
            binding.btnALiPay.isSelected = false
        }

        binding.btnALiPay.setOnClickListener {//支付宝支付
            binding.btnALiPay.isSelected = true
            binding.btnWechatPay.isSelected = false
        }

        binding.btnRecharge.setOnShakeProofClickListener {//确认支付
            // mPackageId stays 0 until packages are rendered, so a tap before they load, or with
            // an empty list, does nothing.
            if (mPackageId > 0) {
                viewModel.createOrder(
                    mPackageId,
                    if (binding.btnALiPay.isSelected) {
                        PayMethodType.ALiPay
                    } else {
                        PayMethodType.WechatPay
                    }
                )
            }
        }
    }

    override fun lazyLoad() {
        viewModel.getFirstRechargePackage()
    }

    /**
     * 显示首次充值包
     */
    private fun renderPackageView(rechargePackage: FirstRechargePackageRsp) {
        val context = context ?: return
        // An empty list adds no views and leaves mPackageId at 0, which keeps the recharge button
        // inert.
        rechargePackage.packages.let { list ->
            if (list.isEmpty()) return@let
            val size = list.size
            for (i in 0 until size) {
                // Only indices 0 and 1 get views. For a list of three, the loop still runs three
                // times but skips index 2.
                if (i < 2) {//目前先显示2个套餐
                    val entity = list[i]

                    //左侧显示套餐名称
                    val titleContentView =
                        LayoutInflater.from(context).inflate(R.layout.dialog_fragment_first_recharge_title, null)
                    val tvTitle = titleContentView.findViewById<AppCompatTextView>(R.id.tvTitle)
                    val tvDesc = titleContentView.findViewById<AppCompatTextView>(R.id.tvDesc)
                    val bottomLineView = titleContentView.findViewById<View>(R.id.bottomLineView)
                    // The background is reset to the left-tab image on every pass, so the initial
                    // state matches tab 0, which is the one preselected.
                    binding.contentViewBg.setBackgroundResource(R.drawable.icon_first_recharge_left_bg)
                    tvTitle.text = entity.title
                    tvDesc.text = Html.fromHtml(entity.desc)
                    tvDesc.paint.apply {
                        // Assigning flags replaces every paint flag, antialiasing included, which
                        // is why antialiasing is switched back on right after.
                        flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                        isAntiAlias = true   //设置抗锯齿
                    }
                    // Zero width with weight 1 splits the title row equally between the tabs.
                    val titleLp = LinearLayoutCompat.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1F
                    )
                    // Tab 0 starts selected and supplies the initial package id, in line with the
                    // switcher showing its first child by default.
                    if (i == 0) {
                        mPackageId = entity.packageId
                        titleContentView.isSelected = true
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                        tvTitle.setTextColor(Color.parseColor("#FE5B00"))
                        bottomLineView.show()
                    } else {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                        tvTitle.setTextColor(Color.parseColor("#C24600"))
                        titleContentView.isSelected = false
                        bottomLineView.hide()
                    }
                    titleContentView.setOnClickListener {
                        // The switcher's displayed index doubles as the index of the selected tab.
                        // This works only because tab i and content image i are added in the same
                        // order.
                        val displayedAtChild = binding.viewSwitcher.getDisplayedChild()
                        // A tap on the tab that is already shown returns early, so the restyling
                        // below never runs against the tab itself.
                        if (displayedAtChild == i) { //选中已选中的，直接退出
                            return@setOnClickListener
                        }
                        //切换背景
                        if (i == 0) {
                            binding.contentViewBg.setBackgroundResource(R.drawable.icon_first_recharge_left_bg)
                        } else {
                            binding.contentViewBg.setBackgroundResource(R.drawable.icon_first_recharge_right_bg)
                        }

                        titleContentView.isSelected = true
                        mPackageId = entity.packageId
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                        tvTitle.setTextColor(Color.parseColor("#FE5B00"))
                        bottomLineView.show()

                        //切换取消原选中项
                        val lastTitleContentView = binding.layoutPackageTitle.getChildAt(displayedAtChild)
                        val lastTvTitle = lastTitleContentView.findViewById<AppCompatTextView>(R.id.tvTitle)
                        lastTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                        lastTvTitle.setTextColor(Color.parseColor("#C24600"))
                        val lastBottomLineView = lastTitleContentView.findViewById<View>(R.id.bottomLineView)
                        lastBottomLineView.hide()
                        lastTitleContentView.isSelected = false

                        //显示选中的item
                        binding.viewSwitcher.setDisplayedChild(i)
                    }

                    //添加标题按钮
                    binding.layoutPackageTitle.addView(titleContentView, titleLp)


                    //右侧内容容器添加图标
                    val contentRootView = AppCompatImageView(context).apply {
                        // Each package's picture gets its own image view, sized to fill the
                        // switcher and scaled to fit without cropping.
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        load(
                            context,
                            entity.contentPic
                        )
                    }
                    val contentLp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    binding.viewSwitcher.addView(contentRootView, contentLp)
                }
            }
        }
    }

    /**
     * 调起支付sdk进行支付
     */
    private fun nativePay(paySign: PayOrderRsp, payMethodType: PayMethodType) {
        // Alipay takes the order string together with the host activity. WeChat takes the signed
        // fields from the same order response.
        if (payMethodType == PayMethodType.ALiPay) {//阿里支付宝
            payHelper.toALiPay(activity, paySign.orderStr)
        } else if (payMethodType == PayMethodType.WechatPay) {//微信支付
            // The WeChat call runs on the IO dispatcher inside lifecycleScope, so it is cancelled
            // if the fragment's lifecycle is destroyed before it finishes.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    payHelper.toWechatPay(
                        context,
                        "",
                        paySign.prepayId,
                        paySign.timestamp,
                        paySign.nonceStr,
                        paySign.partnerId,
                        paySign.sign
                    )
                }
            }
        }
    }

    /**
     * Releases the pay helper once the fragment goes away, so its callback no longer refers to
     * this dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        payHelper.onDestroy()
    }
}
