/*
 * Shows a bottom-aligned recharge dialog that lists gold packages in a three-column grid, lets the
 * user pick one package and a payment method, and asks the view model to create a pay order. The
 * refresh layout's loading and refresh callbacks request packages with the page and business type
 * read from the arguments. The view model answers through intents handled in onSubscribe, which
 * fill the grid or show the empty or error state. A NativePay intent passes the signed order to
 * the pay helper, whose callback shows a toast with the result and closes the dialog on success.
 * The grid binder, the payload handler and the recharge button all share mCheckPosition.
 */
package com.ry.user.ui.dialog

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviDialogFragment
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.PayloadKeys
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.extend.hide
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.load
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ry.pay.PayCallback
import com.ry.pay.PayHelper
import com.ry.user.R
import com.ry.user.data.GoldPackageRsp
import com.ry.user.databinding.DialogFragmentRechargeBinding
import com.ry.user.databinding.ItemRechargeBinding
import com.ry.user.ui.intent.RechargeDialogIntent
import com.ry.user.ui.vm.RechargeDialogViewModel

@Route(path = "/user/fragment/dialog_recharge")
class RechargeDialogFragment :
    MviDialogFragment<DialogFragmentRechargeBinding, RechargeDialogViewModel, RechargeDialogIntent>(
        RechargeDialogViewModel::class.java
    ) {
    /**
     * Index of the selected package in the grid's models; the recharge button reads the model at
     * this index and sends no order when none exists there.
     */
    var mCheckPosition: Int = 0//当前选择位置
    /**
     * Built on first use; the callback closes the dialog only on success, while cancel and failure
     * just show a toast and keep the dialog open for another try.
     */
    private val mPayHelper by lazy {
        PayHelper().apply {
            // 支付结果：成功关闭弹窗，其余提示
            setPayCallback(object : PayCallback {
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
     * Defaults apply when the dialog has no arguments or a key is missing; both values go with
     * every package request and every pay order.
     */
    private var mFromPage = RechargeFromPage.AccostPage.value
    private var mBusinessType = RechargeBusinessType.Quick.value


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // 设置对话框为底部显示
        val dialogWindow = dialog?.window
        // Zero decor padding with MATCH_PARENT width makes the dialog span the full screen width
        // at the bottom, and the transparent window background leaves only the layout's own
        // background visible; if dialog is null the window stays unchanged.
        dialogWindow?.apply {
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                RechargeDialogIntent.ShowEmpty -> {
                    binding.refreshLayout.showEmpty()
                }

                RechargeDialogIntent.FinishRefresh -> {
                    binding.refreshLayout.finishRefresh()
                }

                is RechargeDialogIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }

                is RechargeDialogIntent.GoldsPackage -> {
                    // The intent can arrive after the view is gone, when binding is no longer
                    // usable, so the list is dropped.
                    if (view == null) return@intentCallback
                    binding.refreshLayout.showContent(false)
                    // Each new list resets the selection, so its first package starts selected.
                    mCheckPosition = 0
                    binding.recyclerView.models = it.goldsPackage
                }

                is RechargeDialogIntent.NativePay -> nativePay(it.paymentMethod, it.paySign)
            }
        }

    }


    /**调用支付*/
    private fun nativePay(paymentMethod: Int, paySign: PayOrderRsp) {
        // Payment method values other than these two start no payment.
        if (paymentMethod == PayMethodType.ALiPay.no) {//支付宝
            mPayHelper.toALiPay(activity, paySign.orderStr)
        } else if (paymentMethod == PayMethodType.WechatPay.no) {//微信
            mPayHelper.toWechatPay(
                context,
                paySign.appId,
                paySign.prepayId,
                paySign.timestamp,
                paySign.nonceStr,
                paySign.partnerId,
                paySign.sign
            )
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        arguments?.let {
            mFromPage = it.getInt("fromPage", RechargeFromPage.AccostPage.value)
            mBusinessType = it.getInt("businessType", RechargeBusinessType.Quick.value)
        }
    }

    override fun initView() {
        // Three columns with a 10 dp gap between cells, and no divider on the outer edges.
        binding.recyclerView.grid(3).divider {
            orientation = DividerOrientation.GRID
            includeVisible = false
            setDivider(10, true)
        }.setup {
            addType<GoldPackageRsp> { R.layout.item_recharge }
            onBind {
                getBinding<ItemRechargeBinding>().apply {
                    val model = getModel<GoldPackageRsp>()
                    tvGold.text = model.golds.toString()
                    tvDesc.text = "+${model.giveGold}"
                    tvCash.text = "￥${model.price}"
                    ivDoubt.remove()
                    if (model.tag.isNotEmpty()) {
                        ivTag.show()
                        ivTag.load(root.context, model.tag)
                    } else {
                        ivTag.hide()
                    }

                    // Selection is set on every bind because item views are recycled; without the
                    // else branch a reused view would keep a stale highlight.
                    if (modelPosition == mCheckPosition) {
                        root.isSelected = true
                        mCheckPosition = modelPosition
                    } else {
                        root.isSelected = false
                    }

                    // 切换选中的金币套餐
                    root.setOnClickListener {
                        // Tapping the selected item does nothing. Otherwise both the old and the
                        // new position get a partial update carrying the payload key. For example,
                        // with 0 selected, tapping item 2 turns item 0 off and item 2 on.
                        if (mCheckPosition != modelPosition) {
                            notifyItemChanged(mCheckPosition, PayloadKeys.UPDATE_SELECT_GOLD_PACKAGE)
                            mCheckPosition = modelPosition
                            notifyItemChanged(mCheckPosition, PayloadKeys.UPDATE_SELECT_GOLD_PACKAGE)
                        }
                    }
                }

            }
            onPayload {
                // A payload update only toggles isSelected instead of running the full onBind
                // again.
                if (it.contains(PayloadKeys.UPDATE_SELECT_GOLD_PACKAGE)) {
                    getBinding<ItemRechargeBinding>().root.isSelected =
                        modelPosition == mCheckPosition
                }
            }

        }.models = emptyList()

        // Preselects the stored default method; if it matches neither, both buttons stay
        // unselected and the recharge button then sends WeChat.
        val defaultPayType = MMKVDevice.appConfigV2.defaultPayType
        if (defaultPayType == PayMethodType.WechatPay.no) {
            binding.btnWechatPay.isSelected = true
        } else if (defaultPayType == PayMethodType.ALiPay.no) {
            binding.btnALiPay.isSelected = true
        }

        val spanString =
            SpannableStringBuilder(binding.tvRechargeRule.text)
        // Colours the last six characters of the rule text, which the listener below also makes
        // clickable.
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#4496F7")),
            binding.tvRechargeRule.text.length - 6,
            binding.tvRechargeRule.text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvRechargeRule.text = spanString
    }

    override fun initListener() {
        //错误页面
        binding.refreshLayout.onError { message ->
            getBinding<CommonStateErrorViewBinding>().apply {
                // Only a String message replaces the error text; any other message leaves the
                // layout's own text.
                if (message is String) {
                    stateErrorViewMsg.text = message
                }
            }
        }

        //空页面
        binding.refreshLayout.onEmpty { message ->
            getBinding<CommonStateEmptyViewBinding>().apply {
                // Same rule for the empty state: only a String replaces the text.
                if (message is String) {
                    stateEmptyViewMsg.text = message
                }
            }
        }

        //加载页面
        binding.refreshLayout.onLoading {
            // Loading and pulling to refresh send the same request; the result comes back as
            // intents handled in onSubscribe.
            viewModel.goldPackage(mFromPage, mBusinessType)
        }

        //请求数据
        binding.refreshLayout.onRefresh { //加载金币
            viewModel.goldPackage(mFromPage, mBusinessType)
        }

        with(RxClickTools) {
            // The two pay buttons behave as a radio pair: selecting one clears the other.
            binding.btnWechatPay.setOnShakeProofClickListener {
                it.isSelected = true
                binding.btnALiPay.isSelected = false
            }

            binding.btnALiPay.setOnShakeProofClickListener {
                it.isSelected = true
                binding.btnWechatPay.isSelected = false
            }

            binding.tvMoreRecharge.setOnShakeProofClickListener {
                RouterTools.User.startRechargeGoldActivity(context)
                // The dialog closes once the full recharge screen has been opened.
                dismiss()
            }

            binding.btnRecharge.setOnShakeProofClickListener {
                // getModelOrNull gives null for an empty list or an index out of range, and then
                // no order is created.
                val goods =
                    binding.recyclerView.bindingAdapter.getModelOrNull<GoldPackageRsp>(mCheckPosition)
                if (goods != null) {
                    // The method is Alipay only if its button is selected; in every other case,
                    // including when neither button is selected, WeChat is sent.
                    viewModel.createPayOrder(
                        goods.id, if (binding.btnALiPay.isSelected) PayMethodType.ALiPay.no
                        else PayMethodType.WechatPay.no, mFromPage, mBusinessType
                    )
                }
            }

            binding.tvRechargeRule.setOnShakeProofClickListener {
                RouterTools.Main.startX5WebActivity(
                    context,
                    WebRouter.RECHARGE_RULE,
                    getString(R.string.recharge_rule_title)
                )
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pay helper together with the fragment.
        mPayHelper.onDestroy()
    }

    override fun unLazyLoad() {
        super.unLazyLoad()
        // Shows the loading state without firing onRefresh, so the onLoading callback set in
        // initListener sends the package request.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun lazyLoad() {
        // The first lazy load takes the same path, so packages are requested when the dialog first
        // becomes visible.
        binding.refreshLayout.showLoading(refresh = false)
    }

}
