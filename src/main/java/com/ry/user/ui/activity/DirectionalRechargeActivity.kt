/*
 * Pays for a recharge package aimed at another user. initData reads the type and target user and,
 * for type 3 only, the intimacy level, then closes the screen if the type or target is 0. loadData
 * asks the view model for the package, and ShowRechargePackage stores its id and fills in the
 * labels. The recharge button does nothing until that id is set; after that it creates an order
 * with the selected pay method. ToPayOrder hands the order to PayHelper, whose callback shows the
 * outcome and closes on success. Back presses go through an exit confirmation, and PayHelper gets
 * onDestroy with the activity.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.dialog.MessagePopup
import com.obreren.mvi.http.log.toLongOrDefault
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.ry.pay.PayCallback
import com.ry.pay.PayHelper
import com.ry.user.R
import com.ry.user.databinding.ActivityDirectionalRechargeBinding
import com.ry.user.ui.intent.DirectionalRechargeIntent
import com.ry.user.ui.vm.DirectionalRechargeViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 定向充值
 */
@Route(path = "/user/activity/directional_recharge")
class DirectionalRechargeActivity :
    MviActivity<ActivityDirectionalRechargeBinding, DirectionalRechargeViewModel, DirectionalRechargeIntent>(
        DirectionalRechargeViewModel::class.java,
        R.string.mine_recharge,
    ){

    /**
     * 充值类型,3:亲密特权
     */
    private var mType = 0

    /**
     * 充值套餐ID
     */
    private var mRechargePackageId = 0L

    /**
     * 亲密特权充值级别
     */
    private var mIntimacyPackageLevel = 0

    /**
     * 定向充值目标用户ID
     */
    private var mTargetUserId = 0L

    /**
     * Created on first access; initListener is its first use, when the pay callback is registered.
     */
    internal val mPayHelper: PayHelper by lazy {
        PayHelper()
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is DirectionalRechargeIntent.ShowRechargePackage -> {
                    // Storing the id is what enables the recharge button, since taps are ignored
                    // while it is still 0.
                    mRechargePackageId = it.data.id
                    binding.tvRechargeSource.text = it.data.source
                    binding.tvRechargeAmount.text = it.data.amount.toString()
                }
                is DirectionalRechargeIntent.ToPayOrder -> {
                    nativePay(it.payMethodType, it.payOrder)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mType = intent.getIntExtra("type", 0)
        // A missing extra and a non-numeric one both end as 0L; for example, "abc" becomes 0,
        // which the check below treats as unsupported.
        mTargetUserId = intent.getStringExtra("targetUserId")?.toLongOrDefault(0L) ?: 0L
        if (mType == 3) {
            // Other types keep level 0, and that 0 is still passed to getRechargePackage.
            mIntimacyPackageLevel = intent.getIntExtra("intimacyPackageLevel", 0)
        }
        // A missing "type" extra defaults to 0 and lands here, as does an unparsable target; a
        // message is shown and the screen finishes.
        if (mTargetUserId == 0L || mType == 0) {
            showMessage("暂不支持该功能")
            finish()
        }
    }

    override fun initView() {
        // If the stored value matches neither method, no button is preselected.
        val defaultPayType = MMKVDevice.appConfigV2.defaultPayType
        if (defaultPayType == PayMethodType.WechatPay.no) {
            binding.btnWechatPay.isSelected = true
        } else if (defaultPayType == PayMethodType.ALiPay.no) {
            binding.btnALiPay.isSelected = true
        }
    }

    override fun initListener() {
        // Registered with this activity as lifecycle owner, so back shows the dialog instead of
        // closing; only the dialog's confirm finishes.
        onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showRechargeExitRemindDialog()
            }
        })
        mPayHelper.setPayCallback(object : PayCallback{
            override fun paySuccess() {
                val succeed = getString(com.obreren.commonres.R.string.recharge_success)
                showMessage(succeed)
                finish()
            }

            override fun payCancel() {
                val cancel = getString(com.obreren.commonres.R.string.recharge_cancel)
                showMessage(cancel)
            }

            // The message passed in is not displayed; every failure shows the same fixed string.
            override fun payFail(msg: String?) {
                val failed = getString(com.obreren.commonres.R.string.recharge_failed)
                showMessage(failed)
            }

        })
        // The two buttons act as a radio pair: selecting one clears the other.
        RxClickTools.setOnShakeProofClickListener(binding.btnALiPay){
            binding.btnALiPay.isSelected = true
            binding.btnWechatPay.isSelected = false
        }.addTo(autoDisposable)
        RxClickTools.setOnShakeProofClickListener(binding.btnWechatPay){
            binding.btnWechatPay.isSelected = true
            binding.btnALiPay.isSelected = false
        }.addTo(autoDisposable)
        RxClickTools.setOnShakeProofClickListener(binding.btnRecharge){
            if (mRechargePackageId == 0L){
                return@setOnShakeProofClickListener
            }
            // Anything except a selected Alipay button maps to WeChat, including the case where
            // neither button is selected.
            val payType = if (binding.btnALiPay.isSelected) {
                PayMethodType.ALiPay.no
            } else {
                PayMethodType.WechatPay.no
            }
            viewModel.createOrder(mRechargePackageId, mTargetUserId, payType)
        }.addTo(autoDisposable)
    }

    override fun loadData() {
        super.loadData()
        // The result comes back as ShowRechargePackage, which supplies the id the recharge button
        // needs.
        viewModel.getRechargePackage(mType, mTargetUserId, mIntimacyPackageLevel)
    }

    /**
     * paymentMethod comes from ToPayOrder; a value that matches neither method starts no payment.
     */
    private fun nativePay(paymentMethod: Int, paySign: PayOrderRsp) {
        if (paymentMethod == PayMethodType.ALiPay.no) {
            mPayHelper.toALiPay(context = this, paySign.orderStr)
        } else if (paymentMethod == PayMethodType.WechatPay.no) {
            //微信支付在IO线程调起
            lifecycleScope.launch {
                // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed; only the helper call moves to the IO dispatcher.
                withContext(Dispatchers.IO) {
                    mPayHelper.toWechatPay(
                        activity = this@DirectionalRechargeActivity,
                        "",
                        paySign.prepayId,
                        paySign.timestamp,
                        paySign.nonceStr,
                        paySign.partnerId,
                        paySign.sign,
                    )
                }
            }
        }
    }

    /**
     * 显示充值退出提醒对话框
     */
    private fun showRechargeExitRemindDialog(){
        // A tap outside does not close it; confirm finishes the activity, and the cancel button
        // has no action attached.
        MessagePopup(
            context = this,
            isOutSideDismiss = false,
            message = getString(com.obreren.commonres.R.string.recharge_exit_remind),
            confirmText = getString(com.obreren.commonres.R.string.btn_back),
            onConfirmClick = {
                finish()
            },
            cancelText = getString(com.obreren.commonres.R.string.want_again),
        ).showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity's own teardown, so PayHelper is shut down together with this
        // screen.
        mPayHelper.onDestroy()
    }
}
