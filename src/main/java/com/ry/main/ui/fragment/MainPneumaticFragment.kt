/*
 * Shows a two-level list in which each outer row is a PneumaticRsp with a title and its own nested
 * list of PneumaticItemRsp content lines. lazyLoad asks the view model for data. The result comes
 * back as a PneumaticData intent through the callback registered in onSubscribe, which replaces
 * the outer list's models. initView sets up the outer adapter once with an empty list, so those
 * later setModels calls have an adapter to fill.
 */
package com.ry.main.ui.fragment

import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviFragment
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.main.R
import com.ry.main.data.PneumaticItemRsp
import com.ry.main.data.PneumaticRsp
import com.ry.main.databinding.FragmentMainPneumaticBinding
import com.ry.main.databinding.ItemPneumaticBinding
import com.ry.main.databinding.ItemSubPneumaticBinding
import com.ry.main.ui.intent.MainPneumaticIntent
import com.ry.main.ui.vm.MainPneumaticViewModel

@Route(path = "/main/fragment/main_tab_pneumatic")
class MainPneumaticFragment :
    MviFragment<FragmentMainPneumaticBinding, MainPneumaticViewModel, MainPneumaticIntent>(
        MainPneumaticViewModel::class.java
    ) {

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MainPneumaticIntent.PneumaticData -> {
                    // Replaces the whole outer list each time, and other intent types are ignored.
                    binding.recyclerView.setModels(it.pneumaticList)
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            // Passing true means the 10 is read as dp rather than pixels.
            setDivider(10, true)//分割线高度
        }.setup {
            addType<PneumaticRsp> { R.layout.item_pneumatic }
            onBind {
                val binding = getBindingOrNull<ItemPneumaticBinding>() ?: return@onBind
                val item = _data as? PneumaticRsp ?: return@onBind
                // Only an exact match, colon included, gets the red title. Every other row is set
                // back to dark grey, so a recycled row never keeps the red colour.
                if (item.title == "安全提示:") {
                    binding.tvTitle.setTextColor(Color.parseColor("#FD2121"))
                } else {
                    binding.tvTitle.setTextColor(Color.parseColor("#111111"))
                }
                binding.tvTitle.text = item.title
                // The nested list is set up and filled again on every bind, so a recycled row
                // shows the contents of its current item.
                binding.recyclerView.linear().divider {
                    orientation = DividerOrientation.VERTICAL
                    includeVisible = true
                }.setup {
                    addType<PneumaticItemRsp> { R.layout.item_sub_pneumatic }
                    onBind {
                        val binding = getBindingOrNull<ItemSubPneumaticBinding>() ?: return@onBind
                        val item = _data as? PneumaticItemRsp ?: return@onBind
                        binding.tvContent.text = item.content
                    }
                }.setModels(item.contentList)
            }
        }.setModels(emptyList())
    }

    override fun initListener() {
    }

    override fun lazyLoad() {
        viewModel.getPneumaticList()
    }

}
