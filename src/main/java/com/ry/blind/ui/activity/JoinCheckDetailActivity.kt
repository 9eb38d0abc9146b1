/*
 * Shows one join-group application passed in the launching Intent under the key "joinCheck" and
 * lets the user accept or refuse it while it is pending. initData reads the parcelable, and
 * loadData fills the views from it and picks which controls show by its status. The click
 * listeners send its id to the view model with status 2 to accept, or with status 3 and a typed
 * reason to refuse. The screen closes when the view model reports AcceptSuccess or RefuseSuccess.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import android.os.Bundle

import com.obreren.common.base.MviActivity
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.common.tools.loadCircleAvatar
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools
import com.ry.blind.R
import com.ry.blind.data.JoinCheckRsp
import com.ry.blind.databinding.ActivityJoinCheckDetailBinding
import com.ry.blind.ui.dialog.AddTagPopup
import com.ry.blind.ui.intent.JoinCheckDetailIntent
import com.ry.blind.ui.vm.JoinCheckDetailViewModel

import razerdp.basepopup.BasePopupWindow

@Route(path = "/blind/activity/join_check_detail")
class JoinCheckDetailActivity :
    MviActivity<ActivityJoinCheckDetailBinding, JoinCheckDetailViewModel, JoinCheckDetailIntent>(
        JoinCheckDetailViewModel::class.java,
        R.string.join_check_detail,
        true
    ) {
    /**
     * Set in initData and then read with !! by loadData and both click paths, so those paths rely
     * on initData having parsed it first.
     */
    private var joinCheckRsp: JoinCheckRsp? = null
    override fun initView() {
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is JoinCheckDetailIntent.Failed -> {}
                is JoinCheckDetailIntent.AcceptSuccess -> {
                    finish()
                }

                is JoinCheckDetailIntent.RefuseSuccess -> {
                    finish()
                }
            }
        }
    }

    override fun initListener() {
        with(RxClickTools) {
            binding.tvRefuse.setOnShakeProofClickListener {
                refuse()
            }.addTo(autoDisposable)
            binding.tvAccept.setOnShakeProofClickListener {
                // The value 2 is the same status that loadData shows as already accepted.
                viewModel.acceptApply(joinCheckRsp!!.id, 2)
            }.addTo(autoDisposable)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // API 33 added the typed getParcelableExtra overload, so older versions use the untyped
        // call with a nullable cast.
        joinCheckRsp = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("joinCheck", JoinCheckRsp::class.java)
        } else {
            intent.getParcelableExtra("joinCheck") as JoinCheckRsp?
        }
        // A missing extra, or one of another type, gives null here, so the screen shows a toast
        // and closes.
        if (joinCheckRsp == null) {
            toastShort("申请入群信息异常")
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        binding.tvName.text = joinCheckRsp!!.name
        binding.ivAvatar.loadCircleAvatar(this, joinCheckRsp!!.headUrl)
        binding.tvTimeDetail.text = joinCheckRsp!!.createTime + "发来申请"
        // Any sex value other than 1, including 0, gets the second label.
        binding.sex.text = if (joinCheckRsp!!.sex == 1) "男" else "女"
        binding.age.text = joinCheckRsp!!.age.toString()
        binding.wx.text = joinCheckRsp!!.wechatCode
        binding.work.text = joinCheckRsp!!.job
        binding.salary.text = joinCheckRsp!!.salary
        // Only 1 and 2 have their own labels; every other hy value falls to the third.
        binding.marriage.text = when (joinCheckRsp!!.hy) {
            1 -> {
                "已婚"
            }

            2 -> {
                "未婚"
            }

            else -> {
                "离异"
            }
        }
        binding.reason.text = joinCheckRsp!!.joinTarget
        // Status 1 is pending and keeps both action buttons. Statuses 2 and 3 swap the buttons for
        // a finished label. Any other status leaves the views as the layout set them.
        when (joinCheckRsp!!.status) {
            1 -> {
                binding.tvAccept.show()
                binding.tvRefuse.show()
                binding.tvHadOperate.hide()
            }

            2 -> {
                binding.tvAccept.hide()
                binding.tvRefuse.hide()
                binding.tvHadOperate.show()
                binding.tvHadOperate.text = "已通过"
            }

            3 -> {
                binding.tvAccept.hide()
                binding.tvRefuse.hide()
                binding.tvHadOperate.show()
                binding.tvHadOperate.text = "已拒绝"
            }
        }
    }

    /**
     * Opens a popup for the refusal reason. Its callback passes the entered text, with status 3,
     * to refuseApply.
     */
    private fun refuse() {
        AddTagPopup(this, "拒绝申请", "请输入拒绝理由") {
            viewModel.refuseApply(joinCheckRsp!!.id, 3, it)
        }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {

            }
        }).showPopupWindow()
    }
}
