/*
 * Shows a reward-activity screen with a header (backdrop, name, today's intimacy total, rule
 * image) and a list of reward tiers, each with a claim button. Each onResume asks the view model
 * for the header content and the tier list. The results come back as intents in onSubscribe, which
 * fill the header or replace the list. After a successful claim, both requests are sent again.
 * initView sets up the list once, and each row's button acts on its tier's status.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Paint
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.tools.load
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.ActiveRsp
import com.ry.user.databinding.ActivityActiveBinding
import com.ry.user.databinding.ItemUserActiveBinding
import com.ry.user.ui.intent.ActiveIntent
import com.ry.user.ui.vm.ActiveViewModel

@Route(path = "/user/activity/active")
class ActiveActivity :
    MviActivity<ActivityActiveBinding, ActiveViewModel, ActiveIntent>(
        ActiveViewModel::class.java,
        R.string.user_active_title
    ) {
    /**
     * Fetching here, not in onCreate, also refreshes the screen when the user returns from the
     * address or logistics screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getActiveContent()
        viewModel.getActiveData()
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is ActiveIntent.ActiveData -> {
                    // Replaces all rows with the new tiers rather than appending them.
                    binding.recyclerview.setModels(it.data)
                }

                is ActiveIntent.ActiveContentData -> {
                    binding.ivHeadBg.load(this@ActiveActivity, it.content.backdropImg)
                    binding.tvTitle.text = it.content.name
                    // The header label depends on the stored gender: a man sees the "produced"
                    // wording and anyone else sees the "obtained" wording.
                    val text =
                        if (MMKVUser.gender.toInt() == Gender.Man.type) "今日累计产生亲密度：" else "今日累计获得亲密度："
                    binding.tvTotalScore.text = text + it.content.total
                    binding.ivRuleDetail.load(this@ActiveActivity, it.content.activityImg)
                }

                is ActiveIntent.GetGiftSuccess -> {
                    // Fetches both requests again so the claimed tier's status and the header
                    // total reflect the claim.
                    viewModel.getActiveContent()
                    viewModel.getActiveData()
                }

                else -> {}
            }
        }
    }

    override fun initView() {
        // Combining with "or" keeps the existing paint flags and adds only the underline.
        binding.tvRecord.paintFlags = binding.tvRecord.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.recyclerview.linear().divider {
            orientation = DividerOrientation.VERTICAL
            setIncludeVisible(false)
            setDivider(1, false)
            setColorRes(com.obreren.commonres.R.color.color_white)
        }.setup {
            addType<ActiveRsp>(R.layout.item_user_active)
            onBind {
                // The row is left as it is if either its binding or its ActiveRsp model is
                // unavailable.
                val binding = getBindingOrNull<ItemUserActiveBinding>() ?: return@onBind
                val model = getModelOrNull<ActiveRsp>() ?: return@onBind
                model.run {
                    binding.ivAvatar.load(context, icon)
                    binding.tvName.text = reward
                    // Status 0 means not yet reached, 1 means claimable, 2 means claimed and 3
                    // means shipped. Any other value leaves the button's background and text
                    // unchanged.
                    when (status) {
                        0 -> {
                            binding.tvGet.setBackgroundResource(R.drawable.active_status3)
                            binding.tvGet.text = "领取"
                        }

                        1 -> {
                            binding.tvGet.setBackgroundResource(R.drawable.active_status1)
                            binding.tvGet.text = "领取"
                        }

                        2 -> {
                            // A claimed tier with giftType 1 shows as awaiting shipment. Every
                            // other claimed type shows as already claimed.
                            if (giftType == 1) {
                                binding.tvGet.setBackgroundResource(R.drawable.active_status3)
                                binding.tvGet.text = "待发货"
                            } else {
                                binding.tvGet.setBackgroundResource(R.drawable.active_status2)
                                binding.tvGet.text = "已领取"
                            }
                        }

                        3 -> {
                            binding.tvGet.setBackgroundResource(R.drawable.active_status2)
                            binding.tvGet.text = "已发货"
                        }
                    }
                    // Progress is split across two views: with total 30 and target 100, tvGetScore
                    // reads "当前累计30/" and tvTotalScore reads "100".
                    val text =
                        if (MMKVUser.gender.toInt() == Gender.Man.type) "当前累计${total}/" else "当前累计${total}/"
                    binding.tvGetScore.text = text
                    binding.tvTotalScore.text = "$target"

                    // The tier's status is read when the button is clicked, using the model bound
                    // to that row.
                    binding.tvGet.setOnShakeProofClickListener {
                        when (status) {
                            0 -> {
                                toastShort("未达到领取资格")
                            }

                            1 -> {
                                // Tiers with giftType 1 open the address screen with this tier's
                                // model. Other types request the gift directly with the tier id
                                // and 0, and success comes back as GetGiftSuccess.
                                if (giftType == 1) {
                                    RouterTools.User.startActiveAddressActivity(context, this)
                                } else {
                                    viewModel.getWomanGift(id, 0)
                                }
                            }

                            // Claimed and shipped tiers both lead to the logistics screen.
                            2 -> {
                                RouterTools.User.startLogisticsActivity(context)
                            }

                            3 -> {
                                RouterTools.User.startLogisticsActivity(context)
                            }
                        }
                    }
                }
            }
        }.setModels(emptyList())
    }

    override fun initListener() {
        binding.tvRecord.setOnShakeProofClickListener {
            RouterTools.User.startLogisticsActivity(this)
        }
    }
}
